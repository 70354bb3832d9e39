// Stand-in for the gdt ad SDK's video options (the ad SDK can't be had here): what the builder
// was given.
package com.qq.e.ads.cfg;

public class VideoOption {
   public final int autoPlayPolicy;
   public final boolean autoPlayMuted;
   public final boolean detailPageMuted;
   public final boolean needProgressBar;

   VideoOption(Builder builder) {
      this.autoPlayPolicy = builder.autoPlayPolicy;
      this.autoPlayMuted = builder.autoPlayMuted;
      this.detailPageMuted = builder.detailPageMuted;
      this.needProgressBar = builder.needProgressBar;
   }

   public static class Builder {
      int autoPlayPolicy;
      boolean autoPlayMuted;
      boolean detailPageMuted;
      boolean needProgressBar;

      public final Builder setAutoPlayPolicy(int policy) {
         this.autoPlayPolicy = policy;
         return this;
      }

      public final Builder setAutoPlayMuted(boolean muted) {
         this.autoPlayMuted = muted;
         return this;
      }

      public final Builder setDetailPageMuted(boolean muted) {
         this.detailPageMuted = muted;
         return this;
      }

      public final Builder setNeedProgressBar(boolean need) {
         this.needProgressBar = need;
         return this;
      }

      public final VideoOption build() {
         return new VideoOption(this);
      }
   }
}
