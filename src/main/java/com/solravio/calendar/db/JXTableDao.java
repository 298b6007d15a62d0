/*
 * Maps rows of the advices table to Advice objects and back for greenDAO, using four nullable text
 * columns: dayGz, FETUS, FAVONIAN and TERRIBLE, at ordinals 0 to 3. Both bindValues overloads
 * write them to bind indexes 1 to 4, and both readEntity overloads read them from cursor columns
 * offset to offset + 3, in that same order. Advice has no key, so the key methods return null or
 * false.
 */
package com.solravio.calendar.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Handles Advice entities, with Void as the key type so no key is tracked.
 */
public class JXTableDao extends AbstractDao<Advice, Void> {
    public static final String TABLENAME = "advices";

    /**
     * Properties of entity Advice.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The day field is stored in a column named dayGz, not DAY; SQL built from Day uses that
         * column name.
         */
        public final static Property Day = new Property(0, String.class, "day", false, "dayGz");
        public final static Property Fetus = new Property(1, String.class, "fetus", false, "FETUS");
        public final static Property Favonian = new Property(2, String.class, "favonian", false, "FAVONIAN");
        public final static Property Terrible = new Property(3, String.class, "terrible", false, "TERRIBLE");
    }

    public JXTableDao(DaoConfig config) {
        super(config);
    }

    public JXTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Advice entity) {
        // Clearing first keeps a null field as NULL when the statement is reused, because null
        // fields are skipped instead of bound. For example, an Advice with only a day and a
        // terrible value binds indexes 1 and 4 and leaves 2 and 3 NULL.
        stmt.clearBindings();

        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(1, day);
        }

        String fetu = entity.getFetus();
        if (fetu != null) {
            stmt.bindString(2, fetu);
        }

        String favonian = entity.getFavonian();
        if (favonian != null) {
            stmt.bindString(3, favonian);
        }

        String terrible = entity.getTerrible();
        if (terrible != null) {
            stmt.bindString(4, terrible);
        }
    }

    /**
     * Must mirror the SQLiteStatement overload above index for index, since rows from either path
     * are read back by the same readEntity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Advice entity) {
        stmt.clearBindings();

        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(1, day);
        }

        String fetu = entity.getFetus();
        if (fetu != null) {
            stmt.bindString(2, fetu);
        }

        String favonian = entity.getFavonian();
        if (favonian != null) {
            stmt.bindString(3, favonian);
        }

        String terrible = entity.getTerrible();
        if (terrible != null) {
            stmt.bindString(4, terrible);
        }
    }

    @Override
    public Void getKey(Advice entity) {
        return null;
    }

    @Override
    public boolean hasKey(Advice entity) {
        return false;
    }

    @Override
    protected final Void updateKeyAfterInsert(Advice entity, long rowId) {
        return null;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Advice readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional, in the order day, fetus, favonian, terrible,
        // matching cursor columns offset through offset + 3.
        Advice entity = new Advice(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Advice entity, int offset) {
        entity.setDay(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFetus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFavonian(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTerrible(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

}
