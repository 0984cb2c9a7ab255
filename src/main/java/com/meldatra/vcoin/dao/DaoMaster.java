/*
 * The greenDAO entry point for the three local tables. It registers SearchBeanDao,
 * FirstTimeBeanDao and EveryTimeBeanDao, creates or drops their tables together, and hands out
 * DaoSession objects built from its DAO configs. The open helpers tie table creation to SQLite's
 * onCreate; DevOpenHelper also rebuilds every table when the schema version changes.
 */
package com.meldatra.vcoin.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes DevOpenHelper drop and recreate all three tables, which erases the stored
     * rows; OpenHelper itself supplies no upgrade step.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new table needs matching entries here, in dropAllTables and in the constructor.
        SearchBeanDao.createTable(db, ifNotExists);
        FirstTimeBeanDao.createTable(db, ifNotExists);
        EveryTimeBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        SearchBeanDao.dropTable(db, ifExists);
        FirstTimeBeanDao.dropTable(db, ifExists);
        EveryTimeBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SearchBeanDao.class);
        registerDaoClass(FirstTimeBeanDao.class);
        registerDaoClass(EveryTimeBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Sessions created here use the Session identity scope, so loading the same key twice
        // within one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the schema on first open. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
