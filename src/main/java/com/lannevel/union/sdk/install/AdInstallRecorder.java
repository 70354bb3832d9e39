/*
 * Stores, under the package name and in private SharedPreferences, a JSON string of the ad's adId
 * and source; a second record for the same package overwrites the first.
 */
package com.lannevel.union.sdk.install;

import android.content.Context;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.adimpl.AdInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps, per package name, the ad through which the app was downloaded.
 */
public final class AdInstallRecorder {
   public static final String PREFS_NAME = "union_ad_install";

   private AdInstallRecorder() {
   }

   public static void recordInstall(String packageName, AdInfo info) {
      try {
         JSONObject record = new JSONObject();
         record.put("adId", info.adId);
         record.put("source", info.source);
         // info must be non-null, and AdUnionTool.init must have run to provide the context. A
         // null package becomes the key "null", and apply writes in the background.
         AdUnionTool.getAdTool().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(String.valueOf(packageName), record.toString()).apply();
      } catch (JSONException e) {
      }

   }
}
