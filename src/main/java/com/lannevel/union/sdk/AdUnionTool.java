/*
 * Stores the Application and the report address for the rest of the library, and starts the
 * activity tracker and the adx AdTool. init must run before anything reads getContext or
 * getReportUrl, because both return null until then.
 */
package com.lannevel.union.sdk;

import android.app.Application;
import android.content.Context;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

/**
 * The library's start: the app calls init once with its Application and the address of the
 * server that receives the event reports.
 */
public final class AdUnionTool {
   private static final AdUnionTool INSTANCE = new AdUnionTool();
   private Context context;
   private String reportUrl;

   public static AdUnionTool getAdTool() {
      return INSTANCE;
   }

   public final void init(Application application, String reportUrl) {
      this.context = application;
      this.reportUrl = reportUrl;
      // Activity tracking starts here, so an activity that was already resumed before init is not
      // seen.
      UnionActivityUtils.getInstance().init(application);
      AdTool.getAdTool().init(application);
   }

   public final Context getContext() {
      return this.context;
   }

   public final String getReportUrl() {
      return this.reportUrl;
   }
}
