// Stand-in for the tt ad SDK's image type (the ad SDK can't be had here): an image url.
package com.bytedance.sdk.openadsdk;

public class TTImage {
   private final String imageUrl;

   public TTImage(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }
}
