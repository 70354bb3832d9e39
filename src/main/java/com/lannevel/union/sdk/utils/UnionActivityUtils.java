/*
 * The Activity lifecycle callbacks that init registers keep currentActivity up to date, so nothing
 * is tracked until AdUnionTool.init runs; getCurrentActivity may return null.
 */
package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks the app's current activity: the one last resumed, until it is destroyed.
 */
public final class UnionActivityUtils {
   private static final UnionActivityUtils INSTANCE = new UnionActivityUtils();
   /**
    * Set on resume and cleared on destroy. Pausing or stopping leaves it set, so a stopped
    * activity is still returned.
    */
   private Activity currentActivity;

   public static UnionActivityUtils getInstance() {
      return INSTANCE;
   }

   public final void init(Application application) {
      application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
         public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
         }

         public final void onActivityStarted(Activity activity) {
         }

         public final void onActivityResumed(Activity activity) {
            UnionActivityUtils.this.currentActivity = activity;
         }

         public final void onActivityPaused(Activity activity) {
         }

         public final void onActivityStopped(Activity activity) {
         }

         public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
         }

         public final void onActivityDestroyed(Activity activity) {
            // The identity check keeps a newer activity current when an older one is destroyed
            // later, e.g. A resumes, B resumes, A is destroyed: B stays current.
            if (UnionActivityUtils.this.currentActivity == activity) {
               UnionActivityUtils.this.currentActivity = null;
            }

         }
      });
   }

   public final Activity getCurrentActivity() {
      return this.currentActivity;
   }
}
