// Stand-in for the gdt ad SDK's self-rendered ad data (the ad SDK can't be had here). Whoever uses
// it makes it with its content; the app status and download progress are public fields, and the
// listeners handed to it are kept in public fields, so that the example or a test can raise the
// callbacks. A click on a view bound with bindAdToView raises onADClicked, as the SDK does by
// itself.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;

import java.util.List;

public class NativeUnifiedADData {
   private final String title;
   private final String iconUrl;
   private final boolean appAd;
   private final int adPatternType;
   private final NativeUnifiedADAppMiitInfo appMiitInfo;
   public int appStatus;
   public int progress;
   public NativeADEventListener eventListener;
   public NativeADMediaListener mediaListener;
   public int resumeCount;
   public boolean destroyed;

   public NativeUnifiedADData(String title, String iconUrl, boolean appAd, int adPatternType, String appName) {
      this.title = title;
      this.iconUrl = iconUrl;
      this.appAd = appAd;
      this.adPatternType = adPatternType;
      this.appMiitInfo = appName == null ? null : new NativeUnifiedADAppMiitInfo(appName);
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getIconUrl() {
      return this.iconUrl;
   }

   public final boolean isAppAd() {
      return this.appAd;
   }

   public final int getAdPatternType() {
      return this.adPatternType;
   }

   public final NativeUnifiedADAppMiitInfo getAppMiitInfo() {
      return this.appMiitInfo;
   }

   public final int getAppStatus() {
      return this.appStatus;
   }

   public final int getProgress() {
      return this.progress;
   }

   /**
    * Only click listeners are set: container and logoParams are ignored, so no logo appears and
    * this stub never raises onADExposed; the gdt SDK does both itself.
    */
   public final void bindAdToView(Context context, ViewGroup container, FrameLayout.LayoutParams logoParams, List<View> clickViews, List<View> customClickViews) {
      View.OnClickListener click = new View.OnClickListener() {
         public final void onClick(View clicked) {
            if (NativeUnifiedADData.this.eventListener != null) {
               NativeUnifiedADData.this.eventListener.onADClicked();
            }

         }
      };
      for (View view : clickViews) {
         view.setOnClickListener(click);
      }

      for (View view : customClickViews) {
         view.setOnClickListener(click);
      }

   }

   /**
    * No video plays in mediaView and no media callback fires here, unlike the gdt SDK.
    */
   public final void bindMediaView(ViewGroup mediaView, VideoOption option, NativeADMediaListener listener) {
      this.mediaListener = listener;
   }

   public final void setNativeAdEventListener(NativeADEventListener listener) {
      this.eventListener = listener;
   }

   public final void resume() {
      ++this.resumeCount;
   }

   public final void destroy() {
      this.destroyed = true;
   }
}
