/*
 * preloadDrawAdWf is the only writer of drawAds. It returns at once while the held ad is valid;
 * otherwise it asks the adx AdTool to load an ad, and in the callback it wraps the result and
 * replaces the entry.
 */
package com.lannevel.union.sdk.manager;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.adimpl.AdInfo;
import com.lannevel.union.sdk.adimpl.UnionDrawVideoAdImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one preloaded draw ad per slot, by the slot's ad id.
 */
public final class AdManager {
   private static final AdManager INSTANCE = new AdManager();
   final Map<String, UnionDrawVideoAd> drawAds = new HashMap<>();

   public static AdManager getInstance() {
      return INSTANCE;
   }

   /**
    * Loads a draw ad for the slot through the adx SDK, unless the slot already holds a valid one.
    */
   public final void preloadDrawAdWf(final UnionAdSlot slot) {
      UnionDrawVideoAd held = this.drawAds.get(slot.getAdId());
      // A missing or expired entry falls through to a new load.
      if (held != null && held.isValid()) {
         return;
      }

      AdTool.getAdTool().loadDrawAd(slot.getAdId(), new AdTool.DrawAdListener() {
         public final void onDrawAdLoad(LiquidDrawVideoAd ad) {
            AdInfo info = new AdInfo();
            // Only source and adId are set, so id, title, cpm and the other fields keep their null
            // or zero defaults.
            info.source = "adx";
            info.adId = slot.getAdId();
            AdManager.this.drawAds.put(slot.getAdId(), new UnionDrawVideoAdImpl(ad, info, slot));
         }
      });
   }
}
