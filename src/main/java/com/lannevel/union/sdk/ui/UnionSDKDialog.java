/*
 * Builds AlertDialogs from string resources and routes each button to a listener the caller
 * supplies; the caller shows the dialog and decides what download or cancel does.
 */
package com.lannevel.union.sdk.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.adimpl.AdInfo;

/**
 * The library's dialogs.
 */
public final class UnionSDKDialog {
   private UnionSDKDialog() {
   }

   /**
    * Builds, without showing it, the dialog that asks to confirm the download of the ad's app.
    */
   public static Dialog showDownloadSureDialog(Context context, final OnDownloadDialogBtnClickListener listener, AdInfo info) {
      // A null info gives an empty app name; the message uses title, not defaultAppName.
      String appName = info == null ? "" : info.title;
      return new AlertDialog.Builder(context)
            .setTitle(R.string.download_dialog_title)
            .setMessage(context.getString(R.string.download_dialog_message, appName))
            .setPositiveButton(R.string.download_dialog_confirm, new DialogInterface.OnClickListener() {
               // AlertDialog dismisses itself after either button, so the listeners need not
               // dismiss it.
               public final void onClick(DialogInterface dialog, int which) {
                  listener.onDownload();
               }
            })
            .setNegativeButton(R.string.download_dialog_cancel, new DialogInterface.OnClickListener() {
               public final void onClick(DialogInterface dialog, int which) {
                  listener.onCancel();
               }
            })
            .create();
   }

   /**
    * Exactly one method runs per button press; dismissing the dialog with back or an outside touch
    * calls neither.
    */
   public interface OnDownloadDialogBtnClickListener {
      void onDownload();

      void onCancel();
   }
}
