// Stand-in for the adx SDK's draw-video ad (the adx SDK can't be had here). render() raises
// onRenderSuccess with the ad's own view and size; startVideo() marks the video started. The
// interaction listener is kept in a public field for the example or a test.
package com.lannevel.adx.sdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class LiquidDrawVideoAd {
   private final Context context;
   private final String id;
   private final String title;
   private final double duration;
   private final float width;
   private final float height;
   private View view;
   public InteractionListener interactionListener;
   public boolean videoStarted;
   public boolean destroyed;

   public LiquidDrawVideoAd(Context context, String id, String title, double duration, float width, float height) {
      this.context = context;
      this.id = id;
      this.title = title;
      this.duration = duration;
      this.width = width;
      this.height = height;
   }

   public final String getId() {
      return this.id;
   }

   public final String getTitle() {
      return this.title;
   }

   public final double getDuration() {
      return this.duration;
   }

   public final View getView() {
      if (this.view == null) {
         this.view = new FrameLayout(this.context);
      }

      return this.view;
   }

   public final void setInteractionListener(InteractionListener listener) {
      this.interactionListener = listener;
   }

   public final void render() {
      if (this.interactionListener != null) {
         this.interactionListener.onRenderSuccess(this.getView(), this.width, this.height);
      }

   }

   public final void startVideo() {
      this.videoStarted = true;
   }

   public final void destroy() {
      this.destroyed = true;
   }

   public interface InteractionListener {
      void onAdShow(View view, int type);

      void onAdClicked(View view, int type);

      void onRenderSuccess(View view, float width, float height);

      void onRenderFail(View view, String message, int code);
   }
}
