/*
 * Defines the SQLite file and its one broker_message table: an auto-incrementing _id key plus
 * title, content and time, all stored as text.
 */
package com.dordezo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建数据库
 */
public class DBManage extends SQLiteOpenHelper {
	
	private static String databaseName = "HzfBrokerMessage.db";
	private static int databaseVersion = 1;
	private String createTableSql = "CREATE TABLE "
								   +"broker_message"
								   +" ("
								   +"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
								   +"message_title text,"
								   +"message_content text,"
								   +"message_time text"
								   +")";

	public DBManage(Context context) {
		// Because the version is 1, Android calls onCreate only when the database file does not
		// exist yet.
		super(context, databaseName, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createTableSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
}
