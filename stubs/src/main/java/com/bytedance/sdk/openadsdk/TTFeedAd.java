// Stand-in for the tt ad SDK's feed ad (the ad SDK can't be had here): a self-rendered ad with a
// video. The video listener is kept in a public field for the example or a test to raise.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
   private final double videoDuration;
   private final TTImage videoCoverImage;
   public VideoAdListener videoAdListener;

   public TTFeedAd(Context context, String title, String description, String buttonText, int interactionType, String iconUrl, String coverUrl, double videoDuration) {
      super(context, title, description, buttonText, interactionType, iconUrl);
      this.videoCoverImage = coverUrl == null ? null : new TTImage(coverUrl);
      this.videoDuration = videoDuration;
   }

   public final double getVideoDuration() {
      return this.videoDuration;
   }

   public final TTImage getVideoCoverImage() {
      return this.videoCoverImage;
   }

   public final void setVideoAdListener(VideoAdListener listener) {
      this.videoAdListener = listener;
   }

   public interface VideoAdListener {
      void onVideoLoad(TTFeedAd ad);

      void onVideoError(int errorCode, int extraCode);

      void onVideoAdStartPlay(TTFeedAd ad);

      void onVideoAdPaused(TTFeedAd ad);

      void onVideoAdContinuePlay(TTFeedAd ad);

      void onProgressUpdate(long current, long duration);

      void onVideoAdComplete(TTFeedAd ad);
   }
}
