/*
 * Wraps one draw video ad from one of four sources, tagged adx, tt, gdt or ks, and exposes it
 * through the UnionDrawVideoAd interface. Each constructor stores exactly one source object and
 * stamps createTime, which isValid and getCacheTime measure from. setInteractionListener is where
 * the view is built or requested and where the source's show, click, video and download callbacks
 * are wired to the caller's listeners and AdEventTracker. render only starts or replays what that
 * step prepared, so it must be called afterwards. One static CountDownTimer, shared by every
 * instance, drives the scene 1 countdown label; release cancels it with the animator and drops
 * listeners and views.
 */
package com.lannevel.union.sdk.adimpl;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.install.AdInstallRecorder;
import com.lannevel.union.sdk.report.AdEventTracker;
import com.lannevel.union.sdk.manager.AdManager;
import com.lannevel.union.sdk.ui.DrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.GDTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.KSDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.TTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.UnionSDKDialog;
import com.lannevel.union.sdk.utils.UIUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public final class UnionDrawVideoAdImpl implements UnionDrawVideoAd {
   /**
    * Milliseconds left on the scene 1 countdown. A play start sets it from adInfo.videoDuration
    * and each tick takes 1000 off it. Only the ks and gdt resume callbacks read it back, to
    * restart the timer from that point.
    */
   long remainingTime;
   /**
    * Animator for ll_ad_detail in the tt detail-card layout. render cancels and replaces it on
    * every call, and release cancels it.
    */
   private Animator detailAnimator;
   KSDrawVideoAdViewHolder ksViewHolder;
   /**
    * Static, so one timer is shared across all instances. A play start in any ad cancels a
    * countdown another ad started, and release on any instance stops whichever countdown is
    * running.
    */
   static CountDownTimer countDownTimer;
   /**
    * Slot the ad was loaded for. Every show callback passes it to AdManager.preloadDrawAdWf.
    */
   UnionAdSlot adSlot;
   /**
    * Set to adx, tt, gdt or ks by the constructor. Getters compare it ignoring case and also
    * require the matching source object or adInfo, so once release nulls a source field, that
    * source's branch falls through to the default value.
    */
   private String adSource;
   /**
    * Chooses the layout variant. For tt draw feed, 1, 2 and 3 select the tt layout and any other
    * value the detail-card layout. 1 adds the countdown and reward text, and 3 hides the info
    * block until it slides in after the show. The adx and tt express constructors leave it at 0.
    */
   int scene;
   /**
    * Wall-clock time of the last play start. Each pause callback reports the time elapsed since
    * then and resets it to 0.
    */
   long playStartTime = 0L;
   /**
    * Exactly one of these five source fields is set per instance, by the constructor whose
    * parameter type matches it.
    */
   private LiquidDrawVideoAd adxDrawAd;
   private KsDrawAd ksDrawAd;
   private NativeUnifiedADData gdtAdData;
   private TTDrawFeedAd ttDrawFeedAd;
   private TTNativeExpressAd ttExpressAd;
   /**
    * Caller's listener. setInteractionListener accepts a new one only while this is null, so a
    * second call is ignored. release clears it, which lets a later call build the view again.
    */
   InteractionListener interactionListener;
   UnionDrawVideoAd.CustomItemClickListener customItemClickListener;
   /**
    * Read at event time by every video callback and skipped when null, so a listener set after
    * setup still receives later events.
    */
   UnionDrawVideoAd.VideoListener videoListener;
   TTDrawVideoAdViewHolder ttViewHolder;
   private GDTDrawVideoAdViewHolder gdtViewHolder;
   /**
    * Created only in the tt detail-card branch of setInteractionListener. render dereferences it
    * on the same scene path, and the delayed callbacks check it for null because release clears
    * it.
    */
   DrawVideoAdViewHolder drawViewHolder;
   /**
    * Loader metadata: ids, title, cpm, videoDuration in milliseconds, validTime, package name. The
    * tt, ks and gdt getters read from it rather than from the source object.
    */
   AdInfo adInfo;
   /**
    * View built here for tt draw feed and gdt, and returned by getDrawView for those sources. adx,
    * tt express and ks views come straight from their source objects.
    */
   private View drawView;
   /**
    * Creation time in epoch milliseconds, the base for isValid and getCacheTime.
    */
   private long createTime = 0L;

   /**
    * scene is not read from the slot, so it keeps its default 0. The adx object supplies its own
    * view, title, id and duration.
    */
   public UnionDrawVideoAdImpl(LiquidDrawVideoAd adxAd, AdInfo info, UnionAdSlot slot) {
      this.adSource = "adx";
      this.adxDrawAd = adxAd;
      this.adInfo = info;
      this.createTime = System.currentTimeMillis();
      this.adSlot = slot;
   }

   /**
    * Only this constructor takes scene from the slot, so slot must be non-null here or getScene
    * throws.
    */
   public UnionDrawVideoAdImpl(TTDrawFeedAd ad, AdInfo info, UnionAdSlot slot) {
      this.adSource = "tt";
      this.ttDrawFeedAd = ad;
      this.adInfo = info;
      this.createTime = System.currentTimeMillis();
      this.adSlot = slot;
      this.scene = slot.getScene();
   }

   /**
    * scene is passed in explicitly here rather than read from the slot.
    */
   public UnionDrawVideoAdImpl(NativeUnifiedADData data, AdInfo info, int scene, UnionAdSlot slot) {
      this.adSource = "gdt";
      this.gdtAdData = data;
      this.adInfo = info;
      this.scene = scene;
      this.adSlot = slot;
      this.createTime = System.currentTimeMillis();
   }

   /**
    * scene stays 0. The view comes from getExpressAdView, and rendering happens inside the SDK
    * once setInteractionListener calls render on it.
    */
   public UnionDrawVideoAdImpl(TTNativeExpressAd ad, AdInfo info, UnionAdSlot slot) {
      this.adSource = "tt";
      this.ttExpressAd = ad;
      this.adInfo = info;
      this.createTime = System.currentTimeMillis();
      this.adSlot = slot;
   }

   /**
    * scene is passed in explicitly. The ks view is requested from the ad each time, using
    * whichever activity is current.
    */
   public UnionDrawVideoAdImpl(KsDrawAd ad, AdInfo info, int scene, UnionAdSlot slot) {
      this.adSource = "ks";
      this.ksDrawAd = ad;
      this.adInfo = info;
      this.scene = scene;
      this.createTime = System.currentTimeMillis();
      this.adSlot = slot;
   }

   /**
    * Only the gdt data object receives resume. For other sources this does nothing.
    */
   public final void resume() {
      if (this.gdtAdData != null) {
         this.gdtAdData.resume();
      }

   }

   /**
    * Calls destroy on the gdt and tt draw feed objects but keeps both references. By contrast,
    * release nulls the adx, tt draw feed and ks fields.
    */
   public final void destroy() {
      if (this.gdtAdData != null) {
         this.gdtAdData.destroy();
      }

      if (this.ttDrawFeedAd != null) {
         this.ttDrawFeedAd.destroy();
      }

   }

   public final String getSource() {
      return this.adSource;
   }

   /**
    * adx reads the id from its ad object, while tt, ks and gdt read adInfo.id. When no branch
    * matches, the result is the empty string.
    */
   public final String getId() {
      if ("adx".equalsIgnoreCase(this.adSource) && this.adxDrawAd != null) {
         return this.adxDrawAd.getId();
      } else if ("tt".equalsIgnoreCase(this.adSource) && this.adInfo != null) {
         return this.adInfo.id;
      } else if ("ks".equalsIgnoreCase(this.adSource) && this.adInfo != null) {
         return this.adInfo.id;
      } else {
         return "gdt".equalsIgnoreCase(this.adSource) && this.adInfo != null ? this.adInfo.id : "";
      }
   }

   /**
    * Tears the instance down. It destroys the adx and tt express objects, drops the tt draw feed
    * and ks references without calling destroy on them, clears holders and the built view, cancels
    * the animator and the shared timer, and nulls all three listeners. Afterwards the adx, tt draw
    * feed and ks branches of the getters return their defaults.
    */
   public final void release() {
      if (this.adxDrawAd != null) {
         this.adxDrawAd.destroy();
         this.adxDrawAd = null;
      }

      if (this.ttDrawFeedAd != null) {
         this.ttDrawFeedAd = null;
      }

      if (this.ttExpressAd != null) {
         this.ttExpressAd.destroy();
      }

      if (this.ksDrawAd != null) {
         this.ksDrawAd = null;
      }

      // Clearing the holder makes the pending end-of-animation and delayed button callbacks from
      // render skip their work, since each of them checks drawViewHolder for null.
      this.drawViewHolder = null;
      this.gdtViewHolder = null;
      this.drawView = null;
      if (this.detailAnimator != null) {
         this.detailAnimator.cancel();
         this.detailAnimator = null;
      }

      // The field is static, so this also stops a countdown that another instance started.
      if (countDownTimer != null) {
         countDownTimer.cancel();
         countDownTimer = null;
      }

      this.interactionListener = null;
      this.videoListener = null;
      this.customItemClickListener = null;
   }

   /**
    * For adx, posts startVideo to the main looper so it runs on the UI thread whichever thread
    * calls render. For tt draw feed in the detail-card layout, it resets and replays the detail
    * sequence. Every other source and scene does nothing here.
    */
   public final void render() {
      if ("adx".equalsIgnoreCase(this.adSource) && this.adxDrawAd != null) {
         // The Runnable reads adxDrawAd when it runs, after render has returned, not when the post
         // is made.
         new Handler(Looper.getMainLooper()).post(new Runnable() {
            public final void run() {
               UnionDrawVideoAdImpl.this.adxDrawAd.startVideo();
            }
         });
      } else {
         if ("tt".equalsIgnoreCase(this.adSource) && this.ttDrawFeedAd != null) {
            // Only the detail-card path, where scene is not 1, 2 or 3, has anything to replay. It
            // needs the drawViewHolder that setInteractionListener created on the same path.
            if (this.scene != 1 && this.scene != 2 && this.scene != 3) {
               // Animator.cancel also calls onAnimationEnd, which shows the card and starts its
               // slide. The resets below run after that and hide the card again, so a second
               // render starts from the same state as the first.
               if (this.detailAnimator != null) {
                  this.detailAnimator.cancel();
                  this.detailAnimator = null;
               }

               // Returns the UI to its starting state: button hidden and unselected, card hidden
               // and parked 1000 px to the left, detail block back at offset 0.
               this.drawViewHolder.btn_video_ad_action.setVisibility(View.GONE);
               this.drawViewHolder.rl_ad_detail_card.setVisibility(View.GONE);
               this.drawViewHolder.rl_ad_detail_card.setTranslationX(-1000.0F);
               this.drawViewHolder.rl_ad_detail_card.clearAnimation();
               this.drawViewHolder.ll_ad_detail.setTranslationX(0.0F);
               this.drawViewHolder.ll_ad_detail.clearAnimation();
               this.drawViewHolder.btn_video_ad_action.setSelected(false);
               // A fresh animator is loaded from the resource on every render and aimed at
               // ll_ad_detail. Its listener reveals the card at the end and times the button from
               // the start.
               this.detailAnimator = AnimatorInflater.loadAnimator(AdTool.getAdTool().getContext(), R.animator.draw_video_detail_anim);
               this.detailAnimator.setTarget(this.drawViewHolder.ll_ad_detail);
               this.detailAnimator.addListener(new Animator.AnimatorListener() {
                  public final void onAnimationCancel(Animator animator) {
                  }

                  // When the detail animation ends, the card becomes visible and slides from -1000
                  // to 0 over 300 ms. The cancel in release() ends it after the holder is cleared.
                  public final void onAnimationEnd(Animator animator) {
                     if (UnionDrawVideoAdImpl.this.drawViewHolder != null) {
                        UnionDrawVideoAdImpl.this.drawViewHolder.rl_ad_detail_card.setVisibility(View.VISIBLE);
                        UnionDrawVideoAdImpl.this.drawViewHolder.rl_ad_detail_card.animate().translationX(0.0F).setDuration(300L).start();
                     }
                  }

                  public final void onAnimationRepeat(Animator animator) {
                  }

                  // Both delays count from the animation start, not its end. The action button
                  // appears after 3 s and is set selected after 5 s, unless release() came first.
                  public final void onAnimationStart(Animator animator) {
                     // Handler() binds to the looper of the thread running the callback, and both
                     // posts are measured from that moment.
                     new Handler().postDelayed(new Runnable() {
                        public final void run() {
                           if (UnionDrawVideoAdImpl.this.drawViewHolder != null) {
                              UnionDrawVideoAdImpl.this.drawViewHolder.btn_video_ad_action.setVisibility(View.VISIBLE);
                           }
                        }
                     }, 3000L);
                     new Handler().postDelayed(new Runnable() {
                        public final void run() {
                           if (UnionDrawVideoAdImpl.this.drawViewHolder != null) {
                              UnionDrawVideoAdImpl.this.drawViewHolder.btn_video_ad_action.setSelected(true);
                           }
                        }
                     }, 5000L);
                  }
               });
               // Started only after the listener is attached, so onAnimationStart's delayed posts
               // are scheduled for this run.
               this.detailAnimator.start();
            }
         }
      }

   }

   public final AdInfo getAdInfo() {
      return this.adInfo;
   }

   /**
    * Checks sources in this order: the adx object's view, the stored tt draw feed view, the
    * express view, the ks view, then the stored gdt view. Returns null when nothing matches. The
    * tt draw feed and gdt views stay null until setInteractionListener has built them.
    */
   public final View getDrawView() {
      if ("adx".equalsIgnoreCase(this.adSource) && this.adxDrawAd != null) {
         return this.adxDrawAd.getView();
      } else if ("tt".equalsIgnoreCase(this.adSource) && this.ttDrawFeedAd != null) {
         return this.drawView;
      } else if ("tt".equalsIgnoreCase(this.adSource) && this.ttExpressAd != null) {
         return this.ttExpressAd.getExpressAdView();
      } else if ("ks".equalsIgnoreCase(this.adSource) && this.ksDrawAd != null) {
         // Asks the ks ad for its view on every call, passing the activity that is current at that
         // moment.
         return this.ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity());
      } else {
         return "gdt".equalsIgnoreCase(this.adSource) && this.gdtAdData != null ? this.drawView : null;
      }
   }

   /**
    * Valid for adInfo.validTime ms after creation, or 1,200,000 ms (20 minutes) when no positive
    * validTime is set. For example, with no validTime and creation at t=0, a check at t=1,199,999
    * passes and a check at t=1,200,000 fails.
    */
   public final boolean isValid() {
      long validTime;
      if (this.adInfo != null && this.adInfo.validTime > 0L) {
         validTime = this.adInfo.validTime;
      } else {
         validTime = 1200000L;
      }

      return System.currentTimeMillis() - this.createTime < validTime;
   }

   /**
    * Whole seconds since creation, truncated, so 59,999 ms gives "59" and 60,000 ms gives "60".
    */
   public final String getCacheTime() {
      return String.valueOf((System.currentTimeMillis() - this.createTime) / 1000L);
   }

   /**
    * Same dispatch as getId: adx asks its ad object, the other sources read adInfo.title, and the
    * empty string is the default.
    */
   public final String getTitle() {
      if ("adx".equalsIgnoreCase(this.adSource) && this.adxDrawAd != null) {
         return this.adxDrawAd.getTitle();
      } else if ("tt".equalsIgnoreCase(this.adSource) && this.adInfo != null) {
         return this.adInfo.title;
      } else if ("ks".equalsIgnoreCase(this.adSource) && this.adInfo != null) {
         return this.adInfo.title;
      } else {
         return "gdt".equalsIgnoreCase(this.adSource) && this.adInfo != null ? this.adInfo.title : "";
      }
   }

   public final void setVideoListener(UnionDrawVideoAd.VideoListener listener) {
      this.videoListener = listener;
   }

   public final void setCustomItemClickListener(UnionDrawVideoAd.CustomItemClickListener listener) {
      this.customItemClickListener = listener;
   }

   /**
    * Unlike getSource, reads the source string from adInfo and returns null when adInfo is unset.
    */
   public final String source() {
      return this.adInfo != null ? this.adInfo.source : null;
   }

   public final void setAdInfo(AdInfo info) {
      this.adInfo = info;
   }

   /**
    * Returns the string "0" rather than null when adInfo is missing.
    */
   public final String getCpm() {
      return this.adInfo != null ? this.adInfo.cpm : "0";
   }

   /**
    * -1 signals that no adInfo is present.
    */
   public final int getProType() {
      return this.adInfo == null ? -1 : this.adInfo.proType;
   }

   /**
    * Seconds. adx reports its own duration, while the others divide adInfo.videoDuration in ms by
    * 1000, so 15,500 gives 15.5. Returns 0 when nothing matches.
    */
   public final double getVideoDuration() {
      if ("adx".equalsIgnoreCase(this.adSource) && this.adxDrawAd != null) {
         return this.adxDrawAd.getDuration();
      } else if ("tt".equalsIgnoreCase(this.adSource) && this.adInfo != null) {
         return this.adInfo.videoDuration / 1000.0D;
      } else if ("ks".equalsIgnoreCase(this.adSource) && this.adInfo != null) {
         return this.adInfo.videoDuration / 1000.0D;
      } else {
         return "gdt".equalsIgnoreCase(this.adSource) && this.adInfo != null ? this.adInfo.videoDuration / 1000.0D : 0.0D;
      }
   }

   public final String getWfSort() {
      return this.adInfo == null ? "" : this.adInfo.wfSort;
   }

   /**
    * This is where the ad view gets built. The first call stores the listener, then by source it
    * renders adx, inflates and binds a tt draw feed layout, builds the gdt view, starts tt express
    * rendering, or hands over the ks view. It also wires every source callback. Later calls made
    * while a listener is still set do nothing at all.
    */
   public final void setInteractionListener(final InteractionListener listener) {
      if (this.interactionListener == null) {
         this.interactionListener = listener;
         if ("adx".equalsIgnoreCase(this.adSource) && this.adxDrawAd != null) {
            // For adx only onRenderSuccess is forwarded; show, click and fail stop here. The
            // wrapper calls the listener argument it captured, not the field, so release clearing
            // the field does not stop it.
            this.adxDrawAd.setInteractionListener(new LiquidDrawVideoAd.InteractionListener() {
               public final void onAdShow(View view, int type) {
               }

               public final void onAdClicked(View view, int type) {
               }

               public final void onRenderSuccess(View view, float width, float height) {
                  listener.onRenderSuccess(view, width, height);
               }

               public final void onRenderFail(View view, String message, int code) {
               }
            });
            // render is called after the wrapper is attached, so the success event reaches the
            // caller through it.
            this.adxDrawAd.render();
         } else {
            if ("tt".equalsIgnoreCase(this.adSource) && this.ttDrawFeedAd != null) {
               View view = null;
               // Scenes 1, 2 and 3 take the tt layout in the else branch. Every other scene value
               // builds the detail-card layout here.
               if (this.scene != 1 && this.scene != 2 && this.scene != 3) {
                  if (this.ttDrawFeedAd != null) {
                     Context context = AdUnionTool.getAdTool().getContext();
                     this.ttDrawFeedAd.setCanInterruptVideoPlay(true);
                     // Inflated with a null parent, so the layout's root params apply only once
                     // the caller attaches the view.
                     view = LayoutInflater.from(context).inflate(R.layout.listitem_ad_draw_video, null);
                     this.drawViewHolder = new DrawVideoAdViewHolder(view);
                     this.drawViewHolder.video_layout.setVisibility(View.VISIBLE);
                     // getAdView is the SDK's video view. It replaces whatever video_layout holds
                     // further down.
                     View adView = this.ttDrawFeedAd.getAdView();
                     this.ttDrawFeedAd.setCanInterruptVideoPlay(true);
                     // The header avatar and the app icon both load the ad's icon URL through
                     // Glide. Without an icon URL, both fall back to the ad logo bitmap.
                     if (this.ttDrawFeedAd.getIcon() != null && this.ttDrawFeedAd.getIcon().getImageUrl() != null) {
                        Glide.with(context).load(this.ttDrawFeedAd.getIcon().getImageUrl()).into(this.drawViewHolder.iv_head_icon);
                        Glide.with(context).load(this.ttDrawFeedAd.getIcon().getImageUrl()).into(this.drawViewHolder.iv_app_icon);
                     } else {
                        this.drawViewHolder.iv_head_icon.setImageBitmap(this.ttDrawFeedAd.getAdLogo());
                        this.drawViewHolder.iv_app_icon.setImageBitmap(this.ttDrawFeedAd.getAdLogo());
                     }

                     // The cover image is loaded only when a URL exists; otherwise img_thumb keeps
                     // its layout default.
                     if (this.ttDrawFeedAd.getVideoCoverImage() != null && this.ttDrawFeedAd.getVideoCoverImage().getImageUrl() != null) {
                        Glide.with(context).load(this.ttDrawFeedAd.getVideoCoverImage().getImageUrl()).into(this.drawViewHolder.img_thumb);
                     }

                     // Title and description each go to two views, the header line and the detail
                     // card.
                     this.drawViewHolder.user_nick_name.setText(this.ttDrawFeedAd.getTitle());
                     this.drawViewHolder.tv_app_name.setText(this.ttDrawFeedAd.getTitle());
                     this.drawViewHolder.tv_desc.setText(this.ttDrawFeedAd.getDescription());
                     this.drawViewHolder.tv_app_desc.setText(this.ttDrawFeedAd.getDescription());
                     // append the ad logo as an image span after the description
                     Drawable logoDrawable = context.getResources().getDrawable(R.mipmap.draw_video_ad_logo_icon);
                     // A 28 x 16 dp box converted by dipToPx. At density 3.0 that is 84 x 48 px.
                     logoDrawable.setBounds(0, 0, dipToPx(context, 28.0F), dipToPx(context, 16.0F));
                     ImageSpan logoSpan = new ImageSpan(logoDrawable);
                     // Characters 1 to 3 ("ad") are drawn as the logo image, and the leading space
                     // separates it from the description text.
                     SpannableString logoText = new SpannableString(" ad");
                     logoText.setSpan(logoSpan, 1, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                     this.drawViewHolder.tv_desc.append(logoText);
                     // Clearing the container first leaves only the SDK's video view in it.
                     this.drawViewHolder.video_layout.removeAllViews();
                     this.drawViewHolder.video_layout.addView(adView);
                     // Progress bar maximum in milliseconds. A 15.5 s video gives 15,500, and the
                     // int cast truncates any fraction of a millisecond.
                     int durationMillis = (int)(this.ttDrawFeedAd.getVideoDuration() * 1000.0D);
                     this.drawViewHolder.pb_ad.setMax(durationMillis);
                     // Close slides the card back to -1000 over 300 ms. The detail block slides
                     // back to 0 only if the card actually reached -1000, so an interrupted slide
                     // leaves the block where it is.
                     this.drawViewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View clicked) {
                           UnionDrawVideoAdImpl.this.drawViewHolder.rl_ad_detail_card.animate().translationX(-1000.0F).setDuration(300L).setListener(new Animator.AnimatorListener() {
                              public final void onAnimationCancel(Animator animator) {
                              }

                              public final void onAnimationEnd(Animator animator) {
                                 // An exact float compare: the value equals -1000 only when the
                                 // card's slide ran to completion.
                                 if (UnionDrawVideoAdImpl.this.drawViewHolder.rl_ad_detail_card.getTranslationX() == -1000.0F) {
                                    UnionDrawVideoAdImpl.this.drawViewHolder.ll_ad_detail.animate().translationX(0.0F).setDuration(300L).start();
                                 }

                              }

                              public final void onAnimationRepeat(Animator animator) {
                              }

                              public final void onAnimationStart(Animator animator) {
                              }
                           }).start();
                        }
                     });
                     // The card's action text is selected at once, whereas render selects
                     // btn_video_ad_action only after its 5 s delay.
                     this.drawViewHolder.tv_video_ad_action.setSelected(true);
                     // When the button text equals the view_detail string, both labels get " >"
                     // appended. Any other text is shown unchanged.
                     if (context.getResources().getString(R.string.view_detail).equals(this.ttDrawFeedAd.getButtonText())) {
                        this.drawViewHolder.btn_video_ad_action.setText(this.ttDrawFeedAd.getButtonText() + " >");
                        this.drawViewHolder.tv_video_ad_action.setText(this.ttDrawFeedAd.getButtonText() + " >");
                     } else {
                        this.drawViewHolder.btn_video_ad_action.setText(this.ttDrawFeedAd.getButtonText());
                        this.drawViewHolder.tv_video_ad_action.setText(this.ttDrawFeedAd.getButtonText());
                     }

                     // The click list ends up holding the container, the action button and the
                     // card text. creativeViews is created between the adds but never receives a
                     // view.
                     List<View> clickViews = new ArrayList<>();
                     clickViews.add(this.drawViewHolder.layout_container_ad);
                     List<View> creativeViews = new ArrayList<>();
                     clickViews.add(this.drawViewHolder.btn_video_ad_action);
                     clickViews.add(this.drawViewHolder.tv_video_ad_action);
                     // Each SDK show calls the caller, then show and impression tracking, then a
                     // preload for this slot. onAdClicked is left empty, so clicks are tracked
                     // only through onAdCreativeClick.
                     this.ttDrawFeedAd.registerViewForInteraction(this.drawViewHolder.layout_container_ad, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                        public final void onAdCreativeClick(View clicked, TTNativeAd ad) {
                           AdEventTracker.onAdClick(UnionDrawVideoAdImpl.this.adInfo);
                           if (UnionDrawVideoAdImpl.this.interactionListener != null) {
                              UnionDrawVideoAdImpl.this.interactionListener.onAdClick(clicked, 0);
                           }

                        }

                        public final void onAdShow(TTNativeAd ad) {
                           if (UnionDrawVideoAdImpl.this.interactionListener != null) {
                              // The SDK's show callback carries no view, so the caller receives
                              // null and type 0.
                              UnionDrawVideoAdImpl.this.interactionListener.onAdShow(null, 0);
                           }

                           AdEventTracker.onAdShow(UnionDrawVideoAdImpl.this.adInfo);
                           AdEventTracker.onAdImpression(UnionDrawVideoAdImpl.this.adInfo);
                           AdManager.getInstance().preloadDrawAdWf(UnionDrawVideoAdImpl.this.adSlot);
                        }

                        public final void onAdClicked(View clicked, TTNativeAd ad) {
                        }
                     });
                     // Every video event goes to videoListener when one is set. Start also stamps
                     // playStartTime, pause reports elapsed play time, and complete and error are
                     // tracked as well.
                     this.ttDrawFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                        public final void onVideoAdStartPlay(TTFeedAd ad) {
                           UnionDrawVideoAdImpl.this.playStartTime = System.currentTimeMillis();
                           if (UnionDrawVideoAdImpl.this.videoListener != null) {
                              UnionDrawVideoAdImpl.this.videoListener.onVideoAdStartPlay();
                           }

                        }

                        public final void onVideoAdPaused(TTFeedAd ad) {
                           // Reports the span since the last start, then zeroes the stamp. A start
                           // at 10,000 and a pause at 14,500 report 4,500 ms.
                           AdEventTracker.reportVideoPause(UnionDrawVideoAdImpl.this.adInfo, System.currentTimeMillis() - UnionDrawVideoAdImpl.this.playStartTime);
                           UnionDrawVideoAdImpl.this.playStartTime = 0L;
                           if (UnionDrawVideoAdImpl.this.videoListener != null) {
                              UnionDrawVideoAdImpl.this.videoListener.onVideoAdPaused();
                           }

                        }

                        public final void onVideoError(int errorCode, int extraCode) {
                           if (UnionDrawVideoAdImpl.this.videoListener != null) {
                              UnionDrawVideoAdImpl.this.videoListener.onVideoError(errorCode, extraCode);
                           }

                           // Reported under code 60009 with detail errorCode:extraCode, so 3 and
                           // -1 give "3:-1".
                           AdEventTracker.reportError(UnionDrawVideoAdImpl.this.adInfo.adId, "tt", 60009, errorCode + ":" + extraCode);
                        }

                        public final void onProgressUpdate(long current, long duration) {
                           if (UnionDrawVideoAdImpl.this.videoListener != null) {
                              UnionDrawVideoAdImpl.this.videoListener.onProgressUpdate(current, duration);
                           }

                        }

                        public final void onVideoLoad(TTFeedAd ad) {
                           if (UnionDrawVideoAdImpl.this.videoListener != null) {
                              UnionDrawVideoAdImpl.this.videoListener.onVideoLoad();
                           }

                        }

                        public final void onVideoAdComplete(TTFeedAd ad) {
                           AdEventTracker.onVideoComplete(UnionDrawVideoAdImpl.this.adInfo);
                           if (UnionDrawVideoAdImpl.this.videoListener != null) {
                              UnionDrawVideoAdImpl.this.videoListener.onVideoAdComplete();
                           }

                        }

                        public final void onVideoAdContinuePlay(TTFeedAd ad) {
                           if (UnionDrawVideoAdImpl.this.videoListener != null) {
                              UnionDrawVideoAdImpl.this.videoListener.onVideoAdContinuePlay();
                           }

                        }
                     });
                     // interaction type 4: app download ad
                     if (this.ttDrawFeedAd.getInteractionType() == 4) {
                        // Each listener keeps its own two flags, so start and finish are tracked
                        // at most once per registered listener even when the SDK repeats those
                        // callbacks.
                        this.ttDrawFeedAd.setDownloadListener(new TTAppDownloadListener() {
                           private boolean downloadFinished;
                           private boolean downloadStarted;

                           public final void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
                           }

                           public final void onInstalled(String fileName, String appName) {
                           }

                           public final void onIdle() {
                           }

                           public final void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
                              // Only the first active-download callback is tracked; the flag
                              // suppresses the repeats.
                              if (!this.downloadStarted) {
                                 Log.d("UAD_LOG", "头条Draw视频流广告(自渲染)下载开始");
                                 AdEventTracker.onDownloadStart(UnionDrawVideoAdImpl.this.adInfo);
                                 this.downloadStarted = true;
                              }

                           }

                           public final void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
                              Log.d("UAD_LOG", "头条Draw视频流广告(自渲染)下载出错");
                           }

                           public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
                              // Tracks the finish once, then records the package name with adInfo
                              // in AdInstallRecorder. Without adInfo, only the tracker call runs.
                              if (!this.downloadFinished) {
                                 Log.d("UAD_LOG", "头条Draw视频流广告(自渲染)下载完成");
                                 AdEventTracker.onDownloadFinish(UnionDrawVideoAdImpl.this.adInfo);
                                 if (UnionDrawVideoAdImpl.this.adInfo != null) {
                                    String packageName = UnionDrawVideoAdImpl.this.adInfo.packageName;
                                    Log.d("UAD_LOG", "准备安装头条Draw视频流广告(自渲染) " + String.valueOf(packageName));
                                    AdInstallRecorder.recordInstall(packageName, UnionDrawVideoAdImpl.this.adInfo);
                                 }

                                 this.downloadFinished = true;
                              }

                           }
                        });
                     }
                  }
               } else if (this.ttDrawFeedAd != null) {
                  // Declared final so the title click handler below can capture it.
                  final Context context = AdUnionTool.getAdTool().getContext();
                  this.ttDrawFeedAd.setCanInterruptVideoPlay(true);
                  view = LayoutInflater.from(context).inflate(R.layout.listitem_tt_ad_draw_video, null);
                  this.ttViewHolder = new TTDrawVideoAdViewHolder(view);
                  // Scene 3 starts with the info block hidden, and onAdShow slides it in later.
                  // Scenes 1 and 2 show it immediately.
                  if (this.scene == 3) {
                     this.ttViewHolder.adInfoContainer.setVisibility(View.GONE);
                  } else {
                     this.ttViewHolder.adInfoContainer.setVisibility(View.VISIBLE);
                  }

                  this.ttViewHolder.video_layout.setVisibility(View.VISIBLE);
                  View adView = this.ttDrawFeedAd.getAdView();
                  this.ttDrawFeedAd.setCanInterruptVideoPlay(true);
                  if (this.ttDrawFeedAd.getVideoCoverImage() != null && this.ttDrawFeedAd.getVideoCoverImage().getImageUrl() != null) {
                     Glide.with(context).load(this.ttDrawFeedAd.getVideoCoverImage().getImageUrl()).into(this.ttViewHolder.img_thumb);
                  }

                  this.ttViewHolder.ad_title.setText(this.ttDrawFeedAd.getTitle());
                  // The action label follows the interaction type: 4 gets the download text, every
                  // other type the landing text.
                  if (this.ttDrawFeedAd.getInteractionType() == 4) {
                     this.ttViewHolder.ad_action.setText(R.string.feed_ad_action_download);
                  } else {
                     this.ttViewHolder.ad_action.setText(R.string.feed_ad_action_landing);
                  }

                  // Only scene 1 shows the countdown label, and only when adInfo has a positive
                  // videoDuration. Its description is the fixed reward string, while other scenes
                  // show the ad title.
                  if (this.scene == 1) {
                     if (this.adInfo != null && this.adInfo.videoDuration > 0.0D) {
                        this.ttViewHolder.ad_video_time.setVisibility(View.VISIBLE);
                     } else {
                        this.ttViewHolder.ad_video_time.setVisibility(View.GONE);
                     }

                     this.ttViewHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
                  } else {
                     this.ttViewHolder.ad_video_time.setVisibility(View.GONE);
                     this.ttViewHolder.tv_ad_desc.setText(this.ttDrawFeedAd.getTitle());
                  }

                  // layout_container_ad and layoutAction are always click views. layoutTitle joins
                  // them only when the interaction type is not 4; for type 4 it gets the
                  // confirm-dialog handler instead.
                  List<View> clickViews = new ArrayList<>();
                  clickViews.add(this.ttViewHolder.layout_container_ad);
                  List<View> creativeViews = new ArrayList<>();
                  if (this.ttDrawFeedAd.getInteractionType() != 4) {
                     clickViews.add(this.ttViewHolder.layoutTitle);
                  } else {
                     // For type 4, tapping the title opens a confirm dialog rather than going to
                     // the SDK. Confirming calls performClick on layoutAction, which is registered
                     // as a click view below, and then notifies customItemClickListener.
                     this.ttViewHolder.layoutTitle.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View clicked) {
                           BLogger.d("UAD_LOG", "gdtAdViewHolder.layoutTitle click");
                           Dialog dialog = UnionSDKDialog.showDownloadSureDialog(context, new UnionSDKDialog.OnDownloadDialogBtnClickListener() {
                              public final void onDownload() {
                                 UnionDrawVideoAdImpl.this.ttViewHolder.layoutAction.performClick();
                                 if (UnionDrawVideoAdImpl.this.customItemClickListener != null) {
                                    UnionDrawVideoAdImpl.this.customItemClickListener.onDownload();
                                 }

                              }

                              public final void onCancel() {
                                 if (UnionDrawVideoAdImpl.this.customItemClickListener != null) {
                                    UnionDrawVideoAdImpl.this.customItemClickListener.onCancel();
                                 }

                              }
                           }, UnionDrawVideoAdImpl.this.adInfo);
                           // onTitleClick fires before the dialog is shown, and it fires even when
                           // the activity check below then keeps the dialog from showing.
                           if (UnionDrawVideoAdImpl.this.customItemClickListener != null) {
                              UnionDrawVideoAdImpl.this.customItemClickListener.onTitleClick(ttDrawFeedAd.getInteractionType());
                           }

                           // The dialog is shown only when a current activity exists and is
                           // neither destroyed nor finishing. It has already been created in any
                           // case.
                           if (UnionActivityUtils.getInstance().getCurrentActivity() != null && !UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed() && !UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {
                              dialog.show();
                           }

                        }
                     });
                  }

                  clickViews.add(this.ttViewHolder.layoutAction);
                  this.ttDrawFeedAd.registerViewForInteraction(this.ttViewHolder.layout_container_ad, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                     public final void onAdCreativeClick(View clicked, TTNativeAd ad) {
                        AdEventTracker.onAdClick(UnionDrawVideoAdImpl.this.adInfo);
                        if (UnionDrawVideoAdImpl.this.interactionListener != null) {
                           UnionDrawVideoAdImpl.this.interactionListener.onAdClick(clicked, 0);
                        }

                     }

                     public final void onAdShow(TTNativeAd ad) {
                        if (UnionDrawVideoAdImpl.this.interactionListener != null) {
                           UnionDrawVideoAdImpl.this.interactionListener.onAdShow(null, 0);
                        }

                        AdEventTracker.onAdShow(UnionDrawVideoAdImpl.this.adInfo);
                        AdEventTracker.onAdImpression(UnionDrawVideoAdImpl.this.adInfo);
                        AdManager.getInstance().preloadDrawAdWf(UnionDrawVideoAdImpl.this.adSlot);
                        // ttViewHolder is read when the show happens. Its adInfoContainer is the
                        // block that scene 3 hid at build time.
                        final RelativeLayout container = UnionDrawVideoAdImpl.this.ttViewHolder != null ? UnionDrawVideoAdImpl.this.ttViewHolder.adInfoContainer : null;

                        // in scene 3 the ad info slides in from the bottom a few seconds after showing
                        if (container != null) {
                           try {
                              if (UnionDrawVideoAdImpl.this.scene == 3) {
                                 container.postDelayed(new Runnable() {
                                    public final void run() {
                                       if (container != null) {
                                          // Relative to itself, the container starts
                                          // one full height below its place and rises into it over
                                          // 400 ms. It becomes visible 3000 + 500 = 3500 ms after
                                          // the show.
                                          final TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                                          slideIn.setDuration(400L);
                                          container.postDelayed(new Runnable() {
                                             public final void run() {
                                                container.setVisibility(View.VISIBLE);
                                                container.startAnimation(slideIn);
                                             }
                                          }, 500L);
                                       }

                                    }
                                 }, 3000L);
                              }
                           } catch (Exception e) {
                           }
                        }

                     }

                     public final void onAdClicked(View clicked, TTNativeAd ad) {
                     }
                  });
                  this.ttDrawFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                     public final void onVideoAdStartPlay(TTFeedAd ad) {
                        UnionDrawVideoAdImpl.this.playStartTime = System.currentTimeMillis();
                        if (UnionDrawVideoAdImpl.this.videoListener != null) {
                           UnionDrawVideoAdImpl.this.videoListener.onVideoAdStartPlay();
                        }

                        // The countdown runs only in scene 1 with a positive duration. Any running
                        // timer, from this instance or another, is cancelled first because the
                        // field is static.
                        if (UnionDrawVideoAdImpl.this.scene == 1 && UnionDrawVideoAdImpl.this.adInfo != null && UnionDrawVideoAdImpl.this.adInfo.videoDuration > 0.0D) {
                           if (UnionDrawVideoAdImpl.countDownTimer != null) {
                              UnionDrawVideoAdImpl.countDownTimer.cancel();
                              UnionDrawVideoAdImpl.countDownTimer = null;
                           }

                           // The long cast truncates fractional milliseconds, so 15,000.7 becomes
                           // 15,000.
                           UnionDrawVideoAdImpl.this.remainingTime = (long)UnionDrawVideoAdImpl.this.adInfo.videoDuration;
                           // Ticks every 1000 ms for remainingTime ms. Each tick takes 1000 off
                           // remainingTime and shows millisUntilFinished as whole seconds, so
                           // 14,600 left reads "14s". onFinish is empty, so the label keeps the
                           // last tick's value.
                           UnionDrawVideoAdImpl.countDownTimer = new CountDownTimer(UnionDrawVideoAdImpl.this.remainingTime, 1000L) {
                              public final void onFinish() {
                              }

                              public final void onTick(long millisUntilFinished) {
                                 try {
                                    UnionDrawVideoAdImpl.this.remainingTime = UnionDrawVideoAdImpl.this.remainingTime - 1000L;
                                    if (millisUntilFinished < 0L) {
                                       UnionDrawVideoAdImpl.this.ttViewHolder.ad_video_time.setText("0s");
                                    } else {
                                       UnionDrawVideoAdImpl.this.ttViewHolder.ad_video_time.setText(millisUntilFinished / 1000L + "s");
                                    }
                                 } catch (Exception e) {
                                 }

                                 // Logs every tick with the raw milliseconds left.
                                 BLogger.d("UAD_LOG", "downTime=" + millisUntilFinished);
                              }
                           };
                           UnionDrawVideoAdImpl.countDownTimer.start();
                        }

                     }

                     public final void onVideoAdPaused(TTFeedAd ad) {
                        AdEventTracker.reportVideoPause(UnionDrawVideoAdImpl.this.adInfo, System.currentTimeMillis() - UnionDrawVideoAdImpl.this.playStartTime);
                        UnionDrawVideoAdImpl.this.playStartTime = 0L;
                        if (UnionDrawVideoAdImpl.this.videoListener != null) {
                           UnionDrawVideoAdImpl.this.videoListener.onVideoAdPaused();
                        }

                        // Pause cancels the timer but keeps the reference. The tt continue
                        // callback does not restart it, so the label stays at its last value.
                        if (UnionDrawVideoAdImpl.countDownTimer != null) {
                           UnionDrawVideoAdImpl.countDownTimer.cancel();
                        }

                     }

                     public final void onVideoError(int errorCode, int extraCode) {
                        if (UnionDrawVideoAdImpl.this.videoListener != null) {
                           UnionDrawVideoAdImpl.this.videoListener.onVideoError(errorCode, extraCode);
                        }

                        // Same report as the other tt error path: code 60009 with
                        // errorCode:extraCode as the detail.
                        AdEventTracker.reportError(UnionDrawVideoAdImpl.this.adInfo.adId, "tt", 60009, errorCode + ":" + extraCode);
                     }

                     public final void onProgressUpdate(long current, long duration) {
                        if (UnionDrawVideoAdImpl.this.videoListener != null) {
                           UnionDrawVideoAdImpl.this.videoListener.onProgressUpdate(current, duration);
                        }

                     }

                     public final void onVideoLoad(TTFeedAd ad) {
                        if (UnionDrawVideoAdImpl.this.videoListener != null) {
                           UnionDrawVideoAdImpl.this.videoListener.onVideoLoad();
                        }

                     }

                     public final void onVideoAdComplete(TTFeedAd ad) {
                        AdEventTracker.onVideoComplete(UnionDrawVideoAdImpl.this.adInfo);
                        if (UnionDrawVideoAdImpl.this.videoListener != null) {
                           UnionDrawVideoAdImpl.this.videoListener.onVideoAdComplete();
                        }

                     }

                     public final void onVideoAdContinuePlay(TTFeedAd ad) {
                        if (UnionDrawVideoAdImpl.this.videoListener != null) {
                           UnionDrawVideoAdImpl.this.videoListener.onVideoAdContinuePlay();
                        }

                     }
                  });
                  // Same once-only download tracking as the detail-card branch, with its own pair
                  // of flags.
                  if (this.ttDrawFeedAd.getInteractionType() == 4) {
                     this.ttDrawFeedAd.setDownloadListener(new TTAppDownloadListener() {
                        private boolean downloadFinished;
                        private boolean downloadStarted;

                        public final void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
                        }

                        public final void onInstalled(String fileName, String appName) {
                        }

                        public final void onIdle() {
                        }

                        public final void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
                           if (!this.downloadStarted) {
                              Log.d("UAD_LOG", "头条Draw视频流广告(自渲染)下载开始");
                              AdEventTracker.onDownloadStart(UnionDrawVideoAdImpl.this.adInfo);
                              this.downloadStarted = true;
                           }

                        }

                        public final void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
                           Log.d("UAD_LOG", "头条Draw视频流广告(自渲染)下载出错");
                        }

                        public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
                           if (!this.downloadFinished) {
                              Log.d("UAD_LOG", "头条Draw视频流广告(自渲染)下载完成");
                              AdEventTracker.onDownloadFinish(UnionDrawVideoAdImpl.this.adInfo);
                              if (UnionDrawVideoAdImpl.this.adInfo != null) {
                                 String packageName = UnionDrawVideoAdImpl.this.adInfo.packageName;
                                 Log.d("UAD_LOG", "准备安装头条Draw视频流广告(自渲染) " + String.valueOf(packageName));
                                 AdInstallRecorder.recordInstall(packageName, UnionDrawVideoAdImpl.this.adInfo);
                              }

                              this.downloadFinished = true;
                           }

                        }
                     });
                  }

                  // The SDK's video view is added last, after every listener has been registered.
                  this.ttViewHolder.video_layout.removeAllViews();
                  this.ttViewHolder.video_layout.addView(adView);
               }

               // Both tt draw feed layouts end here. The built view is stored for getDrawView and
               // reported as rendered with width and height 0.
               this.drawView = view;
               this.interactionListener.onRenderSuccess(this.drawView, 0.0F, 0.0F);
            } else if ("gdt".equalsIgnoreCase(this.adSource) && this.gdtAdData != null) {
               // The gdt view is built synchronously and success is reported at once. This holds
               // even when binding inside createGdtView threw, because that exception was only
               // logged.
               this.drawView = this.createGdtView(this.gdtAdData);
               this.interactionListener.onRenderSuccess(this.drawView, 0.0F, 0.0F);
            } else if ("tt".equalsIgnoreCase(this.adSource) && this.ttExpressAd != null) {
               // The express listeners are attached before render(). Unlike the other branches,
               // success or failure reaches the caller only through onRenderSuccess or
               // onRenderFail.
               this.ttExpressAd.setCanInterruptVideoPlay(true);
               this.ttExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                  public final void onAdShow(View shown, int type) {
                     if (UnionDrawVideoAdImpl.this.interactionListener != null) {
                        UnionDrawVideoAdImpl.this.interactionListener.onAdShow(shown, type);
                     }

                     AdEventTracker.onAdShow(UnionDrawVideoAdImpl.this.adInfo);
                     AdEventTracker.onAdImpression(UnionDrawVideoAdImpl.this.adInfo);
                     AdManager.getInstance().preloadDrawAdWf(UnionDrawVideoAdImpl.this.adSlot);
                  }

                  public final void onAdClicked(View clicked, int type) {
                     if (UnionDrawVideoAdImpl.this.interactionListener != null) {
                        UnionDrawVideoAdImpl.this.interactionListener.onAdClick(clicked, type);
                     }

                     AdEventTracker.onAdClick(UnionDrawVideoAdImpl.this.adInfo);
                  }

                  // Forwards the rendered view with the width and height the SDK reports, unlike
                  // the 0 x 0 used for the tt draw feed.
                  public final void onRenderSuccess(View rendered, float width, float height) {
                     if (UnionDrawVideoAdImpl.this.interactionListener != null) {
                        UnionDrawVideoAdImpl.this.interactionListener.onRenderSuccess(rendered, width, height);
                     }

                  }

                  public final void onRenderFail(View rendered, String message, int code) {
                     if (UnionDrawVideoAdImpl.this.interactionListener != null) {
                        UnionDrawVideoAdImpl.this.interactionListener.onRenderFail(rendered, message, code);
                     }

                  }
               });
               this.ttExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                  public final void onVideoAdStartPlay() {
                     UnionDrawVideoAdImpl.this.playStartTime = System.currentTimeMillis();
                     if (UnionDrawVideoAdImpl.this.videoListener != null) {
                        UnionDrawVideoAdImpl.this.videoListener.onVideoAdStartPlay();
                     }

                  }

                  public final void onVideoAdPaused() {
                     AdEventTracker.reportVideoPause(UnionDrawVideoAdImpl.this.adInfo, System.currentTimeMillis() - UnionDrawVideoAdImpl.this.playStartTime);
                     UnionDrawVideoAdImpl.this.playStartTime = 0L;
                     if (UnionDrawVideoAdImpl.this.videoListener != null) {
                        UnionDrawVideoAdImpl.this.videoListener.onVideoAdPaused();
                     }

                  }

                  public final void onVideoError(int errorCode, int extraCode) {
                     if (UnionDrawVideoAdImpl.this.videoListener != null) {
                        UnionDrawVideoAdImpl.this.videoListener.onVideoError(errorCode, extraCode);
                     }

                     // Same 60009 report as the tt draw feed paths.
                     AdEventTracker.reportError(UnionDrawVideoAdImpl.this.adInfo.adId, "tt", 60009, errorCode + ":" + extraCode);
                  }

                  public final void onProgressUpdate(long current, long duration) {
                     if (UnionDrawVideoAdImpl.this.videoListener != null) {
                        UnionDrawVideoAdImpl.this.videoListener.onProgressUpdate(current, duration);
                     }

                  }

                  public final void onVideoLoad() {
                     if (UnionDrawVideoAdImpl.this.videoListener != null) {
                        UnionDrawVideoAdImpl.this.videoListener.onVideoLoad();
                     }

                  }

                  public final void onVideoAdComplete() {
                     AdEventTracker.onVideoComplete(UnionDrawVideoAdImpl.this.adInfo);
                     if (UnionDrawVideoAdImpl.this.videoListener != null) {
                        UnionDrawVideoAdImpl.this.videoListener.onVideoAdComplete();
                     }

                  }

                  public final void onVideoAdContinuePlay() {
                     if (UnionDrawVideoAdImpl.this.videoListener != null) {
                        UnionDrawVideoAdImpl.this.videoListener.onVideoAdContinuePlay();
                     }

                  }

                  public final void onClickRetry() {
                  }
               });
               // Same once-only download tracking as the draw feed listeners, with its own flags
               // and log tags.
               if (this.ttExpressAd.getInteractionType() == 4) {
                  this.ttExpressAd.setDownloadListener(new TTAppDownloadListener() {
                     private boolean downloadFinished;
                     private boolean downloadStarted;

                     public final void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
                     }

                     public final void onInstalled(String fileName, String appName) {
                     }

                     public final void onIdle() {
                     }

                     public final void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
                        if (!this.downloadStarted) {
                           Log.d("UAD_LOG", "头条Draw视频流广告(模版)下载开始");
                           AdEventTracker.onDownloadStart(UnionDrawVideoAdImpl.this.adInfo);
                           this.downloadStarted = true;
                        }

                     }

                     public final void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
                        Log.d("UAD_LOG", "头条Draw视频流广告(模版)下载出错");
                     }

                     public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (!this.downloadFinished) {
                           Log.d("UAD_LOG", "头条Draw视频流广告(模版)下载完成");
                           AdEventTracker.onDownloadFinish(UnionDrawVideoAdImpl.this.adInfo);
                           if (UnionDrawVideoAdImpl.this.adInfo != null) {
                              String packageName = UnionDrawVideoAdImpl.this.adInfo.packageName;
                              Log.d("UAD_LOG", "准备安装头条Draw视频流广告(模版) " + String.valueOf(packageName));
                              AdInstallRecorder.recordInstall(packageName, UnionDrawVideoAdImpl.this.adInfo);
                           }

                           this.downloadFinished = true;
                        }

                     }
                  });
               }

               // Rendering completes asynchronously, and its result arrives through the express
               // listener set above.
               this.ttExpressAd.render();
            } else if ("ks".equalsIgnoreCase(this.adSource) && this.ksDrawAd != null) {
               // ks reports success at once, sized to the screen width in dp and UIUtils.getHeight
               // of the current activity. It calls the listener argument, which at this point
               // equals the field. The ad's own callbacks are attached only after this.
               if (listener != null) {
                  float screenWidthDp = UIUtils.getScreenWidthDp(UnionActivityUtils.getInstance().getCurrentActivity());
                  float height = UIUtils.getHeight(UnionActivityUtils.getInstance().getCurrentActivity());
                  listener.onRenderSuccess(this.ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity()), screenWidthDp, height);
               }

               this.ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                  public final void onAdShow() {
                     if (UnionDrawVideoAdImpl.this.interactionListener != null) {
                        UnionDrawVideoAdImpl.this.interactionListener.onAdShow(null, 0);
                     }

                     AdEventTracker.onAdShow(UnionDrawVideoAdImpl.this.adInfo);
                     AdEventTracker.onAdImpression(UnionDrawVideoAdImpl.this.adInfo);
                     AdManager.getInstance().preloadDrawAdWf(UnionDrawVideoAdImpl.this.adSlot);
                  }

                  public final void onAdClicked() {
                     if (UnionDrawVideoAdImpl.this.interactionListener != null) {
                        UnionDrawVideoAdImpl.this.interactionListener.onAdClick(null, 0);
                     }

                     AdEventTracker.onAdClick(UnionDrawVideoAdImpl.this.adInfo);
                  }

                  // Stamps the play start and, for scene 1 with a positive duration, starts a
                  // fresh countdown the same way the tt path does. It writes into
                  // ksViewHolder.ad_video_time.
                  public final void onVideoPlayStart() {
                     UnionDrawVideoAdImpl.this.playStartTime = System.currentTimeMillis();
                     if (UnionDrawVideoAdImpl.this.videoListener != null) {
                        UnionDrawVideoAdImpl.this.videoListener.onVideoAdStartPlay();
                     }

                     BLogger.d("UAD_LOG", "onVideoPlayStart");
                     if (UnionDrawVideoAdImpl.this.scene == 1 && UnionDrawVideoAdImpl.this.adInfo != null && UnionDrawVideoAdImpl.this.adInfo.videoDuration > 0.0D) {
                        if (UnionDrawVideoAdImpl.countDownTimer != null) {
                           UnionDrawVideoAdImpl.countDownTimer.cancel();
                           UnionDrawVideoAdImpl.countDownTimer = null;
                        }

                        UnionDrawVideoAdImpl.this.remainingTime = (long)UnionDrawVideoAdImpl.this.adInfo.videoDuration;
                        UnionDrawVideoAdImpl.countDownTimer = new CountDownTimer(UnionDrawVideoAdImpl.this.remainingTime, 1000L) {
                           public final void onFinish() {
                           }

                           public final void onTick(long millisUntilFinished) {
                              try {
                                 UnionDrawVideoAdImpl.this.remainingTime = UnionDrawVideoAdImpl.this.remainingTime - 1000L;
                                 if (millisUntilFinished < 0L) {
                                    UnionDrawVideoAdImpl.this.ksViewHolder.ad_video_time.setText("0s");
                                 } else {
                                    UnionDrawVideoAdImpl.this.ksViewHolder.ad_video_time.setText(millisUntilFinished / 1000L + "s");
                                 }
                              } catch (Exception e) {
                              }

                              BLogger.d("UAD_LOG", "downTime=" + millisUntilFinished);
                           }
                        };
                        UnionDrawVideoAdImpl.countDownTimer.start();
                     }

                  }

                  // Reports the elapsed play time, resets the stamp, and cancels the shared timer
                  // without nulling it.
                  public final void onVideoPlayPause() {
                     BLogger.d("UAD_LOG", "onVideoPlayPause");
                     AdEventTracker.reportVideoPause(UnionDrawVideoAdImpl.this.adInfo, System.currentTimeMillis() - UnionDrawVideoAdImpl.this.playStartTime);
                     UnionDrawVideoAdImpl.this.playStartTime = 0L;
                     if (UnionDrawVideoAdImpl.this.videoListener != null) {
                        UnionDrawVideoAdImpl.this.videoListener.onVideoAdPaused();
                     }

                     if (UnionDrawVideoAdImpl.countDownTimer != null) {
                        UnionDrawVideoAdImpl.countDownTimer.cancel();
                     }

                  }

                  public final void onVideoPlayEnd() {
                     AdEventTracker.onVideoComplete(UnionDrawVideoAdImpl.this.adInfo);
                     if (UnionDrawVideoAdImpl.this.videoListener != null) {
                        UnionDrawVideoAdImpl.this.videoListener.onVideoAdComplete();
                     }

                  }

                  // The ks callback carries no codes, so a fixed pair of 403 and 403 is forwarded
                  // and reported as "403:403".
                  public final void onVideoPlayError() {
                     if (UnionDrawVideoAdImpl.this.videoListener != null) {
                        UnionDrawVideoAdImpl.this.videoListener.onVideoError(403, 403);
                     }

                     AdEventTracker.reportError(UnionDrawVideoAdImpl.this.adInfo.adId, "ks", 60009, "403:403");
                  }

                  // Restarts the countdown from remainingTime as lowered by earlier ticks. After 4
                  // ticks of a 15,000 ms run, 11,000 is left and the new timer runs 11 s. Skipped
                  // unless scene is 1 and time remains.
                  public final void onVideoPlayResume() {
                     BLogger.d("UAD_LOG", "onVideoPlayResume");
                     if (UnionDrawVideoAdImpl.this.videoListener != null) {
                        UnionDrawVideoAdImpl.this.videoListener.onVideoAdContinuePlay();
                     }

                     if (UnionDrawVideoAdImpl.this.scene == 1 && UnionDrawVideoAdImpl.this.adInfo != null && UnionDrawVideoAdImpl.this.remainingTime > 0L) {
                        if (UnionDrawVideoAdImpl.countDownTimer != null) {
                           UnionDrawVideoAdImpl.countDownTimer.cancel();
                           UnionDrawVideoAdImpl.countDownTimer = null;
                        }

                        UnionDrawVideoAdImpl.countDownTimer = new CountDownTimer(UnionDrawVideoAdImpl.this.remainingTime, 1000L) {
                           public final void onFinish() {
                           }

                           public final void onTick(long millisUntilFinished) {
                              try {
                                 UnionDrawVideoAdImpl.this.remainingTime = UnionDrawVideoAdImpl.this.remainingTime - 1000L;
                                 if (millisUntilFinished < 0L) {
                                    UnionDrawVideoAdImpl.this.ksViewHolder.ad_video_time.setText("0s");
                                 } else {
                                    UnionDrawVideoAdImpl.this.ksViewHolder.ad_video_time.setText(millisUntilFinished / 1000L + "s");
                                 }
                              } catch (Exception e) {
                              }

                              BLogger.d("UAD_LOG", "downTime=" + millisUntilFinished);
                           }
                        };
                        UnionDrawVideoAdImpl.countDownTimer.start();
                     }

                  }
               });
            }
         }
      }

   }

   /**
    * Rounds dp times density to the nearest pixel by adding 0.5 before truncating. 28 dp at
    * density 2.625 is 73.5, plus 0.5 gives 74.
    */
   private static int dipToPx(Context context, float dp) {
      return (int)(context.getResources().getDisplayMetrics().density * dp + 0.5F);
   }

   /**
    * Builds the gdt view. It inflates the layout, fills it by scene, binds the click lists with
    * bindAdToView, binds a media view for the video pattern, and attaches the event listener that
    * tracks show and click and refreshes action labels. Returns null only when adData is null.
    */
   private View createGdtView(final NativeUnifiedADData adData) {
      if (adData == null) {
         return null;
      } else {
         final Context context = AdUnionTool.getAdTool().getContext();
         View view = LayoutInflater.from(context).inflate(R.layout.listitem_gdt_ad_draw_video, null);
         this.gdtViewHolder = new GDTDrawVideoAdViewHolder(view);

         // Any exception while filling and binding is logged and swallowed. The view is still
         // returned, and the media and event listeners below are still attached.
         try {
            // Scene 3 hides the info block, to be slid in on exposure. Scene 1 forces it visible,
            // and scene 0 hides it again below.
            if (this.scene == 3) {
               this.gdtViewHolder.adInfoContainer.setVisibility(View.GONE);
            }

            // Only scene 1 gets the countdown label, shown when adInfo has a positive
            // videoDuration, and the fixed reward text. Every other scene shows the ad title
            // instead.
            if (this.scene == 1) {
               this.gdtViewHolder.adInfoContainer.setVisibility(View.VISIBLE);
               if (this.adInfo != null && this.adInfo.videoDuration > 0.0D) {
                  this.gdtViewHolder.ad_video_time.setVisibility(View.VISIBLE);
               } else {
                  this.gdtViewHolder.ad_video_time.setVisibility(View.GONE);
               }

               this.gdtViewHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
            } else {
               this.gdtViewHolder.ad_video_time.setVisibility(View.GONE);
               this.gdtViewHolder.tv_ad_desc.setText(adData.getTitle());
            }

            List<View> clickViews = new ArrayList<>();
            List<View> customClickViews = new ArrayList<>();
            // Scene 0 swaps the info block for the detail card. Every other scene uses the title
            // and action row.
            if (this.scene == 0) {
               this.gdtViewHolder.adInfoContainer.setVisibility(View.GONE);
               this.gdtViewHolder.rl_ad_detail_card.setVisibility(View.VISIBLE);
               // The app name comes from getAppMiitInfo, falling back to adInfo.defaultAppName
               // when that is absent or empty. With neither available, it stays the empty string.
               String appName = "";
               if (adData.getAppMiitInfo() != null) {
                  appName = adData.getAppMiitInfo().getAppName();
               }

               if (TextUtils.isEmpty(appName) && this.adInfo != null) {
                  appName = this.adInfo.defaultAppName;
               }

               this.gdtViewHolder.tv_app_name.setText(appName);
               this.gdtViewHolder.tv_app_desc.setText(adData.getTitle());
               this.gdtViewHolder.tv_video_ad_action.setText(adData.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
               // The icon is bound as a custom click view and the action text as a click view. The
               // close button only hides the card.
               customClickViews.add(this.gdtViewHolder.iv_app_icon);
               clickViews.add(this.gdtViewHolder.tv_video_ad_action);
               Glide.with(context).load(adData.getIconUrl()).into(this.gdtViewHolder.iv_app_icon);
               this.gdtViewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
                  public final void onClick(View clicked) {
                     UnionDrawVideoAdImpl.this.gdtViewHolder.rl_ad_detail_card.setVisibility(View.GONE);
                  }
               });
            } else {
               this.gdtViewHolder.ad_title.setText(adData.getTitle());
               this.gdtViewHolder.ad_action.setText(adData.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
               // Copied into adInfo, the same object the download dialog below receives.
               this.adInfo.iconUrl = adData.getIconUrl();
               // Non-app ads register the title row as a custom click view. App ads route it
               // through the confirm dialog instead.
               if (!adData.isAppAd()) {
                  customClickViews.add(this.gdtViewHolder.layoutTitle);
               } else {
                  this.gdtViewHolder.layoutTitle.setOnClickListener(new View.OnClickListener() {
                     public final void onClick(View clicked) {
                        Dialog dialog = UnionSDKDialog.showDownloadSureDialog(context, new UnionSDKDialog.OnDownloadDialogBtnClickListener() {
                           public final void onDownload() {
                              UnionDrawVideoAdImpl.this.gdtViewHolder.layoutAction.performClick();
                              if (UnionDrawVideoAdImpl.this.customItemClickListener != null) {
                                 UnionDrawVideoAdImpl.this.customItemClickListener.onDownload();
                              }

                           }

                           public final void onCancel() {
                              if (UnionDrawVideoAdImpl.this.customItemClickListener != null) {
                                 UnionDrawVideoAdImpl.this.customItemClickListener.onCancel();
                              }

                           }
                        }, UnionDrawVideoAdImpl.this.adInfo);
                        if (UnionDrawVideoAdImpl.this.customItemClickListener != null) {
                           // Passes the ad pattern type, whereas the tt path passes its
                           // interaction type.
                           UnionDrawVideoAdImpl.this.customItemClickListener.onTitleClick(adData.getAdPatternType());
                        }

                        if (UnionActivityUtils.getInstance().getCurrentActivity() != null && !UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed() && !UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {
                           dialog.show();
                        }

                     }
                  });
               }

               // In this branch layoutAction is always a click view, and the dialog's confirm
               // button clicks it.
               clickViews.add(this.gdtViewHolder.layoutAction);
            }

            // Binding comes after every view is filled, so the SDK receives the final click and
            // custom click lists.
            adData.bindAdToView(context, this.gdtViewHolder.layout_container_ad, null, clickViews, customClickViews);
         } catch (Exception e) {
            Log.d("uad", "gdtAdViewHolder.exception=" + e.getMessage());
         }

         // pattern type 2: video ad
         if (adData.getAdPatternType() == 2) {
            // Sets autoplay policy 1, sound on in the feed, muted on the detail page, and no
            // progress bar.
            VideoOption.Builder optionBuilder = new VideoOption.Builder();
            optionBuilder.setAutoPlayPolicy(1);
            optionBuilder.setAutoPlayMuted(false);
            optionBuilder.setDetailPageMuted(true);
            optionBuilder.setNeedProgressBar(false);
            adData.bindMediaView(this.gdtViewHolder.video_layout, optionBuilder.build(), new NativeADMediaListener() {
               public final void onVideoInit() {
               }

               public final void onVideoLoading() {
               }

               public final void onVideoReady() {
               }

               // The duration argument is ignored; only the load event is forwarded.
               public final void onVideoLoaded(int videoDuration) {
                  if (UnionDrawVideoAdImpl.this.videoListener != null) {
                     UnionDrawVideoAdImpl.this.videoListener.onVideoLoad();
                  }

               }

               public final void onVideoStart() {
                  UnionDrawVideoAdImpl.this.playStartTime = System.currentTimeMillis();
                  if (UnionDrawVideoAdImpl.this.videoListener != null) {
                     UnionDrawVideoAdImpl.this.videoListener.onVideoAdStartPlay();
                  }

                  // Same scene 1 countdown as the tt and ks paths, cancelling any shared timer
                  // first and writing into gdtViewHolder.ad_video_time.
                  if (UnionDrawVideoAdImpl.this.scene == 1 && UnionDrawVideoAdImpl.this.adInfo != null && UnionDrawVideoAdImpl.this.adInfo.videoDuration > 0.0D) {
                     if (UnionDrawVideoAdImpl.countDownTimer != null) {
                        UnionDrawVideoAdImpl.countDownTimer.cancel();
                        UnionDrawVideoAdImpl.countDownTimer = null;
                     }

                     UnionDrawVideoAdImpl.this.remainingTime = (long)UnionDrawVideoAdImpl.this.adInfo.videoDuration;
                     BLogger.d("UAD_LOG", "onVideoStart");
                     UnionDrawVideoAdImpl.countDownTimer = new CountDownTimer(UnionDrawVideoAdImpl.this.remainingTime, 1000L) {
                        public final void onFinish() {
                        }

                        public final void onTick(long millisUntilFinished) {
                           try {
                              UnionDrawVideoAdImpl.this.remainingTime = UnionDrawVideoAdImpl.this.remainingTime - 1000L;
                              if (millisUntilFinished < 0L) {
                                 UnionDrawVideoAdImpl.this.gdtViewHolder.ad_video_time.setText("0s");
                              } else {
                                 UnionDrawVideoAdImpl.this.gdtViewHolder.ad_video_time.setText(millisUntilFinished / 1000L + "s");
                              }
                           } catch (Exception e) {
                           }

                           BLogger.d("UAD_LOG", "downTime=" + millisUntilFinished);
                        }
                     };
                     UnionDrawVideoAdImpl.countDownTimer.start();
                  }

               }

               // Reports the elapsed play time, resets the stamp, and cancels the shared timer
               // without nulling it.
               public final void onVideoPause() {
                  AdEventTracker.reportVideoPause(UnionDrawVideoAdImpl.this.adInfo, System.currentTimeMillis() - UnionDrawVideoAdImpl.this.playStartTime);
                  UnionDrawVideoAdImpl.this.playStartTime = 0L;
                  if (UnionDrawVideoAdImpl.this.videoListener != null) {
                     UnionDrawVideoAdImpl.this.videoListener.onVideoAdPaused();
                  }

                  BLogger.d("UAD_LOG", "onVideoPause");
                  if (UnionDrawVideoAdImpl.countDownTimer != null) {
                     UnionDrawVideoAdImpl.countDownTimer.cancel();
                  }

               }

               public final void onVideoStop() {
               }

               // Both code arguments get getErrorCode. The report joins the code and the message,
               // so code 5 with message x gives "5:x".
               public final void onVideoError(AdError error) {
                  if (UnionDrawVideoAdImpl.this.videoListener != null) {
                     UnionDrawVideoAdImpl.this.videoListener.onVideoError(error.getErrorCode(), error.getErrorCode());
                  }

                  AdEventTracker.reportError(UnionDrawVideoAdImpl.this.adInfo.adId, "gdt", 60009, error.getErrorCode() + ":" + error.getErrorMsg());
               }

               // The timer's onFinish is empty, so completion is what sets the label to "0s".
               public final void onVideoCompleted() {
                  AdEventTracker.onVideoComplete(UnionDrawVideoAdImpl.this.adInfo);
                  if (UnionDrawVideoAdImpl.this.videoListener != null) {
                     UnionDrawVideoAdImpl.this.videoListener.onVideoAdComplete();
                  }

                  if (UnionDrawVideoAdImpl.this.gdtViewHolder.ad_video_time != null) {
                     UnionDrawVideoAdImpl.this.gdtViewHolder.ad_video_time.setText("0s");
                  }

               }

               // Unlike the ks resume, this does not check the scene. remainingTime stays 0 unless
               // a scene 1 countdown has run, so the restart still happens only in that case.
               public final void onVideoResume() {
                  if (UnionDrawVideoAdImpl.this.videoListener != null) {
                     UnionDrawVideoAdImpl.this.videoListener.onVideoAdContinuePlay();
                  }

                  BLogger.d("UAD_LOG", "onVideoResume");
                  if (UnionDrawVideoAdImpl.countDownTimer != null) {
                     UnionDrawVideoAdImpl.countDownTimer.cancel();
                     UnionDrawVideoAdImpl.countDownTimer = null;
                  }

                  if (UnionDrawVideoAdImpl.this.remainingTime > 0L) {
                     UnionDrawVideoAdImpl.countDownTimer = new CountDownTimer(UnionDrawVideoAdImpl.this.remainingTime, 1000L) {
                        public final void onFinish() {
                        }

                        public final void onTick(long millisUntilFinished) {
                           try {
                              UnionDrawVideoAdImpl.this.remainingTime = UnionDrawVideoAdImpl.this.remainingTime - 1000L;
                              if (millisUntilFinished < 0L) {
                                 UnionDrawVideoAdImpl.this.gdtViewHolder.ad_video_time.setText("0s");
                              } else {
                                 UnionDrawVideoAdImpl.this.gdtViewHolder.ad_video_time.setText(millisUntilFinished / 1000L + "s");
                              }
                           } catch (Exception e) {
                           }

                           BLogger.d("UAD_LOG", "downTime=" + millisUntilFinished);
                        }
                     };
                     UnionDrawVideoAdImpl.countDownTimer.start();
                  }

               }
            });
         }

         adData.setNativeAdEventListener(new NativeADEventListener() {
            // A later ad error reaches the caller as onRenderFail with a null view, even though
            // onRenderSuccess was already reported.
            public final void onADError(AdError error) {
               if (UnionDrawVideoAdImpl.this.interactionListener != null) {
                  UnionDrawVideoAdImpl.this.interactionListener.onRenderFail(null, error.getErrorMsg(), error.getErrorCode());
               }

            }

            // Exposure calls the caller, tracks show and impression, and preloads for this slot.
            // In scene 3 it then starts the delayed slide-in of the info block.
            public final void onADExposed() {
               if (UnionDrawVideoAdImpl.this.interactionListener != null) {
                  UnionDrawVideoAdImpl.this.interactionListener.onAdShow(null, 0);
               }

               AdEventTracker.onAdShow(UnionDrawVideoAdImpl.this.adInfo);
               AdEventTracker.onAdImpression(UnionDrawVideoAdImpl.this.adInfo);
               AdManager.getInstance().preloadDrawAdWf(UnionDrawVideoAdImpl.this.adSlot);
               final RelativeLayout container = UnionDrawVideoAdImpl.this.gdtViewHolder != null ? UnionDrawVideoAdImpl.this.gdtViewHolder.adInfoContainer : null;

               // in scene 3 the ad info slides in from the bottom a few seconds after exposure
               if (container != null) {
                  try {
                     if (UnionDrawVideoAdImpl.this.scene == 3) {
                        container.postDelayed(new Runnable() {
                           public final void run() {
                              if (container != null) {
                                 // Relative to itself, the container rises from one
                                 // full height below its place over 400 ms. It appears 3000 + 500
                                 // = 3500 ms after exposure.
                                 final TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                                 slideIn.setDuration(400L);
                                 container.postDelayed(new Runnable() {
                                    public final void run() {
                                       container.setVisibility(View.VISIBLE);
                                       container.startAnimation(slideIn);
                                    }
                                 }, 500L);
                              }

                           }
                        }, 3000L);
                     }

                  } catch (Exception e) {
                  }
               }
            }

            public final void onADClicked() {
               if (UnionDrawVideoAdImpl.this.interactionListener != null) {
                  UnionDrawVideoAdImpl.this.interactionListener.onAdClick(null, 0);
               }

               AdEventTracker.onAdClick(UnionDrawVideoAdImpl.this.adInfo);
            }

            // Refreshes the action labels from the app status. Non-app ads set only ad_action to
            // the landing text and return. App ads set both labels: 0 and 32 the download text, 1
            // the open text, 4 a prefix with getProgress() and a percent sign, 8 and 16 fixed
            // texts, and any other value the landing text.
            public final void onADStatusChanged() {
               try {
                  if (!adData.isAppAd()) {
                     UnionDrawVideoAdImpl.this.gdtViewHolder.ad_action.setText(R.string.feed_ad_action_landing);
                     return;
                  }

                  // The default label sits above cases 4, 8 and 16, but switch matching does not
                  // depend on that order, so only unlisted statuses reach the default.
                  switch(adData.getAppStatus()) {
                  case 0:
                  case 32:
                     UnionDrawVideoAdImpl.this.gdtViewHolder.ad_action.setText(R.string.feed_ad_action_download);
                     UnionDrawVideoAdImpl.this.gdtViewHolder.tv_video_ad_action.setText(R.string.feed_ad_action_download);
                     break;
                  case 1:
                     UnionDrawVideoAdImpl.this.gdtViewHolder.ad_action.setText(R.string.draw_ad_action_open);
                     UnionDrawVideoAdImpl.this.gdtViewHolder.tv_video_ad_action.setText(R.string.draw_ad_action_open);
                     break;
                  default:
                     UnionDrawVideoAdImpl.this.gdtViewHolder.ad_action.setText(R.string.feed_ad_action_landing);
                     UnionDrawVideoAdImpl.this.gdtViewHolder.tv_video_ad_action.setText(R.string.feed_ad_action_landing);
                     break;
                  case 4:
                     UnionDrawVideoAdImpl.this.gdtViewHolder.ad_action.setText("下载" + adData.getProgress() + "%");
                     UnionDrawVideoAdImpl.this.gdtViewHolder.tv_video_ad_action.setText("下载" + adData.getProgress() + "%");
                     break;
                  case 8:
                     UnionDrawVideoAdImpl.this.gdtViewHolder.ad_action.setText("安装");
                     UnionDrawVideoAdImpl.this.gdtViewHolder.tv_video_ad_action.setText("安装");
                     break;
                  case 16:
                     UnionDrawVideoAdImpl.this.gdtViewHolder.ad_action.setText("下载失败，重新下载");
                     UnionDrawVideoAdImpl.this.gdtViewHolder.tv_video_ad_action.setText("下载失败，重新下载");
                  }
               } catch (Exception e) {
               }

            }
         });
         // Returned even if filling or binding threw, so the caller always gets the inflated view.
         return view;
      }
   }
}
