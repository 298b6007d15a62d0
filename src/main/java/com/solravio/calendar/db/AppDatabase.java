/*
 * Keeps one lazily built greenDAO session for the whole process. The first getInstance call runs
 * the constructor, which opens a writable database through DaoMaster.DevOpenHelper and starts a
 * session. Callers then reach every DAO through getDaoSession.
 */
package com.solravio.calendar.db;

import com.solravio.jtg.bgt.base.MyApplication;

import org.greenrobot.greendao.database.Database;

public class AppDatabase {
    public static final String DATABASE_NAME = "saa.db";

    private DaoSession daoSession;

    private AppDatabase() {
        // 实例化dao环境
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getInstance(), DATABASE_NAME, null);
        Database database = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = new AppDatabase();
                }
            }
        }

        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
