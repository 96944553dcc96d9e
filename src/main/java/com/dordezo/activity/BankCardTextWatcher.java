/*
 * Formats the bank card number field into groups of four characters separated by spaces as the
 * user types. The three callbacks share state in the order the framework calls them:
 * beforeTextChanged clears the buffer and counts existing spaces, onTextChanged copies in the new
 * text and decides whether to reformat, and afterTextChanged writes the spaced text back and
 * restores the cursor.
 */
package com.dordezo.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 文本变化监听器实现类
 * <p/>
 * <p/>用于获取输入框的文本变化，并对其格式做优化，以方便界面的显示
 */
final class BankCardTextWatcher implements TextWatcher {

	/**
	 * 外部类对象
	 */
    final AddBankActivity activity;

	/**
	 * 获取文本缓冲区
	 */
	private StringBuffer textBuffer;

	/**
	 * 最后一次文本长度
	 */
	int lastLength = 0;

	/**
	 * 当前的文本长度
	 */
	int currentLength = 0;

	/**
	 * 是否进行编辑
	 */
	boolean editing = false;

	/**
	 * 光标位置
	 */
	int cursorPosition = 0;

	/**
	 * 存储字符的缓冲区
	 */
	private char[] charBuffer;

	/**
	 * 空格数量
	 */
	int spaceCount = 0;

	/**
	 * 构造函数，初始化变量
	 *
	 * @param mainActivity 外部类对象
	 */
	BankCardTextWatcher(AddBankActivity mainActivity) {
        activity = mainActivity;
        textBuffer = new StringBuffer();
    }

	@Override
	public void afterTextChanged(Editable editable) {
		int index = 0;
		int spaceNum = 0;
		if (editing) {
			// 获取选择区域
			cursorPosition = activity.bankNumInput.getSelectionEnd();
			// All spaces are stripped first, so grouping starts from the bare characters.
			while (index < textBuffer.length()) {
				if (textBuffer.charAt(index) == ' ') {
					textBuffer.deleteCharAt(index);
				} else {
					index++;
				}
			}
			// Each inserted space lengthens the buffer, so spaces land at indexes 4, 9 and 14, and
			// 16 digits become "1234 5678 9012 3456".
			for (int i = 0; i < textBuffer.length(); i++) {
				if ((i + 1) % 5 == 0) {
					// 在指定位置添加空格
					textBuffer.insert(i, ' ');
					spaceNum++;
				}
			}
			// This moves the cursor past spaces added in this pass, for example typing a fifth
			// digit after "1234" gives "1234 5" and moves the cursor from 5 to 6.
			if (spaceNum > spaceCount) {
				cursorPosition = cursorPosition + spaceNum - spaceCount;
			}
			charBuffer = new char[textBuffer.length()];
			textBuffer.getChars(0, textBuffer.length(), charBuffer, 0);
			String textStr = textBuffer.toString();
			if (cursorPosition > textStr.length()) {
				cursorPosition = textStr.length();
			} else if (cursorPosition < 0) {
				cursorPosition = 0;
			}
			// 将修改的内容设上
            activity.bankNumInput.setText(textStr);
			Selection.setSelection(activity.bankNumInput.getText(),
					cursorPosition);
			editing = false;
			activity.bankNumInput.length();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		lastLength = s.length();
		// 内容清空
		if (textBuffer.length() > 0) {
			textBuffer.delete(0, textBuffer.length());
		}
		spaceCount = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ' ') {
				spaceCount++;
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (TextUtils.isEmpty(s)) {
            activity.bankNumInput.setHint("请输入银行卡号");
		}
		currentLength = s.length();
		textBuffer.append(s.toString());
		// 长度变化且超过3位时进入编辑，格式化设置文本时引起的回调不再进入
		if (currentLength != lastLength && currentLength > 3 && !editing) {
			editing = true;
		} else {
			editing = false;
		}
	}
}
