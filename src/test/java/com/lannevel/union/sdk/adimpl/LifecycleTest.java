/*
 * Checks how UnionDrawVideoAdImpl handles the end of an ad's life for several wrapped ad types.
 * Resume and destroy are passed on to the wrapped gdt data and tt feed ad. Release destroys the
 * wrapped ad, stops the static countdown timer that every wrapper shares, and cuts off the
 * listeners. Release also stops the detail-card sequence partway through.
 */
package com.lannevel.union.sdk.adimpl;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.union.sdk.ui.DrawVideoAdViewHolder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LifecycleTest extends DrawAdTestBase {
   @Test
   public final void resumeAndDestroyReachTheGdtDataAndTheFeedAd() {
      NativeUnifiedADData data = new NativeUnifiedADData("t", null, false, 2, null);
      // The gdt wrapper takes an extra int, 2 here, which matches the slot's scene 2.
      UnionDrawVideoAdImpl gdt = new UnionDrawVideoAdImpl(data, info("gdt"), 2, slot("s", 2));
      gdt.resume();
      assertEquals(1, data.resumeCount);
      gdt.destroy();
      assertTrue(data.destroyed);
      TTDrawFeedAd feedAd = new TTDrawFeedAd(RuntimeEnvironment.getApplication(), "t", "d", "b", 3, null, null, 15.0D);
      // For the tt feed ad only destroy is checked, on a wrapper built without the extra int.
      new UnionDrawVideoAdImpl(feedAd, info("tt"), slot("s", 0)).destroy();
      assertTrue(feedAd.destroyed);
   }

   @Test
   public final void releaseDestroysTheAdsStopsTheSharedCountdownAndClearsTheListeners() {
      Context context = RuntimeEnvironment.getApplication();
      LiquidDrawVideoAd adxAd = new LiquidDrawVideoAd(context, "c", "t", 10.0D, 1F, 1F);
      UnionDrawVideoAdImpl adx = new UnionDrawVideoAdImpl(adxAd, info("adx"), slot("s", 0));
      TTNativeExpressAd express = new TTNativeExpressAd(context, 3, 1F, 1F);
      UnionDrawVideoAdImpl expressAd = new UnionDrawVideoAdImpl(express, info("tt"), slot("s", 0));
      // The express wrapper's listeners record into heard, which the end of the test uses to show
      // that nothing arrives after release.
      this.listenTo(expressAd);
      this.startActivity();
      KsDrawAd ksAd = new KsDrawAd();
      UnionDrawVideoAdImpl ks = new UnionDrawVideoAdImpl(ksAd, info("ks"), 1, slot("s", 1));
      ks.setInteractionListener(this.recorder);
      // Raising play start on the ks ad starts its countdown; after 1000 ms its remainingTime is
      // kept as the baseline.
      ksAd.adInteractionListener.onVideoPlayStart();
      idle(1000L);
      long left = ks.remainingTime;

      adx.release();
      assertTrue(adxAd.destroyed);
      assertNull(adx.getDrawView());
      expressAd.release();
      assertTrue(express.destroyed);
      // countDownTimer is static, so releasing the express wrapper clears the one timer the ks
      // wrapper was counting with; remainingTime then stays at the baseline through 3000 more ms.
      assertNull(UnionDrawVideoAdImpl.countDownTimer);
      idle(3000L);
      assertEquals(left, ks.remainingTime);
      // Callbacks raised on the express ad's old listeners after release must reach neither the
      // recorder nor the adx ad's video state.
      this.heard.clear();
      express.expressInteractionListener.onAdShow(null, 0);
      express.videoAdListener.onVideoAdStartPlay();
      assertTrue(this.heard.isEmpty());
      assertFalse(adxAd.videoStarted);
   }

   @Test
   public final void releaseDuringTheDetailSequenceStopsItWithoutTouchingTheReleasedViews() {
      TTDrawFeedAd feedAd = new TTDrawFeedAd(RuntimeEnvironment.getApplication(), "t", "d", "b", 3, null, null, 15.0D);
      UnionDrawVideoAdImpl ad = new UnionDrawVideoAdImpl(feedAd, info("tt"), slot("s", 0));
      ad.setInteractionListener(this.recorder);
      // The holder is taken before release so its views can still be read afterwards.
      DrawVideoAdViewHolder holder = ad.drawViewHolder;
      ad.render();
      ad.release();
      // 5000 ms passes both points where the sequence would show the card (1000 ms) and the action
      // button (3100 ms), yet both stay gone.
      idle(5000L);
      assertEquals(View.GONE, holder.rl_ad_detail_card.getVisibility());
      assertEquals(View.GONE, holder.btn_video_ad_action.getVisibility());
   }
}
