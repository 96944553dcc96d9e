/*
 * Timer task that opens or hides the soft keyboard for one text field.
 */
package com.dordezo.user;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

final class SoftInputTask extends TimerTask {
    final UserForgetStep3 activity;
    private final EditText editText;
    private final String mode;

    SoftInputTask(UserForgetStep3 userForgetStep3, EditText editText, String mode) {
        this.activity = userForgetStep3;
        this.editText = editText;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // The input method service is looked up through the field's own context.
        InputMethodManager inputMethodManager = (InputMethodManager) this.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the exact mode "open" shows the keyboard, forced. Any other string hides it, using
        // the field's window token.
        if (this.mode.equals("open")) {
            inputMethodManager.showSoftInput(this.editText, InputMethodManager.SHOW_FORCED);
        } else {
            inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        }
    }
}
