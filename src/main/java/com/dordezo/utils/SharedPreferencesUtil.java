/*
 * Wraps the private "hzf_user" preferences file and reuses one editor, created in the constructor,
 * for every write, committing synchronously.
 */
package com.dordezo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;

public class SharedPreferencesUtil {
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private String fileName = "hzf_user";
    private int mode = Context.MODE_PRIVATE;

	@SuppressLint("CommitPrefEdits")
	public SharedPreferencesUtil(Context context) {
		this.preferences = context.getSharedPreferences(this.fileName, this.mode);
		this.editor = preferences.edit();
	}

	public final String getString(String key) {
		// A missing key gives an empty string, not null.
		return this.preferences != null ? this.preferences.getString(key, "") : "";
	}

	public final void clearAll() {
		this.editor.clear();
		this.editor.commit();
	}

	public final void saveAll(Map<String, String> values) {
		Iterator<String> keys = values.keySet().iterator();
		while (keys.hasNext()) {
			String key = keys.next();
			this.editor.putString(key, values.get(key));
		}
		// All entries are put first and then committed once, so they are written together.
		this.editor.commit();
	}

}
