/*
 * Clears the phone field when the user lifts a finger over its right edge, where the clear icon is
 * drawn.
 */
package com.dordezo.user;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

final class PhoneClearTouchListener implements View.OnTouchListener {
    final UserLogin owner;
    PhoneClearTouchListener(UserLogin login) {
        this.owner = login;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        // Any action other than ACTION_UP returns false, leaving the touch to the field.
        switch (event.getAction()) {
            // The rightmost 60 pixels count as the clear icon: with width
            // 400, x must exceed 340.
            case MotionEvent.ACTION_UP:
                int clearBtnStartX = view.getWidth() - 60;
                int touchX = (int) event.getX();
                // Nothing happens when the field is already empty, so a tap on that edge then
                // falls through unconsumed.
                if (touchX > clearBtnStartX && !TextUtils.isEmpty(this.owner.phoneEdit.getText())) {
                    this.owner.phoneEdit.setText("");
                    // The input type is saved, set to TYPE_NULL while the field handles the event,
                    // and then restored.
                    int originalInputType = this.owner.phoneEdit.getInputType();
                    this.owner.phoneEdit.setInputType(InputType.TYPE_NULL);
                    this.owner.phoneEdit.onTouchEvent(event);
                    this.owner.phoneEdit.setInputType(originalInputType);
                    // true consumes the touch so that it isn't handled a second time.
                    handled = true;
                }
        }

        return handled;
    }
}
