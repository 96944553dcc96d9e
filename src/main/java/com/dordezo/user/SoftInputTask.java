package com.dordezo.user;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * Shows or hides the soft keyboard for one field, run later by a Timer.
 */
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
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager) this.editText.getContext().getSystemService("input_method");
        // Only "open" shows the keyboard; any other mode hides it.
        if (this.mode.equals("open")) {
            // Flag 2 is InputMethodManager.SHOW_FORCED.
            inputMethodManager.showSoftInput(this.editText, 2);
        } else {
            inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        }
    }
}
