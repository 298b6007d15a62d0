/*
 * Maps rows of IndexTable to IndexTable objects for greenDAO. Each row holds a nullable date
 * string plus two int columns, jx and GZ, at ordinals 0, 1 and 2. The entity has no key, so the
 * key methods return null or false, as in the other DAOs here.
 */
package com.solravio.calendar.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class IndexTableDao extends AbstractDao<IndexTable, Void> {
    public static final String TABLENAME = "IndexTable";

    /**
     * Properties of entity IndexTable.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Date = new Property(0, String.class, "date", false, "_Date");
        /**
         * Jx and Gz are primitive ints, so unlike the date they can never be null in the entity;
         * Jx's column name is lower-case jx.
         */
        public final static Property Jx = new Property(1, int.class, "jx", false, "jx");
        public final static Property Gz = new Property(2, int.class, "gz", false, "GZ");
    }

    public IndexTableDao(DaoConfig config) {
        super(config);
    }

    public IndexTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IndexTable entity) {
        stmt.clearBindings();

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }
        // The two ints are bound unconditionally with bindLong, widening int to long, so columns 2
        // and 3 are never left NULL; a jx of 5 is stored as 5.
        stmt.bindLong(2, entity.getJx());
        stmt.bindLong(3, entity.getGz());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IndexTable entity) {
        stmt.clearBindings();

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }
        stmt.bindLong(2, entity.getJx());
        stmt.bindLong(3, entity.getGz());
    }

    @Override
    public Void getKey(IndexTable entity) {
        return null;
    }

    @Override
    public boolean hasKey(IndexTable entity) {
        return false;
    }

    @Override
    protected final Void updateKeyAfterInsert(IndexTable entity, long rowId) {
        return null;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public IndexTable readEntity(Cursor cursor, int offset) {
        // The ints are read with getInt and no null branch, since the fields cannot hold null; the
        // date keeps its isNull check. Cursor index offset + n matches ordinal n.
        IndexTable entity = new IndexTable(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IndexTable entity, int offset) {
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJx(cursor.getInt(offset + 1));
        entity.setGz(cursor.getInt(offset + 2));
    }

}
