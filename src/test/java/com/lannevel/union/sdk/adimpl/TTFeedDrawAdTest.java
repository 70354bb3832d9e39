/*
 * Exercises UnionDrawVideoAdImpl wrapped around a tt draw feed ad. Scenes 0 and 5 use the generic
 * DrawVideoAdViewHolder layout and scenes 1 to 3 use TTDrawVideoAdViewHolder. Other tests cover
 * the timed detail-card sequence and how show, click, video and download callbacks reach the app's
 * listeners, the report server, the preload list and the install record. Every ad is built through
 * wrap, so the first entry in heard is always the render result; tests that compare heard either
 * clear it first or skip index 0.
 */
package com.lannevel.union.sdk.adimpl;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.ui.DrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.TTDrawVideoAdViewHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class TTFeedDrawAdTest extends DrawAdTestBase {
   /**
    * Fixed title and description, no icon or cover url, and a 15.5 s video; the tests pass 3 for a
    * landing-page ad and 4 for a download ad.
    */
   private static TTDrawFeedAd feedAd(int interactionType, String buttonText) {
      return new TTDrawFeedAd(RuntimeEnvironment.getApplication(), "tt title", "tt desc", buttonText, interactionType, null, null, 15.5D);
   }

   /**
    * The recording listeners are added right after construction, yet the render result still lands
    * in heard, as genericLayoutIsBuiltFromTheFeedAd shows.
    */
   private UnionDrawVideoAdImpl wrap(TTDrawFeedAd feedAd, int scene) {
      UnionDrawVideoAdImpl ad = new UnionDrawVideoAdImpl(feedAd, info("tt"), slot("tt-slot", scene));
      this.listenTo(ad);
      return ad;
   }

   @Test
   public final void genericLayoutIsBuiltFromTheFeedAd() {
      TTDrawFeedAd feedAd = feedAd(3, "查看详情");
      UnionDrawVideoAdImpl ad = this.wrap(feedAd, 0);
      // Rendering is reported from construction alone, with a 0 x 0 size, before render() is ever
      // called.
      assertEquals(Collections.singletonList("rendered 0.0x0.0"), this.heard);
      DrawVideoAdViewHolder holder = ad.drawViewHolder;
      assertSame(holder.layout_container_ad, ad.getDrawView());
      assertEquals("tt title", holder.user_nick_name.getText().toString());
      assertEquals("tt title", holder.tv_app_name.getText().toString());
      assertEquals("tt desc", holder.tv_app_desc.getText().toString());
      // The description gets " ad" appended with an ImageSpan over it: "tt desc" is 7 chars, plus
      // the space, so the logo starts at index 8.
      assertEquals("tt desc ad", holder.tv_desc.getText().toString());
      Spanned desc = (Spanned)holder.tv_desc.getText();
      ImageSpan[] logo = desc.getSpans(0, desc.length(), ImageSpan.class);
      assertEquals(1, logo.length);
      assertEquals(8, desc.getSpanStart(logo[0]));
      // Icons are set even though the feed ad has no icon url.
      assertNotNull(holder.iv_head_icon.getDrawable());
      assertNotNull(holder.iv_app_icon.getDrawable());
      assertSame(feedAd.getAdView(), holder.video_layout.getChildAt(0));
      // The progress bar's max is the duration in ms, so 15.5 s gives 15500.
      assertEquals(15500, holder.pb_ad.getMax());
      // With scene 0 and "查看详情", both action labels get " >" appended; with scene 5 and "立即下载"
      // below, they keep the text as given.
      assertEquals("查看详情 >", holder.btn_video_ad_action.getText().toString());
      assertEquals("查看详情 >", holder.tv_video_ad_action.getText().toString());

      DrawVideoAdViewHolder other = this.wrap(feedAd(3, "立即下载"), 5).drawViewHolder;
      assertEquals("立即下载", other.btn_video_ad_action.getText().toString());
      assertEquals("立即下载", other.tv_video_ad_action.getText().toString());
   }

   @Test
   public final void renderPlaysTheDetailSequenceAndCloseBringsTheDetailLineBack() {
      UnionDrawVideoAdImpl ad = this.wrap(feedAd(3, "了解更多"), 0);
      this.startActivity().setContentView(ad.getDrawView());
      DrawVideoAdViewHolder holder = ad.drawViewHolder;
      // Timeline from render: at 0 the card is gone and parked at -1000. By 1000 ms the card is
      // shown at 0 and the detail line has slid out to -1000. The action button appears after 3100
      // ms and is selected by 5100 ms.
      ad.render();
      assertEquals(View.GONE, holder.rl_ad_detail_card.getVisibility());
      assertEquals(-1000.0F, holder.rl_ad_detail_card.getTranslationX(), 0.0F);
      idle(1000L);
      assertEquals(View.VISIBLE, holder.rl_ad_detail_card.getVisibility());
      assertEquals(0.0F, holder.rl_ad_detail_card.getTranslationX(), 0.0F);
      assertEquals(-1000.0F, holder.ll_ad_detail.getTranslationX(), 0.0F);
      assertEquals(View.GONE, holder.btn_video_ad_action.getVisibility());
      idle(2100L);
      assertEquals(View.VISIBLE, holder.btn_video_ad_action.getVisibility());
      assertFalse(holder.btn_video_ad_action.isSelected());
      idle(2000L);
      assertTrue(holder.btn_video_ad_action.isSelected());
      // Closing the card reverses the slide within 1000 ms: the card goes back to -1000 and the
      // detail line to 0.
      holder.iv_close.performClick();
      idle(1000L);
      assertEquals(-1000.0F, holder.rl_ad_detail_card.getTranslationX(), 0.0F);
      assertEquals(0.0F, holder.ll_ad_detail.getTranslationX(), 0.0F);
   }

   @Test
   public final void showClickAndVideoEventsReachTheAppTheReportServerAndThePreload() throws Exception {
      // AdTool is shared by all tests, so the preload check compares against the count taken here
      // rather than against zero.
      int loads = AdTool.getAdTool().loadedAds.size();
      TTDrawFeedAd feedAd = feedAd(3, "了解更多");
      UnionDrawVideoAdImpl ad = this.wrap(feedAd, 0);
      this.heard.clear();
      // Each callback is raised once, in the order the heard list below expects; the click comes
      // from a real tap on the action button.
      feedAd.adInteractionListener.onAdShow(feedAd);
      ad.drawViewHolder.btn_video_ad_action.performClick();
      feedAd.videoAdListener.onVideoLoad(feedAd);
      feedAd.videoAdListener.onVideoAdStartPlay(feedAd);
      feedAd.videoAdListener.onProgressUpdate(5L, 15L);
      feedAd.videoAdListener.onVideoAdPaused(feedAd);
      feedAd.videoAdListener.onVideoAdContinuePlay(feedAd);
      feedAd.videoAdListener.onVideoError(1, 2);
      feedAd.videoAdListener.onVideoAdComplete(feedAd);
      assertEquals(Arrays.asList("show", "click", "load", "start", "progress 5/15", "pause", "resume", "error 1 2", "complete"), this.heard);
      // Six reports are asked for, matching the six events checked below; load, start, progress
      // and resume are only checked as heard by the app.
      String reports = this.reports(6);
      assertTrue(reports, reports.contains("event=show&adId=tt-slot&source=tt&id=tt-id"));
      assertTrue(reports, reports.contains("event=impression&adId=tt-slot"));
      assertTrue(reports, reports.contains("event=click&adId=tt-slot"));
      assertTrue(reports, reports.contains("event=video_pause&adId=tt-slot&source=tt&id=tt-id&played="));
      // The error report carries the two player codes joined by a colon, so 1 and 2 give
      // message=1:2.
      assertTrue(reports, reports.contains("event=error&adId=tt-slot&source=tt&code=60009&message=1:2"));
      assertTrue(reports, reports.contains("event=video_complete&adId=tt-slot"));
      // After the video completes, idle(0) lets the preload run, which adds one loaded ad whose id
      // is tt-slot.
      idle(0L);
      assertEquals(loads + 1, AdTool.getAdTool().loadedAds.size());
      assertEquals("tt-slot", AdTool.getAdTool().loadedAds.get(loads).getId());
   }

   @Test
   public final void downloadAdReportsStartAndFinishOnceAndRecordsTheInstall() throws Exception {
      TTDrawFeedAd feedAd = feedAd(4, "立即下载");
      this.wrap(feedAd, 0);
      // Progress and finish each arrive twice, yet only one download_start and one download_finish
      // report may result.
      feedAd.downloadListener.onDownloadActive(100L, 10L, "app.apk", "app");
      feedAd.downloadListener.onDownloadActive(100L, 20L, "app.apk", "app");
      feedAd.downloadListener.onDownloadFinished(100L, "app.apk", "app");
      feedAd.downloadListener.onDownloadFinished(100L, "app.apk", "app");
      // the show's reports follow the download's, so they arrive only after any repeat
      feedAd.adInteractionListener.onAdShow(feedAd);
      String reports = this.reports(4);
      assertTrue(reports, reports.matches("\\[event=download_start[^,]*, event=download_finish[^,]*, event=show[^,]*, event=impression.*"));
      // The install record is kept in the union_ad_install preferences under com.example.app, as
      // JSON holding the slot id and the source.
      String record = RuntimeEnvironment.getApplication().getSharedPreferences("union_ad_install", Context.MODE_PRIVATE).getString("com.example.app", null);
      assertTrue(record, record.contains("\"adId\":\"tt-slot\"") && record.contains("\"source\":\"tt\""));
   }

   @Test
   public final void ttLayoutLabelsFollowTheInteractionTypeAndScene1CountsDownUntilPaused() {
      // Scene 2 with a landing ad uses the button text as its label and the title as its
      // description, shows no video timer, and shows the info block from the start.
      TTDrawVideoAdViewHolder landing = this.wrap(feedAd(3, "了解更多"), 2).ttViewHolder;
      assertEquals("了解更多", landing.ad_action.getText().toString());
      assertEquals("tt title", landing.tv_ad_desc.getText().toString());
      assertEquals(View.GONE, landing.ad_video_time.getVisibility());
      assertEquals(View.VISIBLE, landing.adInfoContainer.getVisibility());

      TTDrawFeedAd feedAd = feedAd(4, "立即下载");
      // Scene 1 with a download ad shows a fixed reward line instead of the title, plus a
      // countdown: 2000 ms into the 15.5 s video it reads 13s, and it holds there for 3000 ms
      // after the pause.
      TTDrawVideoAdViewHolder holder = this.wrap(feedAd, 1).ttViewHolder;
      assertEquals("立即下载", holder.ad_action.getText().toString());
      assertEquals("看完视频即可领取奖励", holder.tv_ad_desc.getText().toString());
      assertEquals(View.VISIBLE, holder.ad_video_time.getVisibility());
      feedAd.videoAdListener.onVideoAdStartPlay(feedAd);
      idle(2000L);
      assertEquals("13s", holder.ad_video_time.getText().toString());
      feedAd.videoAdListener.onVideoAdPaused(feedAd);
      idle(3000L);
      assertEquals("13s", holder.ad_video_time.getText().toString());
   }

   @Test
   public final void scene3SlidesTheInfoBlockIn3500MillisAfterTheShow() {
      TTDrawFeedAd feedAd = feedAd(3, "了解更多");
      UnionDrawVideoAdImpl ad = this.wrap(feedAd, 3);
      this.startActivity().setContentView(ad.getDrawView());
      TTDrawVideoAdViewHolder holder = ad.ttViewHolder;
      // In scene 3 the info block starts hidden and appears 3500 ms after onAdShow: it is still
      // gone at 3400 ms and shown at 3600 ms.
      assertEquals(View.GONE, holder.adInfoContainer.getVisibility());
      feedAd.adInteractionListener.onAdShow(feedAd);
      idle(3400L);
      assertEquals(View.GONE, holder.adInfoContainer.getVisibility());
      idle(200L);
      assertEquals(View.VISIBLE, holder.adInfoContainer.getVisibility());
   }

   @Test
   public final void downloadTitleOpensTheConfirmDialogOnlyWhileAnActivityIsCurrent() throws Exception {
      TTDrawFeedAd feedAd = feedAd(4, "立即下载");
      TTDrawVideoAdViewHolder holder = this.wrap(feedAd, 2).ttViewHolder;
      // With no current activity, a title tap is only passed on as "title 4" and no dialog opens.
      holder.layoutTitle.performClick();
      // subList(1, ...) skips the render entry recorded by wrap.
      assertEquals(Collections.singletonList("title 4"), this.heard.subList(1, this.heard.size()));
      assertNull(ShadowDialog.getLatestDialog());

      // Once an activity is current, a tap opens a confirm dialog. The positive button yields
      // click then download, the negative button yields cancel, and one click report is expected.
      this.startActivity();
      holder.layoutTitle.performClick();
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertTrue(dialog.isShowing());
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      idle(0L);
      holder.layoutTitle.performClick();
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      idle(0L);
      assertEquals(Arrays.asList("title 4", "title 4", "click", "download", "title 4", "cancel"), this.heard.subList(1, this.heard.size()));
      String reports = this.reports(1);
      assertTrue(reports, reports.contains("event=click&adId=tt-slot"));
   }
}
