/*
 * Runs findViewById once for each view of the generic draw-video item and keeps the results in
 * final fields. A holder therefore belongs to the one inflated view it was built from.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevel.union.sdk.R;

/**
 * The views of listitem_ad_draw_video, the generic draw-video layout.
 */
public class DrawVideoAdViewHolder {
   public final FrameLayout layout_container_ad;
   public final FrameLayout video_layout;
   public final ImageView img_thumb;
   public final LinearLayout ll_ad_detail;
   public final ImageView iv_head_icon;
   public final TextView user_nick_name;
   public final TextView tv_desc;
   public final TextView btn_video_ad_action;
   /**
    * The card fields use the same R.id constants as the card fields of GDTDrawVideoAdViewHolder,
    * so both layouts name their detail card views alike.
    */
   public final RelativeLayout rl_ad_detail_card;
   public final ImageView iv_app_icon;
   public final TextView tv_app_name;
   public final TextView tv_app_desc;
   public final TextView tv_video_ad_action;
   public final ImageView iv_close;
   /**
    * pb_ad exists only in this holder; the tt and gdt holders have no progress bar.
    */
   public final ProgressBar pb_ad;

   /**
    * view should be the inflated item. findViewById searches it and its descendants and gives null
    * for an id it lacks, which shows only when that field is used.
    */
   public DrawVideoAdViewHolder(View view) {
      this.layout_container_ad = view.findViewById(R.id.layout_container_ad);
      this.video_layout = view.findViewById(R.id.video_layout);
      this.img_thumb = view.findViewById(R.id.img_thumb);
      this.ll_ad_detail = view.findViewById(R.id.ll_ad_detail);
      this.iv_head_icon = view.findViewById(R.id.iv_head_icon);
      this.user_nick_name = view.findViewById(R.id.user_nick_name);
      this.tv_desc = view.findViewById(R.id.tv_desc);
      this.btn_video_ad_action = view.findViewById(R.id.btn_video_ad_action);
      this.rl_ad_detail_card = view.findViewById(R.id.rl_ad_detail_card);
      this.iv_app_icon = view.findViewById(R.id.iv_app_icon);
      this.tv_app_name = view.findViewById(R.id.tv_app_name);
      this.tv_app_desc = view.findViewById(R.id.tv_app_desc);
      this.tv_video_ad_action = view.findViewById(R.id.tv_video_ad_action);
      this.iv_close = view.findViewById(R.id.iv_close);
      this.pb_ad = view.findViewById(R.id.pb_ad);
   }
}
