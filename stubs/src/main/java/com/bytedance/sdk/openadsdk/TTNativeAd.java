// Stand-in for the tt ad SDK's self-rendered ad (the ad SDK can't be had here). Whoever uses it
// makes it with its content; the listeners handed to it are kept in public fields, so that the
// example or a test can raise the callbacks. A click on a registered view raises
// onAdCreativeClick, as the SDK does by itself.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class TTNativeAd {
   private final Context context;
   private final String title;
   private final String description;
   private final String buttonText;
   private final int interactionType;
   private final TTImage icon;
   private View adView;
   private Bitmap adLogo;
   public AdInteractionListener adInteractionListener;
   public TTAppDownloadListener downloadListener;
   public boolean destroyed;

   public TTNativeAd(Context context, String title, String description, String buttonText, int interactionType, String iconUrl) {
      this.context = context;
      this.title = title;
      this.description = description;
      this.buttonText = buttonText;
      this.interactionType = interactionType;
      this.icon = iconUrl == null ? null : new TTImage(iconUrl);
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getButtonText() {
      return this.buttonText;
   }

   public final int getInteractionType() {
      return this.interactionType;
   }

   public final TTImage getIcon() {
      return this.icon;
   }

   public final Bitmap getAdLogo() {
      if (this.adLogo == null) {
         // A 28x16 gray bitmap made on the first call, unlike the SDK, which returns its own ad
         // logo image.
         this.adLogo = Bitmap.createBitmap(28, 16, Bitmap.Config.ARGB_8888);
         this.adLogo.eraseColor(Color.GRAY);
      }

      return this.adLogo;
   }

   public final View getAdView() {
      if (this.adView == null) {
         // An empty FrameLayout, unlike the SDK, whose ad view plays the video.
         this.adView = new FrameLayout(this.context);
      }

      return this.adView;
   }

   public final void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
      this.adInteractionListener = listener;
      View.OnClickListener click = new View.OnClickListener() {
         public final void onClick(View clicked) {
            listener.onAdCreativeClick(clicked, TTNativeAd.this);
         }
      };
      // clickViews raise onAdCreativeClick here too, while the SDK raises onAdClicked for them.
      for (View view : clickViews) {
         view.setOnClickListener(click);
      }

      for (View view : creativeViews) {
         view.setOnClickListener(click);
      }

   }

   public final void setDownloadListener(TTAppDownloadListener listener) {
      this.downloadListener = listener;
   }

   public final void destroy() {
      this.destroyed = true;
   }

   public interface AdInteractionListener {
      void onAdClicked(View view, TTNativeAd ad);

      void onAdCreativeClick(View view, TTNativeAd ad);

      void onAdShow(TTNativeAd ad);
   }
}
