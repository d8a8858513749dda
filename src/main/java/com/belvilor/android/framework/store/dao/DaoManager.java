/*
 * Caches one DAO per class, built by its no-argument constructor on first request, and opens the
 * SQLite file vertical_sxb.db as a writable database for Config.context, opening it again whenever
 * that context changes. Both methods are synchronized on the class, so concurrent callers share
 * one map and one open database. The helper's create and upgrade hooks do nothing, because each
 * DAO creates its own table.
 */
package com.belvilor.android.framework.store.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belvilor.android.framework.Config;

import java.util.HashMap;
import java.util.Map;

/** Hands out one DAO per class, all over one SQLite database. */
public class DaoManager {

	private static final Map<Class<?>, Object> daos = new HashMap<Class<?>, Object>();
	private static Context openedFor;
	private static SQLiteDatabase database;

	@SuppressWarnings("unchecked")
	public static synchronized <T> T getDao(Class<T> type) {
		Object dao = daos.get(type);
		if (dao == null) {
			try {
				dao = type.newInstance();
			} catch (Exception e) {
				throw new IllegalArgumentException(type.getName(), e);
			}
			daos.put(type, dao);
		}
		return (T) dao;
	}

	/** The database of the running application; reopened when the application changes. */
	static synchronized SQLiteDatabase getDatabase() {
		if (database == null || openedFor != Config.context) {
			openedFor = Config.context;
			database = new SQLiteOpenHelper(openedFor, "vertical_sxb.db", null, 1) {
				@Override
				public void onCreate(SQLiteDatabase db) {
				}

				@Override
				public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				}
			}.getWritableDatabase();
		}
		return database;
	}
}
