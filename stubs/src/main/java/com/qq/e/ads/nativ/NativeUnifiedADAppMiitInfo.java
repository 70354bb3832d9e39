// Stand-in for the gdt ad SDK's app info of an app ad (the ad SDK can't be had here).
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
   private final String appName;

   public NativeUnifiedADAppMiitInfo(String appName) {
      this.appName = appName;
   }

   public final String getAppName() {
      return this.appName;
   }
}
