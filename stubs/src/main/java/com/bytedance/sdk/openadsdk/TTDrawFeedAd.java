// Stand-in for the tt ad SDK's draw feed ad (the ad SDK can't be had here).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
   public boolean canInterruptVideoPlay;

   public TTDrawFeedAd(Context context, String title, String description, String buttonText, int interactionType, String iconUrl, String coverUrl, double videoDuration) {
      super(context, title, description, buttonText, interactionType, iconUrl, coverUrl, videoDuration);
   }

   public final void setCanInterruptVideoPlay(boolean canInterrupt) {
      // Only stores the flag; nothing in this stub reads it.
      this.canInterruptVideoPlay = canInterrupt;
   }
}
