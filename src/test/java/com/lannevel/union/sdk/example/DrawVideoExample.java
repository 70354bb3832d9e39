/*
 * Drives ExampleActivity end to end. Its address goes in as the reportUrl extra, and the show, an
 * action-label tap and the video start are raised through the activity's package-private fields
 * before the received count is printed and the server stops.
 */
package com.lannevel.union.sdk.example;

import android.content.Intent;

import com.lannevel.report.ReportServer;
import com.lannevel.union.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the example screen under Robolectric: the tt stand-in shows the ad, the user taps its
 * action label, and the report server stand-in prints what it received.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawVideoExample {
   @Test
   public final void run() throws Exception {
      ReportServer server = ReportServer.start();
      Intent intent = new Intent().putExtra("reportUrl", server.getAddress());
      ExampleActivity screen = Robolectric.buildActivity(ExampleActivity.class, intent).setup().get();
      screen.feedAd.adInteractionListener.onAdShow(screen.feedAd);
      // The click comes from tapping the view found in the ad's layout, not from a raised
      // callback.
      screen.drawAd.getDrawView().findViewById(R.id.tv_video_ad_action).performClick();
      screen.feedAd.videoAdListener.onVideoAdStartPlay(screen.feedAd);
      System.out.println("reports received: " + server.await(3).size());
      server.stop();
   }
}
