package com.belvilor.android.framework.store.dao;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores a model's public String, int, long and boolean fields as the columns of one table, with
 * an _id row key; key is the column that update and saveOrUpdate look rows up by.
 */
public abstract class AbstractDao<T> {

	private final Class<T> type;
	private final String table;
	private final String key;
	private final List<Field> fields = new ArrayList<Field>();
	private Object createdIn;

	protected AbstractDao(Class<T> type, String table, String key) {
		this.type = type;
		this.table = table;
		this.key = key;
		for (Field field : type.getFields()) {
			Class<?> c = field.getType();
			if (!Modifier.isStatic(field.getModifiers()) && !"_id".equals(field.getName())
					&& (c == String.class || c == int.class || c == long.class || c == boolean.class)) {
				fields.add(field);
			}
		}
	}

	private void createTable() {
		if (createdIn != DaoManager.getDatabase()) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
			for (Field field : fields) {
				sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
			}
			DaoManager.getDatabase().execSQL(sql.append(")").toString());
			createdIn = DaoManager.getDatabase();
		}
	}

	private ContentValues values(T model) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : fields) {
				Object value = field.get(model);
				values.put(field.getName(), value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value == null ? null : value.toString());
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	/** Inserts a new row; a model with a public long _id field gets the row's key. */
	public void save(T model) {
		createTable();
		long id = DaoManager.getDatabase().insert(table, null, values(model));
		try {
			type.getField("_id").setLong(model, id);
		} catch (Exception noRowKey) {
			// models without _id are written once and never looked up by row
		}
	}

	/** Changes the rows whose key column holds the model's key; returns how many changed. */
	public int update(T model) {
		createTable();
		try {
			String value = String.valueOf(type.getField(key).get(model));
			return DaoManager.getDatabase().update(table, values(model), key + " = ?", new String[] { value });
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void saveOrUpdate(T model) {
		if (update(model) == 0) {
			save(model);
		}
	}

	/** The models of the rows that match where (all rows when null), in the order saved. */
	public List<T> query(String where, String... args) {
		createTable();
		List<T> list = new ArrayList<T>();
		Cursor cursor = DaoManager.getDatabase().query(table, null, where, args, null, null, "_id");
		try {
			while (cursor.moveToNext()) {
				T model = type.newInstance();
				for (Field field : fields) {
					int index = cursor.getColumnIndex(field.getName());
					Class<?> c = field.getType();
					if (c == String.class) {
						field.set(model, cursor.getString(index));
					} else if (c == int.class) {
						field.setInt(model, cursor.getInt(index));
					} else if (c == long.class) {
						field.setLong(model, cursor.getLong(index));
					} else {
						field.setBoolean(model, cursor.getInt(index) != 0);
					}
				}
				list.add(model);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return list;
	}
}
