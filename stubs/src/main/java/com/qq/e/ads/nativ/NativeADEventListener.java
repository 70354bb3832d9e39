// Stand-in for the gdt ad SDK's ad event listener (the ad SDK can't be had here).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
   void onADExposed();

   void onADClicked();

   void onADError(AdError error);

   void onADStatusChanged();
}
