/*
 * Maps YJTable objects to rows of the YJData table, with columns JX, GZ, JI and YI in that order.
 * bindValues writes an entity into a prepared statement, and the readEntity methods build or
 * refill one from a cursor. The key methods report that the table has no key, so the base DAO has
 * no key for any row.
 */
package com.solravio.calendar.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "YJData".*/
public class YJTableDao extends AbstractDao<YJTable, Void> {

    public static final String TABLENAME = "YJData";

    /** Properties of entity YJTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
		/**
		 * Ordinals 0 to 3 are the cursor offsets used by readEntity and one less than the bind
		 * indices used in bindValues. Reordering columns therefore means changing all three places
		 * together.
		 */
		public final static Property Jx = new Property(0, int.class, "jx",
				false, "JX");
		public final static Property Gz = new Property(1, int.class, "gz",
				false, "GZ");
		public final static Property Ji = new Property(2, String.class, "ji",
				false, "JI");
		public final static Property Yi = new Property(3, String.class, "yi",
				false, "YI");
    }


    public YJTableDao(DaoConfig config) {
        super(config);
    }
    
    public YJTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YJTable entity) {
        // A null ji or yi is simply not bound, so clearing first makes that parameter NULL rather
        // than leaving a value from the previous entity. For example, binding an entity with yi
        // null after one with yi set leaves parameter 4 NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getJx());
        stmt.bindLong(2, entity.getGz());
 
        String ji = entity.getJi();
        if (ji != null) {
            stmt.bindString(3, ji);
        }
 
        String yi = entity.getYi();
        if (yi != null) {
            stmt.bindString(4, yi);
        }
    }

    /**
     * Performs the same binding as the SQLiteStatement version above, for greenDAO's Database
     * statement wrapper; the two must stay in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, YJTable entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getJx());
        stmt.bindLong(2, entity.getGz());
 
        String ji = entity.getJi();
        if (ji != null) {
            stmt.bindString(3, ji);
        }
 
        String yi = entity.getYi();
        if (yi != null) {
            stmt.bindString(4, yi);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public YJTable readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus 0 to 3, so with offset 2, jx comes from column 2 and yi
        // from column 5. NULL text becomes null.
        YJTable entity = new YJTable( //
            cursor.getInt(offset + 0), // jx
            cursor.getInt(offset + 1), // gz
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ji
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // yi
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, YJTable entity, int offset) {
        // Overwrites all four fields of an existing entity in place, using the same offsets as
        // above.
        entity.setJx(cursor.getInt(offset + 0));
        entity.setGz(cursor.getInt(offset + 1));
        entity.setJi(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setYi(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(YJTable entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(YJTable entity) {
        // No key exists: getKey and readKey return null and hasKey returns false, so any
        // base-class operation that needs an entity key gets none.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(YJTable entity) {
        return false;
    }
    
    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
