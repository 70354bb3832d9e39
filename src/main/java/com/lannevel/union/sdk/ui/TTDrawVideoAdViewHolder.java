/*
 * Keeps final references to the tt item's views, found once in the constructor. Unlike the gdt
 * holder it has img_thumb but no detail card or close button, so only the info block, title,
 * action and countdown can be reached through it.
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
 * The views of listitem_tt_ad_draw_video, the tt layout of scenes 1, 2 and 3.
 */
public class TTDrawVideoAdViewHolder {
   public final FrameLayout layout_container_ad;
   public final FrameLayout video_layout;
   public final ImageView img_thumb;
   public final TextView ad_video_time;
   public final RelativeLayout adInfoContainer;
   public final LinearLayout layoutTitle;
   public final TextView ad_title;
   public final TextView tv_ad_desc;
   public final LinearLayout layoutAction;
   public final TextView ad_action;

   /**
    * Any id missing from the given view leaves its field null, and the holder stays bound to that
    * one view.
    */
   public TTDrawVideoAdViewHolder(View view) {
      this.layout_container_ad = view.findViewById(R.id.layout_container_ad);
      this.video_layout = view.findViewById(R.id.video_layout);
      this.img_thumb = view.findViewById(R.id.img_thumb);
      this.ad_video_time = view.findViewById(R.id.ad_video_time);
      this.adInfoContainer = view.findViewById(R.id.adInfoContainer);
      this.layoutTitle = view.findViewById(R.id.layoutTitle);
      this.ad_title = view.findViewById(R.id.ad_title);
      this.tv_ad_desc = view.findViewById(R.id.tv_ad_desc);
      this.layoutAction = view.findViewById(R.id.layoutAction);
      this.ad_action = view.findViewById(R.id.ad_action);
   }
}
