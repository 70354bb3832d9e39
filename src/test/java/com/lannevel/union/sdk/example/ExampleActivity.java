/*
 * Builds and shows one draw video ad in onCreate, in a fixed order. The library is set up with the
 * reportUrl extra, and a tt draw feed ad is made with its content. The ad is wrapped with an
 * AdInfo and a scene-0 slot whose ids match, and gets this activity as both video and interaction
 * listener. It is then attached to the screen and rendered. Every callback only prints what it
 * heard. feedAd and drawAd are package-private so that code in the same package can raise the ad's
 * callbacks and reach its view.
 */
package com.lannevel.union.sdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.adimpl.AdInfo;
import com.lannevel.union.sdk.adimpl.UnionDrawVideoAdImpl;

/**
 * An app screen that shows one tt draw feed ad through the library and prints what it hears.
 */
public class ExampleActivity extends Activity implements UnionDrawVideoAd.InteractionListener, UnionDrawVideoAd.VideoListener {
   TTDrawFeedAd feedAd;
   UnionDrawVideoAd drawAd;

   protected final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // getStringExtra gives null when the extra is missing, and init is then called with null, as
      // AdManagerTest also does.
      AdUnionTool.getAdTool().init(this.getApplication(), this.getIntent().getStringExtra("reportUrl"));
      // What the tt SDK would have loaded for the slot.
      this.feedAd = new TTDrawFeedAd(this, "Example app", "A short video about the example app", "查看详情", 3, null, null, 15.0D);
      AdInfo info = new AdInfo();
      info.id = "example-ad";
      // adId names the same slot as the UnionAdSlot built below.
      info.adId = "example-slot";
      info.source = "tt";
      info.title = this.feedAd.getTitle();
      this.drawAd = new UnionDrawVideoAdImpl(this.feedAd, info, new UnionAdSlot("example-slot", 0));
      this.drawAd.setVideoListener(this);
      this.drawAd.setInteractionListener(this);
      FrameLayout screen = new FrameLayout(this);
      screen.addView(this.drawAd.getDrawView());
      this.setContentView(screen);
      this.drawAd.render();
   }

   /**
    * type is not used here; like every callback in this class, it only prints.
    */
   public final void onAdShow(View view, int type) {
      System.out.println("app heard: show");
   }

   public final void onAdClick(View view, int type) {
      System.out.println("app heard: click");
   }

   public final void onRenderSuccess(View view, float width, float height) {
      System.out.println("app heard: render success");
   }

   public final void onRenderFail(View view, String message, int code) {
      System.out.println("app heard: render failure " + code + " " + message);
   }

   public final void onVideoLoad() {
      System.out.println("app heard: video loaded");
   }

   public final void onVideoError(int errorCode, int extraCode) {
      System.out.println("app heard: video error " + errorCode + " " + extraCode);
   }

   public final void onVideoAdStartPlay() {
      System.out.println("app heard: video started");
   }

   public final void onVideoAdPaused() {
      System.out.println("app heard: video paused");
   }

   public final void onVideoAdContinuePlay() {
      System.out.println("app heard: video resumed");
   }

   public final void onProgressUpdate(long current, long duration) {
      System.out.println("app heard: progress " + current + "/" + duration);
   }

   public final void onVideoAdComplete() {
      System.out.println("app heard: video complete");
   }
}
