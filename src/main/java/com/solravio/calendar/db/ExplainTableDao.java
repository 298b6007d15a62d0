/*
 * Maps rows of the explain table to ExplainTable objects through greenDAO's AbstractDao with a
 * Void key, so rows have no primary key. It uses the same scheme as the nl_info DAO: two string
 * columns bound at parameters 1 and 2 and read from cursor positions offset and offset + 1, in
 * Properties ordinal order.
 */
package com.solravio.calendar.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "explain".
*/
public class ExplainTableDao extends org.greenrobot.greendao.AbstractDao<ExplainTable, Void> {

    public static final String TABLENAME = "explain";
    
    /**
     * Properties of entity ExplainTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Both properties are non-key, and their column names are their field names in uppercase.
         */
        public final static org.greenrobot.greendao.Property Ancient = new org.greenrobot.greendao.Property(0, String.class, "ancient", false, "ANCIENT");
        public final static org.greenrobot.greendao.Property Prose = new org.greenrobot.greendao.Property(1, String.class, "prose", false, "PROSE");
    }


    public ExplainTableDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ExplainTableDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExplainTable entity) {
        // The reused statement's bindings are cleared first, so a null ancient or prose is written
        // as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        String ancient = entity.getAncient();
        if (ancient != null) {
            stmt.bindString(1, ancient);
        }
 
        String prose = entity.getProse();
        if (prose != null) {
            stmt.bindString(2, prose);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, ExplainTable entity) {
        // Makes the same two bindings through greenDAO's DatabaseStatement and must stay identical
        // to the SQLiteStatement form.
        stmt.clearBindings();
 
        String ancient = entity.getAncient();
        if (ancient != null) {
            stmt.bindString(1, ancient);
        }
 
        String prose = entity.getProse();
        if (prose != null) {
            stmt.bindString(2, prose);
        }
    }

    /**
     * There is no key column, so null is returned without reading the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ExplainTable readEntity(Cursor cursor, int offset) {
        // Arguments are positional: with offset 3, ancient comes from column 3 and prose from
        // column 4, and NULL columns become null fields.
        ExplainTable entity = new ExplainTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ancient
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // prose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExplainTable entity, int offset) {
        // Sets both fields even to null, so nothing stale survives a refresh.
        entity.setAncient(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProse(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ExplainTable entity, long rowId) {
        // The insert's row id has no key field to go into and is discarded.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ExplainTable entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ExplainTable entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
