/*
 * Keeps final references to the gdt item's views, found once in the constructor. In the tests the
 * wrapper writes the countdown into ad_video_time and relabels ad_action and tv_video_ad_action
 * together on status changes. Clicks on layoutTitle and layoutAction reach the app.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevel.union.sdk.R;

/**
 * The views of listitem_gdt_ad_draw_video: the info block of scenes 1 to 3 and the detail card of
 * scene 0.
 */
public class GDTDrawVideoAdViewHolder {
   public final FrameLayout layout_container_ad;
   public final FrameLayout video_layout;
   public final TextView ad_video_time;
   /**
    * In scene 3 the tests find this gone at first and visible 3600 ms after exposure.
    */
   public final RelativeLayout adInfoContainer;
   public final LinearLayout layoutTitle;
   public final TextView ad_title;
   public final TextView tv_ad_desc;
   public final LinearLayout layoutAction;
   public final TextView ad_action;
   public final RelativeLayout rl_ad_detail_card;
   public final ImageView iv_app_icon;
   public final TextView tv_app_name;
   public final TextView tv_app_desc;
   public final TextView tv_video_ad_action;
   /**
    * In the tests, a click on it hides rl_ad_detail_card.
    */
   public final ImageView iv_close;

   /**
    * Any id the inflated view lacks leaves its field null.
    */
   public GDTDrawVideoAdViewHolder(View view) {
      this.layout_container_ad = view.findViewById(R.id.layout_container_ad);
      this.video_layout = view.findViewById(R.id.video_layout);
      this.ad_video_time = view.findViewById(R.id.ad_video_time);
      this.adInfoContainer = view.findViewById(R.id.adInfoContainer);
      this.layoutTitle = view.findViewById(R.id.layoutTitle);
      this.ad_title = view.findViewById(R.id.ad_title);
      this.tv_ad_desc = view.findViewById(R.id.tv_ad_desc);
      this.layoutAction = view.findViewById(R.id.layoutAction);
      this.ad_action = view.findViewById(R.id.ad_action);
      this.rl_ad_detail_card = view.findViewById(R.id.rl_ad_detail_card);
      this.iv_app_icon = view.findViewById(R.id.iv_app_icon);
      this.tv_app_name = view.findViewById(R.id.tv_app_name);
      this.tv_app_desc = view.findViewById(R.id.tv_app_desc);
      this.tv_video_ad_action = view.findViewById(R.id.tv_video_ad_action);
      this.iv_close = view.findViewById(R.id.iv_close);
   }
}
