/*
 * Timer task that shows or hides the soft keyboard for one input field when it runs.
 */
package com.dordezo.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * 软键盘收缩切换任务
 * <p/>
 * <p/>用于软键盘的快速开启和收缩
 */
final class SoftInputToggleTask extends TimerTask {
    /**
     * 获取外部类对象
     */
    final AddBankActivity activity;

    /**
     * 输入框
     */
    private final EditText editText;

    /**
     * 操作动作标识 open : 打开，其他 : 关闭
     */
    private final String action;

    /**
     * A cmd of "open" shows the keyboard and any other value hides it; a null cmd throws when run
     * reaches equals.
     */
    SoftInputToggleTask(AddBankActivity mainActivity, EditText toggleEditText, String cmd) {
        activity = mainActivity;
        editText = toggleEditText;
        action = cmd;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (action.equals("open")) {
            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as the other
            // branch does.
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
