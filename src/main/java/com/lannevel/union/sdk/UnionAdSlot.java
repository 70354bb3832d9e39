/*
 * Immutable pair of ad id and scene; AdManager keys its cache by the id, so slots that share an id
 * share one preloaded ad.
 */
package com.lannevel.union.sdk;

/**
 * The ad position that an app asks for: its ad id and the scene that it is shown in.
 */
public class UnionAdSlot {
   private final String adId;
   private final int scene;

   public UnionAdSlot(String adId, int scene) {
      this.adId = adId;
      this.scene = scene;
   }

   public final String getAdId() {
      return this.adId;
   }

   public final int getScene() {
      return this.scene;
   }
}
