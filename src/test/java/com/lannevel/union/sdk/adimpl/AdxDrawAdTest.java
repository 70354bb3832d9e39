/*
 * Checks that an adx ad reports render success, with its own 360x640 size, as soon as the
 * listeners are set, and that getDrawView returns the ad's view itself.
 */
package com.lannevel.union.sdk.adimpl;

import com.lannevel.adx.sdk.LiquidDrawVideoAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AdxDrawAdTest extends DrawAdTestBase {
   @Test
   public final void adxAdRendersWithItsOwnSizeAndStartsItsVideoOnTheMainLooper() {
      LiquidDrawVideoAd adxAd = new LiquidDrawVideoAd(RuntimeEnvironment.getApplication(), "creative-1", "t", 10.0D, 360F, 640F);
      UnionDrawVideoAdImpl ad = new UnionDrawVideoAdImpl(adxAd, info("adx"), slot("adx-slot", 0));
      this.listenTo(ad);
      assertEquals(Collections.singletonList("rendered 360.0x640.0"), this.heard);
      assertSame(adxAd.getView(), ad.getDrawView());
      ad.render();
      // render posts the video start to the main looper, so the start only happens once idle(0)
      // runs that message.
      assertFalse(adxAd.videoStarted);
      idle(0L);
      assertTrue(adxAd.videoStarted);
   }
}
