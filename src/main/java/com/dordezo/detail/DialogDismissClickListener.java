/*
 * Click handler that dismisses the AlertDialog passed at construction, for whichever view it is
 * attached to.
 */
package com.dordezo.detail;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissClickListener implements android.view.View.OnClickListener {
    final HouseInformationZoom zoom;
    private final AlertDialog dialog;
    DialogDismissClickListener(HouseInformationZoom zoom, AlertDialog dialog) {
        this.zoom = zoom;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
