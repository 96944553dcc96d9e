/*
 * Clears the password field when the user lifts a finger over the right edge, where the clear icon
 * is drawn, and consumes that touch.
 */
package com.dordezo.user;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

final class PasswordClearTouchListener implements View.OnTouchListener {
    final UserLogin owner;
    PasswordClearTouchListener(UserLogin login) {
        this.owner = login;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        // Only ACTION_UP is handled. Every other action returns false, so the field processes it
        // as usual.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The last 60 pixels of the view's width count as the icon. With width 300, the x
                // coordinate must be above 240.
                int clearBtnStartX = view.getWidth() - 60;
                int touchX = (int) event.getX();
                if (touchX > clearBtnStartX && !TextUtils.isEmpty(this.owner.pwdEdit.getText())) {
                    this.owner.pwdEdit.setText("");
                    // The event is passed to the field while its input type is TYPE_NULL, and then
                    // the saved type is put back, so the field keeps its original input type.
                    int originalInputType = this.owner.pwdEdit.getInputType();
                    this.owner.pwdEdit.setInputType(InputType.TYPE_NULL);
                    this.owner.pwdEdit.onTouchEvent(event);
                    this.owner.pwdEdit.setInputType(originalInputType);
                    handled = true;
                }
        }

        return handled;
    }
}
