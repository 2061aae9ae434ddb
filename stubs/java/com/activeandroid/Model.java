/*
 * Maps a Model subclass to a table in ActiveAndroid's database, creating the table on each call;
 * only public String @Column fields are mapped, unlike ActiveAndroid, which maps declared fields
 * of several types.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ActiveAndroid (not served by any registry): a row of the table its class names,
 * with its String fields marked @Column as TEXT columns.
 */
public abstract class Model {

    public final void save() {
        SQLiteDatabase database = ActiveAndroid.getDatabase();
        createTable(database, getClass());
        ContentValues values = new ContentValues();
        for (Field field : columns(getClass())) {
            try {
                values.put(field.getAnnotation(Column.class).name(), (String) field.get(this));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Always inserts; ActiveAndroid's save updates a saved row and returns its id.
        database.insertOrThrow(tableName(getClass()), null, values);
    }

    public static <T extends Model> List<T> loadAll(Class<T> type) {
        SQLiteDatabase database = ActiveAndroid.getDatabase();
        createTable(database, type);
        List<T> rows = new ArrayList<T>();
        Cursor cursor = database.query(tableName(type), null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                T row = type.newInstance();
                for (Field field : columns(type)) {
                    field.set(row, cursor.getString(cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name())));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static void createTable(SQLiteDatabase database, Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(type))
                .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            Column column = field.getAnnotation(Column.class);
            sql.append(", ").append(column.name()).append(" TEXT").append(column.unique() ? " UNIQUE" : "");
        }
        database.execSQL(sql.append(")").toString());
    }

    private static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> columns = new ArrayList<Field>();
        for (Field field : type.getFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                columns.add(field);
            }
        }
        return columns;
    }
}
