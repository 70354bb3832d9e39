/*
 * Checks that AdManager keeps one preloaded draw ad per slot id. Preloading a slot that already
 * holds a valid ad returns the same object, whatever the scene, and a different id gets its own
 * ad. Once an ad's validTime has run out, the next preload replaces it without touching other
 * slots.
 */
package com.lannevel.union.sdk.manager;

import android.os.Looper;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.adimpl.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
   /**
    * Idling the main looper lets any work preloadDrawAdWf posted there finish before the drawAds
    * map, keyed by slot id, is read.
    */
   private static UnionDrawVideoAd preload(UnionAdSlot slot) {
      AdManager.getInstance().preloadDrawAdWf(slot);
      shadowOf(Looper.getMainLooper()).idle();
      return AdManager.getInstance().drawAds.get(slot.getAdId());
   }

   @Test
   public final void eachSlotKeepsOneDrawAdUntilItIsNoLongerValid() throws Exception {
      AdUnionTool.getAdTool().init(RuntimeEnvironment.getApplication(), null);
      UnionAdSlot slot = new UnionAdSlot("preload-slot", 0);
      UnionDrawVideoAd first = preload(slot);
      assertEquals("adx", first.getSource());
      assertEquals("preload-slot", first.getId());
      assertEquals("preload-slot", first.getAdInfo().adId);
      assertSame(first, preload(new UnionAdSlot("preload-slot", 2)));
      UnionDrawVideoAd other = preload(new UnionAdSlot("other-slot", 0));
      assertNotSame(first, other);

      // Setting validTime to 1 and then sleeping 5 ms makes the held ad out of date for its slot.
      AdInfo expiring = first.getAdInfo();
      expiring.validTime = 1L;
      Thread.sleep(5L);
      UnionDrawVideoAd second = preload(slot);
      assertNotSame(first, second);
      assertSame(other, preload(new UnionAdSlot("other-slot", 0)));
   }
}
