/*
 * Entry point for the greenDAO schema. It registers the six DAO classes, builds sessions from
 * their configs, and supplies open helpers that stamp the database file with SCHEMA_VERSION.
 * AppDatabase opens the file through DevOpenHelper and then calls newSession.
 */
package com.solravio.calendar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Every OpenHelper receives this value; opening a file stored with a lower version makes the
     * helper call onUpgrade.
     */
    public static final int SCHEMA_VERSION = 21;

    /** Left empty: creates no tables. */
    public static void createAllTables(Database db, boolean ifNotExists) {
    }
    
    /** Left empty: drops no tables. */
    public static void dropAllTables(Database db, boolean ifExists) {
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs when the helper opens a file that has no schema version yet, before the
            // database is returned to the caller.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** Convenience method using a {@link DevOpenHelper}. */
    public static DaoSession createDatabase(Context context, String name) {
        DevOpenHelper helper = new DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Calls dropAllTables and then onCreate; because both table methods are empty, neither
            // changes the tables already in the file.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * registerDaoClass adds each DAO's config to daoConfigMap, which newSession hands to every
     * DaoSession. A DAO not registered here has no entry, so DaoSession's
     * daoConfigMap.get(...).clone() would throw for it.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CalendarDetailTableDao.class);
        registerDaoClass(ExplainTableDao.class);
        registerDaoClass(HourTableDao.class);
        registerDaoClass(IndexTableDao.class);
        registerDaoClass(JXTableDao.class);
        registerDaoClass(YJTableDao.class);
    }
    
    /**
     * The default session uses the Session identity scope: within one session a key maps to one
     * cached entity object until the caches are cleared.
     */
    public DaoSession newSession() {
        return new DaoSession(db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(org.greenrobot.greendao.identityscope.IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
