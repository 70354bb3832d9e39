/*
 * Pins which facts the wrapper takes from the network ad and which from AdInfo, what it returns
 * with no AdInfo, and how AdInfo.validTime bounds isValid. An adx ad supplies its own id, title
 * and duration, while the tt feed, tt express, gdt and ks wrappers all read these from AdInfo.
 */
package com.lannevel.union.sdk.adimpl;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AdFactsTest extends DrawAdTestBase {
   private static TTDrawFeedAd feedAd() {
      return new TTDrawFeedAd(RuntimeEnvironment.getApplication(), "t", "d", "b", 3, null, null, 15.0D);
   }

   @Test
   public final void factsComeFromTheAdxAdOrFromTheAdInfo() {
      Context context = RuntimeEnvironment.getApplication();
      UnionDrawVideoAdImpl adx = new UnionDrawVideoAdImpl(new LiquidDrawVideoAd(context, "creative-7", "adx own title", 9.5D, 1F, 1F), info("adx"), slot("s", 0));
      assertEquals("adx", adx.getSource());
      assertEquals("creative-7", adx.getId());
      assertEquals("adx own title", adx.getTitle());
      // 9.5 differs from AdInfo's 15000 ms, so the adx ad's own duration is the one read.
      assertEquals(9.5D, adx.getVideoDuration(), 0.0D);

      // The gdt and ks wrappers take an extra int before the slot, and GdtDrawAdTest passes the
      // scene there.
      UnionDrawVideoAdImpl[] others = {
         new UnionDrawVideoAdImpl(feedAd(), info("tt"), slot("s", 0)),
         new UnionDrawVideoAdImpl(new TTNativeExpressAd(context, 3, 1F, 1F), info("tt"), slot("s", 0)),
         new UnionDrawVideoAdImpl(new NativeUnifiedADData("t", null, false, 2, null), info("gdt"), 0, slot("s", 0)),
         new UnionDrawVideoAdImpl(new KsDrawAd(), info("ks"), 0, slot("s", 0))
      };
      String[] sources = {"tt", "tt", "gdt", "ks"};
      for (int i = 0; i < others.length; ++i) {
         UnionDrawVideoAdImpl ad = others[i];
         String source = sources[i];
         assertEquals(source, ad.getSource());
         assertEquals(source + "-id", ad.getId());
         assertEquals(source + " title", ad.getTitle());
         // The gdt and ks ads carry no duration here, so 15.0 is AdInfo's 15000 ms divided by
         // 1000.
         assertEquals(15.0D, ad.getVideoDuration(), 0.0D);
         assertEquals(source, ad.source());
         assertEquals("12.5", ad.getCpm());
         assertEquals(2, ad.getProType());
         assertEquals("3", ad.getWfSort());
      }
   }

   @Test
   public final void withoutAdInfoTheFactsFallBackUntilOneIsSet() {
      // With a null AdInfo every fact falls back instead of throwing: empty strings, "0" for cpm,
      // -1, null and 0.0.
      UnionDrawVideoAdImpl ad = new UnionDrawVideoAdImpl(feedAd(), null, slot("s", 0));
      assertEquals("", ad.getId());
      assertEquals("", ad.getTitle());
      assertEquals("0", ad.getCpm());
      assertEquals(-1, ad.getProType());
      assertNull(ad.source());
      assertEquals("", ad.getWfSort());
      assertEquals(0.0D, ad.getVideoDuration(), 0.0D);
      AdInfo info = info("tt");
      // Facts are read at call time, so a later setAdInfo takes effect at once.
      ad.setAdInfo(info);
      assertSame(info, ad.getAdInfo());
      assertEquals("tt-id", ad.getId());
   }

   @Test
   public final void cacheLastsTwentyMinutesUnlessAdInfoSetsAPositiveValidTime() throws Exception {
      AdInfo info = info("tt");
      UnionDrawVideoAdImpl ad = new UnionDrawVideoAdImpl(feedAd(), info, slot("s", 0));
      // The sleep lets a few milliseconds pass since construction, which is enough to exceed a
      // validTime of 2.
      Thread.sleep(5L);
      assertTrue(ad.isValid());
      assertEquals("0", ad.getCacheTime());
      // A non-positive validTime is ignored, and the default lifetime applies.
      info.validTime = -1L;
      assertTrue(ad.isValid());
      info.validTime = 2L;
      assertFalse(ad.isValid());
      // Removing the AdInfo also restores the default lifetime.
      ad.setAdInfo(null);
      assertTrue(ad.isValid());
   }
}
