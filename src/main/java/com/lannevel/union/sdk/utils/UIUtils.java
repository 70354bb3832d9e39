/*
 * Converts display pixels to dp by dividing by density, e.g. 1080 px at density 3.0 gives 360 dp;
 * both methods return dp.
 */
package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen's size in dp.
 */
public final class UIUtils {
   private UIUtils() {
   }

   public static float getScreenWidthDp(Activity activity) {
      DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
      return metrics.widthPixels / metrics.density;
   }

   public static float getHeight(Activity activity) {
      DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
      return metrics.heightPixels / metrics.density;
   }
}
