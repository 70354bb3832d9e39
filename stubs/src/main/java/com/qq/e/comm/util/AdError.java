// Stand-in for the gdt ad SDK's error (the ad SDK can't be had here): a code and a message.
package com.qq.e.comm.util;

public class AdError {
   private final int errorCode;
   private final String errorMsg;

   public AdError(int errorCode, String errorMsg) {
      this.errorCode = errorCode;
      this.errorMsg = errorMsg;
   }

   public final int getErrorCode() {
      return this.errorCode;
   }

   public final String getErrorMsg() {
      return this.errorMsg;
   }
}
