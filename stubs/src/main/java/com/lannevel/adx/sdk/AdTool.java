// Stand-in for the adx SDK's entry point (the adx SDK and its ad server can't be had here). It
// keeps the context that it is started with, and loadDrawAd answers on the main looper with a new
// ad for the ad id, which has no content of its own. Every ad that it hands out stays in loadedAds.
package com.lannevel.adx.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class AdTool {
   private static final AdTool INSTANCE = new AdTool();
   private Context context;
   public final List<LiquidDrawVideoAd> loadedAds = new ArrayList<>();

   public static AdTool getAdTool() {
      return INSTANCE;
   }

   public final void init(Context context) {
      this.context = context;
   }

   public final Context getContext() {
      return this.context;
   }

   public final void loadDrawAd(final String adId, final DrawAdListener listener) {
      new Handler(Looper.getMainLooper()).post(new Runnable() {
         public final void run() {
            LiquidDrawVideoAd ad = new LiquidDrawVideoAd(AdTool.this.context, adId, "", 0.0D, 0.0F, 0.0F);
            AdTool.this.loadedAds.add(ad);
            listener.onDrawAdLoad(ad);
         }
      });
   }

   public interface DrawAdListener {
      void onDrawAdLoad(LiquidDrawVideoAd ad);
   }
}
