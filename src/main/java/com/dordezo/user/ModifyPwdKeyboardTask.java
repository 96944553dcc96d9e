/*
 * TimerTask holding one UserModifyPwd, an EditText and an action word. When a Timer runs it, it
 * asks the input method manager of the target's context to show or hide the keyboard.
 */
package com.dordezo.user;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

// 显示或隐藏软键盘 / Shows or hides the soft keyboard
final class ModifyPwdKeyboardTask extends TimerTask {
    final UserModifyPwd owner;
    private final String action;
    private final EditText target;

    ModifyPwdKeyboardTask(UserModifyPwd pwd, EditText target, String action) {
        this.owner = pwd;
        this.target = target;
        this.action = action;
    }

    /**
     * Only "open" shows the keyboard, with flag 2 (SHOW_FORCED). Any other action hides it using
     * the target's window token.
     */
    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager)this.target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // action must not be null, because equals is called on it. The match is case-sensitive, so
        // "Open" hides the keyboard.
        if (this.action.equals("open")) {
            imm.showSoftInput(this.target, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(this.target.getWindowToken(), 0);
        }

    }
}
