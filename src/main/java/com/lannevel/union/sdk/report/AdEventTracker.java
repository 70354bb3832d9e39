/*
 * Each public method picks an event name. event starts a URI from the report address with that
 * name, adEvent adds the ad's fields, and send queues the finished URL on one background thread.
 * Requests go out one at a time in the order they were queued. The response code is only logged,
 * and any failure is logged and dropped.
 */
package com.lannevel.union.sdk.report;

import android.net.Uri;
import android.util.Log;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.adimpl.AdInfo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends each ad event to the report server given at init: one HTTP GET, off the main thread, that
 * names the event and the ad.
 */
public final class AdEventTracker {
   /**
    * A single worker keeps reports in send order, which the tests rely on when they match reports
    * in sequence.
    */
   private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

   private AdEventTracker() {
   }

   public static void onAdShow(AdInfo info) {
      report(info, "show");
   }

   public static void onAdImpression(AdInfo info) {
      report(info, "impression");
   }

   public static void onAdClick(AdInfo info) {
      report(info, "click");
   }

   public static void onVideoComplete(AdInfo info) {
      report(info, "video_complete");
   }

   public static void onDownloadStart(AdInfo info) {
      report(info, "download_start");
   }

   public static void onDownloadFinish(AdInfo info) {
      report(info, "download_finish");
   }

   public static void reportVideoPause(AdInfo info, long playedMillis) {
      // played follows the ad fields, e.g.
      // event=video_pause&adId=tt-slot&source=tt&id=tt-id&played=3000.
      send(adEvent(info, "video_pause").appendQueryParameter("played", String.valueOf(playedMillis)));
   }

   public static void reportError(String adId, String source, int code, String message) {
      // Takes the ids directly, so error reports carry no id parameter.
      send(event("error").appendQueryParameter("adId", adId).appendQueryParameter("source", source).appendQueryParameter("code", String.valueOf(code)).appendQueryParameter("message", message));
   }

   private static void report(AdInfo info, String event) {
      send(adEvent(info, event));
   }

   private static Uri.Builder event(String event) {
      // Reads the address on every call, so a later init changes where reports go;
      // appendQueryParameter encodes each value.
      return Uri.parse(AdUnionTool.getAdTool().getReportUrl()).buildUpon().appendQueryParameter("event", event);
   }

   private static Uri.Builder adEvent(AdInfo info, String event) {
      Uri.Builder builder = event(event);
      // With a null info only the event parameter is sent.
      if (info != null) {
         builder.appendQueryParameter("adId", info.adId).appendQueryParameter("source", info.source).appendQueryParameter("id", info.id);
      }

      return builder;
   }

   private static void send(Uri.Builder request) {
      // The URL is built on the caller's thread, and the Runnable captures only the finished
      // string.
      final String url = request.build().toString();
      EXECUTOR.execute(new Runnable() {
         public final void run() {
            try {
               HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
               connection.setConnectTimeout(5000);
               connection.setReadTimeout(5000);
               Log.d("UAD_LOG", "report " + url + " -> " + connection.getResponseCode());
               connection.disconnect();
            } catch (Exception e) {
               Log.d("UAD_LOG", "report failed: " + url + " " + e.getMessage());
            }

         }
      });
   }
}
