// Stand-in for the tt ad SDK's express ad (the ad SDK can't be had here). render() raises
// onRenderSuccess with the ad's own view and size; the other callbacks are raised by the example
// or a test through the listeners kept in public fields.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TTNativeExpressAd {
   private final Context context;
   private final int interactionType;
   private final float width;
   private final float height;
   private View expressAdView;
   public boolean canInterruptVideoPlay;
   public ExpressAdInteractionListener expressInteractionListener;
   public ExpressVideoAdListener videoAdListener;
   public TTAppDownloadListener downloadListener;
   public boolean destroyed;

   public TTNativeExpressAd(Context context, int interactionType, float width, float height) {
      this.context = context;
      this.interactionType = interactionType;
      this.width = width;
      this.height = height;
   }

   public final int getInteractionType() {
      return this.interactionType;
   }

   public final View getExpressAdView() {
      if (this.expressAdView == null) {
         this.expressAdView = new FrameLayout(this.context);
      }

      return this.expressAdView;
   }

   public final void setCanInterruptVideoPlay(boolean canInterrupt) {
      this.canInterruptVideoPlay = canInterrupt;
   }

   public final void setExpressInteractionListener(ExpressAdInteractionListener listener) {
      this.expressInteractionListener = listener;
   }

   public final void setVideoAdListener(ExpressVideoAdListener listener) {
      this.videoAdListener = listener;
   }

   public final void setDownloadListener(TTAppDownloadListener listener) {
      this.downloadListener = listener;
   }

   public final void render() {
      // Succeeds at once, and only if a listener is already set; the SDK renders asynchronously
      // and may call onRenderFail.
      if (this.expressInteractionListener != null) {
         this.expressInteractionListener.onRenderSuccess(this.getExpressAdView(), this.width, this.height);
      }

   }

   public final void destroy() {
      // Only sets the flag; nothing is released.
      this.destroyed = true;
   }

   public interface ExpressAdInteractionListener {
      void onAdClicked(View view, int type);

      void onAdShow(View view, int type);

      void onRenderFail(View view, String message, int code);

      void onRenderSuccess(View view, float width, float height);
   }

   public interface ExpressVideoAdListener {
      void onVideoLoad();

      void onVideoError(int errorCode, int extraCode);

      void onVideoAdStartPlay();

      void onVideoAdPaused();

      void onVideoAdContinuePlay();

      void onProgressUpdate(long current, long duration);

      void onVideoAdComplete();

      void onClickRetry();
   }
}
