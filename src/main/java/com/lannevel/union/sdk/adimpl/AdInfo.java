/*
 * Plain mutable holder with public fields and no checks; AdManager fills only source and adId, and
 * readers such as the tracker and the dialog see null for anything left unset.
 */
package com.lannevel.union.sdk.adimpl;

/**
 * What the library knows of one ad: its ids, where it comes from, its price and sort, and its
 * times in milliseconds.
 */
public class AdInfo {
   public String id;
   public String adId;
   public String title;
   public String source;
   public String cpm;
   public int proType;
   public String wfSort;
   public double videoDuration;
   public long validTime;
   public String packageName;
   public String defaultAppName;
   public String iconUrl;
}
