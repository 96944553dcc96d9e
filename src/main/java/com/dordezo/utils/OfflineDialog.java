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

/**
 * Shows a non-cancelable message box that closes itself after 1.5 seconds.
 */
public final class OfflineDialog {
  /**
   * Only the latest dialog is kept here; each timer dismisses the dialog it was scheduled for.
   */
  static Dialog dialog;

  public static void show(final Context context, final String msg, final Display d) {
    dialog = new Dialog(context ,  R.style.AlertDialogStyle);
    final View LayoutView = LayoutInflater.from(context).inflate(R.layout.offline_dialog,null);
    final LinearLayout layout = (LinearLayout)LayoutView.findViewById(R.id.offline_ll);
    final TextView offline_msgTV = (TextView)LayoutView.findViewById(R.id.offline_msg);
    offline_msgTV.setText(msg);
    dialog.setContentView(LayoutView);
    dialog.setCancelable(false);
    // 80% of the display width wide and 20% of it tall: 1080 px gives 864 x 216.
    layout.setLayoutParams(new FrameLayout.LayoutParams((int)(d.getWidth() * 0.8),(int)(d.getWidth() * 0.2)));
    dialog.show();
    new Timer().schedule(new DismissDialogTask(dialog), 1500L);
  }
}
