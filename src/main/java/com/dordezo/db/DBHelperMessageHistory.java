/*
 * Wraps a DBManage helper built from the given context; no queries run here.
 */
package com.dordezo.db;

import android.content.Context;

/**
 * 数据库操作
 */
public class DBHelperMessageHistory {
	
	private DBManage dbManage;
	
	/**
	 * 构造方法，初始化创建数据库对象
	 */
	public DBHelperMessageHistory(Context context){
		dbManage = new DBManage(context);
	}
	
}
