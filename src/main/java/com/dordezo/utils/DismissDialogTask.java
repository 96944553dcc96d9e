package com.dordezo.utils;

import java.util.TimerTask;

/**
 * Does nothing if the dialog is already gone or hidden.
 */
final class DismissDialogTask extends TimerTask {
  @Override
  public final void run() {
    if ((OfflineDialog.dialog != null) && (OfflineDialog.dialog.isShowing()))
      OfflineDialog.dialog.dismiss();
  }
}
