/*
 * Maps EveryTimeBean to a one-column SQLite table whose only column, _id, is an autoincrement
 * primary key. bindValues writes the key into statements, readKey and the readEntity methods
 * rebuild values from a cursor at a given column offset, and updateKeyAfterInsert copies the
 * generated row id back into the bean.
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
 * DAO for table "EVERY_TIME_BEAN".
 */
public class EveryTimeBeanDao extends AbstractDao<EveryTimeBean, Long> {

    public static final String TABLENAME = "EVERY_TIME_BEAN";

    /**
     * Properties of entity EveryTimeBean.
     */
    public static class Properties {
        /**
         * Column index 0 and the name _id must match the CREATE TABLE statement and the offsets
         * read below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public EveryTimeBeanDao(DaoConfig config) {
        super(config);
    }

    public EveryTimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS and does
        // nothing if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EVERY_TIME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVERY_TIME_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EveryTimeBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound after clearBindings, so SQLite assigns the next
        // autoincrement value. An insert into a table whose largest key ever used is 4 gets 5.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EveryTimeBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL _id yields a null
        // key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EveryTimeBean readEntity(Cursor cursor, int offset) {
        return new EveryTimeBean(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public void readEntity(Cursor cursor, EveryTimeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(EveryTimeBean entity, long rowId) {
        // Without this, the inserted bean would keep a null id, and a later update or delete by
        // key could not find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EveryTimeBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(EveryTimeBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
