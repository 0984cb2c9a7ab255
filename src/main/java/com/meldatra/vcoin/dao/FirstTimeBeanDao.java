/*
 * Maps FirstTimeBean to a SQLite table holding only an autoincrement _id key. Beans go in through
 * bindValues and come back through readKey and readEntity at a cursor offset. After an insert,
 * updateKeyAfterInsert stores the new row id in the bean, so later updates and deletes can find
 * it.
 */
package com.meldatra.vcoin.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FIRST_TIME_BEAN".
 */
public class FirstTimeBeanDao extends AbstractDao<FirstTimeBean, Long> {

    public static final String TABLENAME = "FIRST_TIME_BEAN";

    /**
     * Properties of entity FirstTimeBean.
     */
    public static class Properties {
        /**
         * Index 0 and column _id have to agree with createTable and with the cursor offsets used
         * below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public FirstTimeBeanDao(DaoConfig config) {
        super(config);
    }

    public FirstTimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked for, so a plain create fails if the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FIRST_TIME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIRST_TIME_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FirstTimeBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving parameter 1 unbound for a null id lets SQLite pick the key. With 7 as the
        // largest key ever used, the new row gets 8.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FirstTimeBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reading at offset + 0 lets the same code read this entity from any column position; a
        // NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FirstTimeBean readEntity(Cursor cursor, int offset) {
        return new FirstTimeBean(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public void readEntity(Cursor cursor, FirstTimeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(FirstTimeBean entity, long rowId) {
        // Writes the database row id into the bean so that it counts as keyed from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FirstTimeBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FirstTimeBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
