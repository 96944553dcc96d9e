package com.dordezo.utils;

import android.app.Dialog;

import java.util.TimerTask;

/**
 * Dismisses the dialog it was made for. Does nothing if the dialog is already gone or hidden.
 */
final class DismissDialogTask extends TimerTask {
  private final Dialog dialog;

  DismissDialogTask(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    if ((dialog != null) && (dialog.isShowing()))
      dialog.dismiss();
  }
}
