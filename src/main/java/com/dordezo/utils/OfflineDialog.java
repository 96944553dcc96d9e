/*
 * Shows a message in a dialog that cannot be cancelled and has a fixed size, then closes it
 * automatically after 1.5 seconds from a Timer task.
 */
package com.dordezo.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

import java.util.Timer;

public final class OfflineDialog {
  /**
   * Only the latest dialog is kept here; each timer dismisses the dialog it was scheduled for.
   */
  static Dialog dialog;

  public static void show(final Context context, final String msg, final Display display) {
    dialog = new Dialog(context ,  R.style.AlertDialogStyle);
    final View layoutView = LayoutInflater.from(context).inflate(R.layout.offline_dialog,null);
    final LinearLayout layout = (LinearLayout)layoutView.findViewById(R.id.offline_ll);
    final TextView messageView = (TextView)layoutView.findViewById(R.id.offline_msg);
    messageView.setText(msg);
    dialog.setContentView(layoutView);
    // Because the dialog is not cancellable, neither the back key nor an outside touch closes it,
    // and only the scheduled task does.
    dialog.setCancelable(false);
    // Both sizes are taken from the display width, so on a screen 1080 pixels wide the content
    // area is 864 by 216 pixels.
    layout.setLayoutParams(new FrameLayout.LayoutParams((int)(display.getWidth() * 0.8),(int)(display.getWidth() * 0.2)));
    dialog.show();
    // Each call creates a new Timer, and with it a new background thread, which runs the dismiss
    // task once after 1500 ms.
    new Timer().schedule(new DismissDialogTask(dialog), 1500L);
  }
}
