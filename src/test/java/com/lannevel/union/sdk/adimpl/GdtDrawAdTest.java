/*
 * Exercises the gdt wrapper's own layout across scenes: scene 0's detail card with its app name,
 * description and action label; scene 1's countdown text; and scene 3's delayed info block, clicks
 * and confirm dialog. It also maps the ad's appStatus to action labels. Views are read back by id
 * from getDrawView, and the gdt ad's listeners are fired directly through its fields.
 */
package com.lannevel.union.sdk.adimpl;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GdtDrawAdTest extends DrawAdTestBase {
   /**
    * The scene goes both to the wrapper's int argument and to the slot, and the Recorder is
    * attached before the view is returned.
    */
   private View wrap(NativeUnifiedADData data, AdInfo info, int scene) {
      UnionDrawVideoAdImpl ad = new UnionDrawVideoAdImpl(data, info, scene, slot("gdt-slot", scene));
      this.listenTo(ad);
      return ad.getDrawView();
   }

   private static String text(View view, int id) {
      return ((TextView)view.findViewById(id)).getText().toString();
   }

   @Test
   public final void scene0ShowsTheDetailCardNamedFromTheAppInfoOrTheDefaultName() {
      // With the fifth argument set, tv_app_name shows that name and the title fills tv_app_desc.
      // The true third argument gives the label checked here, while false, below, gives a
      // different one.
      View view = this.wrap(new NativeUnifiedADData("gdt title", null, true, 2, "Miit App"), info("gdt"), 0);
      View card = view.findViewById(R.id.rl_ad_detail_card);
      assertEquals(View.VISIBLE, card.getVisibility());
      assertEquals(View.GONE, view.findViewById(R.id.adInfoContainer).getVisibility());
      assertEquals("Miit App", text(view, R.id.tv_app_name));
      assertEquals("gdt title", text(view, R.id.tv_app_desc));
      assertEquals("立即下载", text(view, R.id.tv_video_ad_action));
      view.findViewById(R.id.iv_close).performClick();
      assertEquals(View.GONE, card.getVisibility());
      // Cancels the icon load started for iv_app_icon, so none is left pending after the test.
      Glide.clear((View)view.findViewById(R.id.iv_app_icon));

      AdInfo info = info("gdt");
      info.defaultAppName = "Default App";
      // This ad has no app name, so tv_app_name falls back to AdInfo.defaultAppName.
      View other = this.wrap(new NativeUnifiedADData("gdt title", null, false, 2, null), info, 0);
      assertEquals("Default App", text(other, R.id.tv_app_name));
      assertEquals("了解更多", text(other, R.id.tv_video_ad_action));
      Glide.clear((View)other.findViewById(R.id.iv_app_icon));
   }

   @Test
   public final void scene1CountdownPausesResumesFromWhatIsLeftAndEndsAt0s() {
      NativeUnifiedADData data = new NativeUnifiedADData("gdt title", null, false, 2, null);
      View view = this.wrap(data, info("gdt"), 1);
      // In scene 1, tv_ad_desc holds fixed text rather than the title.
      assertEquals("看完视频即可领取奖励", text(view, R.id.tv_ad_desc));
      assertEquals(View.VISIBLE, view.findViewById(R.id.ad_video_time).getVisibility());
      // onVideoLoaded reports 9000 ms, yet the label follows AdInfo's 15000 ms: 15 s less 2 s of
      // play shows 13s.
      data.mediaListener.onVideoLoaded(9000);
      data.mediaListener.onVideoStart();
      idle(2000L);
      assertEquals("13s", text(view, R.id.ad_video_time));
      data.mediaListener.onVideoPause();
      idle(3000L);
      // While paused, three idle seconds leave the label unchanged.
      assertEquals("13s", text(view, R.id.ad_video_time));
      data.mediaListener.onVideoResume();
      idle(0L);
      // Resume updates the label to 12s at once, before any further time passes.
      assertEquals("12s", text(view, R.id.ad_video_time));
      data.mediaListener.onVideoCompleted();
      // Completion forces 0s, whatever time was left.
      assertEquals("0s", text(view, R.id.ad_video_time));
      assertEquals(Arrays.asList("rendered 0.0x0.0", "load", "start", "pause", "resume", "complete"), this.heard);
   }

   @Test
   public final void exposureClickErrorAndAppTitleReachTheAppAndTheReportServer() throws Exception {
      int loads = AdTool.getAdTool().loadedAds.size();
      NativeUnifiedADData data = new NativeUnifiedADData("gdt title", null, true, 2, null);
      View view = this.wrap(data, info("gdt"), 3);
      // setup resumes the activity, so it is UnionActivityUtils's current activity while the view
      // is attached.
      this.startActivity().setContentView(view);
      assertEquals("立即下载", text(view, R.id.ad_action));
      View container = view.findViewById(R.id.adInfoContainer);
      assertEquals(View.GONE, container.getVisibility());
      data.eventListener.onADExposed();
      // Scene 3 hides the info block until after exposure; 3600 ms later it is visible.
      idle(3600L);
      assertEquals(View.VISIBLE, container.getVisibility());
      // Exposure also leads to one more AdTool load, counted against the baseline above.
      assertEquals(loads + 1, AdTool.getAdTool().loadedAds.size());
      view.findViewById(R.id.layoutAction).performClick();
      // An ad error reaches the app as a render failure, with the message before the code.
      data.eventListener.onADError(new AdError(5004, "no ad"));
      view.findViewById(R.id.layoutTitle).performClick();
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertTrue(dialog.isShowing());
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      idle(0L);
      // layoutAction is heard as click, layoutTitle as title 2, and the confirmed dialog as click
      // then download.
      assertEquals(Arrays.asList("rendered 0.0x0.0", "show", "click", "render failed no ad 5004", "title 2", "click", "download"), this.heard);
      // Four reports are awaited; show, impression and click are checked without regard to order.
      String reports = this.reports(4);
      assertTrue(reports, reports.contains("event=show&adId=gdt-slot&source=gdt&id=gdt-id"));
      assertTrue(reports, reports.contains("event=impression&adId=gdt-slot"));
      assertTrue(reports, reports.contains("event=click&adId=gdt-slot"));
   }

   @Test
   public final void actionLabelsFollowTheAppStatus() {
      NativeUnifiedADData data = new NativeUnifiedADData("gdt title", null, true, 2, null);
      View view = this.wrap(data, info("gdt"), 2);
      // Statuses pair with labels by index. 0 and 32 share a label, and status 4 builds its label
      // around progress, here 42%.
      int[] statuses = {0, 32, 1, 4, 8, 16, 2};
      String[] labels = {"立即下载", "立即下载", "立即打开", "下载42%", "安装", "下载失败，重新下载", "了解更多"};
      data.progress = 42;
      for (int i = 0; i < statuses.length; ++i) {
         data.appStatus = statuses[i];
         // appStatus and progress are set on the ad before each notification, and the wrapper
         // reads them then to relabel both views.
         data.eventListener.onADStatusChanged();
         assertEquals(labels[i], text(view, R.id.ad_action));
         assertEquals(labels[i], text(view, R.id.tv_video_ad_action));
      }

      // For a non-app ad the status is ignored: ad_action keeps its fixed label and
      // tv_video_ad_action stays empty.
      NativeUnifiedADData page = new NativeUnifiedADData("gdt title", null, false, 2, null);
      View pageView = this.wrap(page, info("gdt"), 2);
      page.appStatus = 1;
      page.eventListener.onADStatusChanged();
      assertEquals("了解更多", text(pageView, R.id.ad_action));
      assertEquals("", text(pageView, R.id.tv_video_ad_action));
   }
}
