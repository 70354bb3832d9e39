/*
 * Fires the listener fields of the tt express and ks ads directly and checks what reaches the
 * app's Recorder and the report server. The express test also counts AdTool loads, and the ks test
 * follows remainingTime through play, pause and resume.
 */
package com.lannevel.union.sdk.adimpl;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.AdTool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ExpressAndKsDrawAdTest extends DrawAdTestBase {
   @Test
   public final void expressAdRendersItselfAndItsEventsReachTheAppAndTheReportServer() throws Exception {
      // Baseline, so the final check counts only the loads this test causes.
      int loads = AdTool.getAdTool().loadedAds.size();
      TTNativeExpressAd express = new TTNativeExpressAd(RuntimeEnvironment.getApplication(), 4, 360F, 640F);
      UnionDrawVideoAdImpl ad = new UnionDrawVideoAdImpl(express, info("tt"), slot("express-slot", 0));
      this.listenTo(ad);
      // Wrapping sets canInterruptVideoPlay on the express ad.
      assertTrue(express.canInterruptVideoPlay);
      View view = ad.getDrawView();
      assertSame(express.getExpressAdView(), view);
      // The render success from wrapping is already in heard; a later failure is still forwarded,
      // with the message before the code.
      express.expressInteractionListener.onRenderFail(view, "timeout", 101);
      express.expressInteractionListener.onAdShow(view, 5);
      express.expressInteractionListener.onAdClicked(view, 5);
      express.videoAdListener.onVideoLoad();
      express.videoAdListener.onVideoAdStartPlay();
      express.videoAdListener.onProgressUpdate(1L, 15L);
      express.videoAdListener.onVideoAdPaused();
      express.videoAdListener.onVideoAdContinuePlay();
      // The app hears the two codes as given, while the report uses code 60009 with the message
      // 3:4.
      express.videoAdListener.onVideoError(3, 4);
      express.videoAdListener.onVideoAdComplete();
      assertEquals(Arrays.asList("rendered 360.0x640.0", "render failed timeout 101", "show", "click", "load", "start", "progress 1/15", "pause", "resume", "error 3 4", "complete"), this.heard);
      // Two progress calls and two finish calls yield one download_start and one download_finish
      // report, as the ordered pattern below demands.
      express.downloadListener.onDownloadActive(100L, 10L, "app.apk", "app");
      express.downloadListener.onDownloadActive(100L, 20L, "app.apk", "app");
      express.downloadListener.onDownloadFinished(100L, "app.apk", "app");
      express.downloadListener.onDownloadFinished(100L, "app.apk", "app");
      express.expressInteractionListener.onAdShow(view, 5);
      // The pattern fixes the first nine reports in order: show and impression from the first
      // onAdShow, click, video_pause, error, video_complete, the two download events and the
      // second show. load, start, progress and resume send no report.
      String reports = this.reports(10);
      assertTrue(reports, reports.matches("\\[event=show&adId=tt-slot&source=tt&id=tt-id, event=impression[^,]*, event=click[^,]*, event=video_pause[^,]*, "
            + "event=error&adId=tt-slot&source=tt&code=60009&message=3:4, event=video_complete[^,]*, event=download_start[^,]*, event=download_finish[^,]*, event=show.*"));
      idle(0L);
      // The count is read after idle(0), so anything posted to the main looper runs first.
      assertEquals(loads + 2, AdTool.getAdTool().loadedAds.size());
   }

   @Test
   public final void ksAdRendersAtOnceWithTheScreenSizeAndForwardsItsEvents() throws Exception {
      Activity activity = this.startActivity();
      KsDrawAd ksAd = new KsDrawAd();
      UnionDrawVideoAdImpl ad = new UnionDrawVideoAdImpl(ksAd, info("ks"), 1, slot("ks-slot", 1));
      this.listenTo(ad);
      DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
      // Render success carries the screen size in dp, pixels divided by density as in UIUtils.
      assertEquals("rendered " + metrics.widthPixels / metrics.density + "x" + metrics.heightPixels / metrics.density, this.heard.get(0));
      assertSame(ksAd.getDrawView(activity), ad.getDrawView());
      KsDrawAd.AdInteractionListener sdk = ksAd.adInteractionListener;
      sdk.onAdShow();
      sdk.onAdClicked();
      sdk.onVideoPlayStart();
      idle(2000L);
      assertEquals(12000L, ad.remainingTime);
      sdk.onVideoPlayPause();
      idle(3000L);
      // While paused, three idle seconds leave remainingTime unchanged.
      assertEquals(12000L, ad.remainingTime);
      sdk.onVideoPlayResume();
      idle(1000L);
      // After resume the countdown goes on from 12000 and reaches 10000 after one more second.
      assertEquals(10000L, ad.remainingTime);
      sdk.onVideoPlayEnd();
      sdk.onVideoPlayError();
      // subList skips the render line. onVideoPlayError carries no codes, so the 403 403 the app
      // hears and the 403:403 in the report come from the wrapper.
      assertEquals(Arrays.asList("show", "click", "start", "pause", "resume", "complete", "error 403 403"), this.heard.subList(1, this.heard.size()));
      // Six reports are awaited; the contains checks leave their order open.
      String reports = this.reports(6);
      assertTrue(reports, reports.contains("event=show&adId=ks-slot&source=ks&id=ks-id"));
      assertTrue(reports, reports.contains("event=click&adId=ks-slot"));
      assertTrue(reports, reports.contains("event=video_pause&adId=ks-slot"));
      assertTrue(reports, reports.contains("event=video_complete&adId=ks-slot"));
      assertTrue(reports, reports.contains("event=error&adId=ks-slot&source=ks&code=60009&message=403:403"));
   }
}
