/*
 * Hands every network's draw ad to the app through one type. The wrapper turns each network's own
 * callbacks into calls on the three nested listeners. Facts such as id, title, cpm and wfSort come
 * from the attached AdInfo when the network ad does not supply them.
 */
package com.lannevel.union.sdk;

import android.view.View;

import com.lannevel.union.sdk.adimpl.AdInfo;

/**
 * One draw-video feed ad, whatever its source. The app sets its listeners, adds getDrawView() to
 * the screen and calls render().
 */
public interface UnionDrawVideoAd {
   void resume();

   void destroy();

   void release();

   void render();

   String getSource();

   String getId();

   String getTitle();

   String getCpm();

   int getProType();

   String source();

   String getWfSort();

   /**
    * The tests expect seconds here: an AdInfo videoDuration of 15000 reads back as 15.0.
    */
   double getVideoDuration();

   AdInfo getAdInfo();

   void setAdInfo(AdInfo info);

   View getDrawView();

   /**
    * AdManager reuses a held ad only while this returns true.
    */
   boolean isValid();

   String getCacheTime();

   void setInteractionListener(InteractionListener listener);

   void setVideoListener(VideoListener listener);

   void setCustomItemClickListener(CustomItemClickListener listener);

   interface InteractionListener {
      void onAdShow(View view, int type);

      void onAdClick(View view, int type);

      void onRenderSuccess(View view, float width, float height);

      void onRenderFail(View view, String message, int code);
   }

   interface VideoListener {
      void onVideoLoad();

      void onVideoError(int errorCode, int extraCode);

      void onVideoAdStartPlay();

      void onVideoAdPaused();

      void onVideoAdContinuePlay();

      void onProgressUpdate(long current, long duration);

      void onVideoAdComplete();
   }

   interface CustomItemClickListener {
      void onTitleClick(int type);

      void onDownload();

      void onCancel();
   }
}
