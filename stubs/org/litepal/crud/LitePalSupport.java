/*
 * Part of the LitePal replacement (see org/litepal/LitePal.java): the base of stored entities,
 * which keep their row's id in a long field named "id".
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {
    /**
     * Inserts this entity, or updates its row when its id is already set.
     */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (field.getName().equals("id")) {
                    idField = field;
                } else {
                    // Every value is put as a string, where LitePal puts each field with its own
                    // type.
                    values.put(field.getName(), value == null ? null : String.valueOf(value));
                }
            }
            SQLiteDatabase db = LitePal.database(getClass());
            String table = LitePal.table(getClass());
            long id = idField.getLong(this);
            if (id > 0) {
                return db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
            }
            id = db.insert(table, null, values);
            idField.setLong(this, id);
            return id > 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
