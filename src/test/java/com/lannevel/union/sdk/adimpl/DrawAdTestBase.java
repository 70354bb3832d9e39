/*
 * Gives each test a fresh report server whose address becomes the library's report URL, so every
 * request the tracker sends lands there. Listener calls become short strings in heard. Teardown
 * destroys any started activity, clears the static countdown timer and stops the server, so no
 * state reaches the next test. The helpers derive every AdInfo value from the source name, so URLs
 * and output can be matched as text.
 */
package com.lannevel.union.sdk.adimpl;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.lannevel.report.ReportServer;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the report server stand-in and the library for each test, and records what the app's
 * listeners hear.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DrawAdTestBase {
   ReportServer server;
   ActivityController<Activity> activityController;
   final List<String> heard = new ArrayList<>();
   final Recorder recorder = new Recorder();

   @Before
   public final void startLibrary() throws Exception {
      this.server = ReportServer.start();
      // AdUnionTool is a singleton, so init here replaces the previous test's report address.
      AdUnionTool.getAdTool().init(RuntimeEnvironment.getApplication(), this.server.getAddress());
   }

   @After
   public final void stopLibrary() {
      if (this.activityController != null) {
         // Destroying the activity lets UnionActivityUtils drop it as current before the next
         // test.
         this.activityController.pause().stop().destroy();
      }

      // The field is static, so without this reset one test's countdown would still be set in the
      // next.
      UnionDrawVideoAdImpl.countDownTimer = null;
      this.server.stop();
   }

   final Activity startActivity() {
      // setup() takes the activity through create, start and resume, so it becomes
      // UnionActivityUtils's current activity.
      this.activityController = Robolectric.buildActivity(Activity.class).setup();
      return this.activityController.get();
   }

   /**
    * For example, info("tt") gives id tt-id, adId tt-slot and title "tt title"; videoDuration is
    * 15000 ms.
    */
   static AdInfo info(String source) {
      AdInfo info = new AdInfo();
      info.id = source + "-id";
      info.adId = source + "-slot";
      info.title = source + " title";
      info.source = source;
      info.cpm = "12.5";
      info.proType = 2;
      info.wfSort = "3";
      info.videoDuration = 15000.0D;
      info.packageName = "com.example.app";
      return info;
   }

   static UnionAdSlot slot(String adId, int scene) {
      return new UnionAdSlot(adId, scene);
   }

   static void idle(long millis) {
      // Advances the paused main looper by millis and runs every message due by then; idle(0) runs
      // only what is already due.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
   }

   /**
    * Every report the server received, once at least count have arrived.
    */
   final String reports(int count) throws InterruptedException {
      // Reports are sent on a background thread, so tests wait here instead of reading the server
      // right after an event.
      return this.server.await(count).toString();
   }

   final void listenTo(UnionDrawVideoAd ad) {
      // All three listeners point at one Recorder, so heard is a single sequence across
      // interaction, video and click events.
      ad.setVideoListener(this.recorder);
      ad.setCustomItemClickListener(this.recorder);
      ad.setInteractionListener(this.recorder);
   }

   /**
    * Each callback appends one fixed string, e.g. onRenderSuccess with 360 and 640 adds "rendered
    * 360.0x640.0" and onVideoError(3, 4) adds "error 3 4"; the views passed in are ignored.
    */
   final class Recorder implements UnionDrawVideoAd.InteractionListener, UnionDrawVideoAd.VideoListener, UnionDrawVideoAd.CustomItemClickListener {
      public final void onAdShow(View view, int type) {
         DrawAdTestBase.this.heard.add("show");
      }

      public final void onAdClick(View view, int type) {
         DrawAdTestBase.this.heard.add("click");
      }

      public final void onRenderSuccess(View view, float width, float height) {
         DrawAdTestBase.this.heard.add("rendered " + width + "x" + height);
      }

      public final void onRenderFail(View view, String message, int code) {
         DrawAdTestBase.this.heard.add("render failed " + message + " " + code);
      }

      public final void onVideoLoad() {
         DrawAdTestBase.this.heard.add("load");
      }

      public final void onVideoError(int errorCode, int extraCode) {
         DrawAdTestBase.this.heard.add("error " + errorCode + " " + extraCode);
      }

      public final void onVideoAdStartPlay() {
         DrawAdTestBase.this.heard.add("start");
      }

      public final void onVideoAdPaused() {
         DrawAdTestBase.this.heard.add("pause");
      }

      public final void onVideoAdContinuePlay() {
         DrawAdTestBase.this.heard.add("resume");
      }

      public final void onProgressUpdate(long current, long duration) {
         DrawAdTestBase.this.heard.add("progress " + current + "/" + duration);
      }

      public final void onVideoAdComplete() {
         DrawAdTestBase.this.heard.add("complete");
      }

      public final void onTitleClick(int type) {
         DrawAdTestBase.this.heard.add("title " + type);
      }

      public final void onDownload() {
         DrawAdTestBase.this.heard.add("download");
      }

      public final void onCancel() {
         DrawAdTestBase.this.heard.add("cancel");
      }
   }
}
