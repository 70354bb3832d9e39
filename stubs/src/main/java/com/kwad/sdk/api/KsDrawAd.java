// Stand-in for the ks ad SDK's draw ad (the ad SDK can't be had here). The interaction listener
// is kept in a public field for the example or a test to raise its callbacks.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class KsDrawAd {
   private View drawView;
   public AdInteractionListener adInteractionListener;

   /**
    * Gives an empty FrameLayout and raises no callback, unlike the real SDK, which renders the ad.
    */
   public final View getDrawView(Context context) {
      if (this.drawView == null) {
         this.drawView = new FrameLayout(context);
      }

      return this.drawView;
   }

   public final void setAdInteractionListener(AdInteractionListener listener) {
      this.adInteractionListener = listener;
   }

   public interface AdInteractionListener {
      void onAdClicked();

      void onAdShow();

      void onVideoPlayStart();

      void onVideoPlayPause();

      void onVideoPlayResume();

      void onVideoPlayEnd();

      void onVideoPlayError();
   }
}
