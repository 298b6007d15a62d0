/*
 * Maps rows of the DetailHuangLi table to HourTable objects and back for greenDAO. Each row has
 * one date string followed by twelve Yi/Ji string pairs, 25 text columns in all. The Properties
 * ordinals fix a single column order that the bind methods, both readEntity overloads and the
 * HourTable constructor all follow: column n of a row is ordinal n, SQL bind index n + 1 and
 * cursor index offset + n. The entity has no key, so every key method returns null or false. Any
 * value may be null; a null field is written as SQL NULL and read back as null.
 */
package com.solravio.calendar.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Declared with Void as the key type, so the framework has no key value it can use to find or
 * track a HourTable row; each key hook below returns null or false.
 */
public class HourTableDao extends AbstractDao<HourTable, Void> {
    /**
     * Name of the SQL table this DAO reads and writes; it differs from the entity class name, so
     * it cannot be derived from it.
     */
    public static final String TABLENAME = "DetailHuangLi";

    /**
     * Properties of entity HourTable.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, entity field name, whether it is the primary
         * key (false for every one here) and the SQL column name. The ordinal is the position used
         * everywhere else: date is 0, and for k from 0 to 11 Yi k is 2k + 1 and Ji k is 2k + 2, so
         * Yi7 is 15 and Ji11 is 24. The date field is stored in the column _Date.
         */
        public final static Property Date = new Property(0, String.class, "date", false, "_Date");
        /**
         * Column names are upper-case, such as YI0, while the field names keep the mixed case Yi0;
         * SQL built from these constants uses the column names.
         */
        public final static Property Yi0 = new Property(1, String.class, "Yi0", false, "YI0");
        public final static Property Ji0 = new Property(2, String.class, "Ji0", false, "JI0");
        public final static Property Yi1 = new Property(3, String.class, "Yi1", false, "YI1");
        public final static Property Ji1 = new Property(4, String.class, "Ji1", false, "JI1");
        public final static Property Yi2 = new Property(5, String.class, "Yi2", false, "YI2");
        public final static Property Ji2 = new Property(6, String.class, "Ji2", false, "JI2");
        public final static Property Yi3 = new Property(7, String.class, "Yi3", false, "YI3");
        public final static Property Ji3 = new Property(8, String.class, "Ji3", false, "JI3");
        public final static Property Yi4 = new Property(9, String.class, "Yi4", false, "YI4");
        public final static Property Ji4 = new Property(10, String.class, "Ji4", false, "JI4");
        public final static Property Yi5 = new Property(11, String.class, "Yi5", false, "YI5");
        public final static Property Ji5 = new Property(12, String.class, "Ji5", false, "JI5");
        public final static Property Yi6 = new Property(13, String.class, "Yi6", false, "YI6");
        public final static Property Ji6 = new Property(14, String.class, "Ji6", false, "JI6");
        public final static Property Yi7 = new Property(15, String.class, "Yi7", false, "YI7");
        public final static Property Ji7 = new Property(16, String.class, "Ji7", false, "JI7");
        public final static Property Yi8 = new Property(17, String.class, "Yi8", false, "YI8");
        public final static Property Ji8 = new Property(18, String.class, "Ji8", false, "JI8");
        public final static Property Yi9 = new Property(19, String.class, "Yi9", false, "YI9");
        public final static Property Ji9 = new Property(20, String.class, "Ji9", false, "JI9");
        public final static Property Yi10 = new Property(21, String.class, "Yi10", false, "YI10");
        public final static Property Ji10 = new Property(22, String.class, "Ji10", false, "JI10");
        public final static Property Yi11 = new Property(23, String.class, "Yi11", false, "YI11");
        public final static Property Ji11 = new Property(24, String.class, "Ji11", false, "JI11");
    }

    /**
     * Both constructors pass their arguments straight to AbstractDao, which holds the table
     * config; the second also links the DAO to a DaoSession.
     */
    public HourTableDao(DaoConfig config) {
        super(config);
    }

    public HourTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Returns true, telling the framework that HourTable objects may be changed after creation;
     * the in-place readEntity overload relies on the entity's setters for this.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Fills an insert or update statement from an entity. The bindings are cleared first because a
     * null field is skipped rather than bound, and a reused statement would otherwise keep the
     * previous entity's value in that slot instead of NULL. Bind indexes are 1-based, one above
     * each Property ordinal: Yi7, ordinal 15, goes to index 16.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HourTable entity) {
        stmt.clearBindings();

        // The date is bound like every other column, only when non-null, so a null date is stored
        // as NULL.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }

        String yi0 = entity.getYi0();
        if (yi0 != null) {
            stmt.bindString(2, yi0);
        }

        String ji0 = entity.getJi0();
        if (ji0 != null) {
            stmt.bindString(3, ji0);
        }

        String yi1 = entity.getYi1();
        if (yi1 != null) {
            stmt.bindString(4, yi1);
        }

        String ji1 = entity.getJi1();
        if (ji1 != null) {
            stmt.bindString(5, ji1);
        }

        String yi2 = entity.getYi2();
        if (yi2 != null) {
            stmt.bindString(6, yi2);
        }

        String ji2 = entity.getJi2();
        if (ji2 != null) {
            stmt.bindString(7, ji2);
        }

        String yi3 = entity.getYi3();
        if (yi3 != null) {
            stmt.bindString(8, yi3);
        }

        String ji3 = entity.getJi3();
        if (ji3 != null) {
            stmt.bindString(9, ji3);
        }

        String yi4 = entity.getYi4();
        if (yi4 != null) {
            stmt.bindString(10, yi4);
        }

        String ji4 = entity.getJi4();
        if (ji4 != null) {
            stmt.bindString(11, ji4);
        }

        String yi5 = entity.getYi5();
        if (yi5 != null) {
            stmt.bindString(12, yi5);
        }

        String ji5 = entity.getJi5();
        if (ji5 != null) {
            stmt.bindString(13, ji5);
        }

        String yi6 = entity.getYi6();
        if (yi6 != null) {
            stmt.bindString(14, yi6);
        }

        String ji6 = entity.getJi6();
        if (ji6 != null) {
            stmt.bindString(15, ji6);
        }

        String yi7 = entity.getYi7();
        if (yi7 != null) {
            stmt.bindString(16, yi7);
        }

        String ji7 = entity.getJi7();
        if (ji7 != null) {
            stmt.bindString(17, ji7);
        }

        String yi8 = entity.getYi8();
        if (yi8 != null) {
            stmt.bindString(18, yi8);
        }

        String ji8 = entity.getJi8();
        if (ji8 != null) {
            stmt.bindString(19, ji8);
        }

        String yi9 = entity.getYi9();
        if (yi9 != null) {
            stmt.bindString(20, yi9);
        }

        String ji9 = entity.getJi9();
        if (ji9 != null) {
            stmt.bindString(21, ji9);
        }

        String yi10 = entity.getYi10();
        if (yi10 != null) {
            stmt.bindString(22, yi10);
        }

        String ji10 = entity.getJi10();
        if (ji10 != null) {
            stmt.bindString(23, ji10);
        }

        String yi11 = entity.getYi11();
        if (yi11 != null) {
            stmt.bindString(24, yi11);
        }

        // Ji11 has ordinal 24 and so index 25, the last of the 25 placeholders.
        String ji11 = entity.getJi11();
        if (ji11 != null) {
            stmt.bindString(25, ji11);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
     * wrapper. The two must stay identical in order and indexes, or rows written through one path
     * would not match what readEntity reads back.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HourTable entity) {
        stmt.clearBindings();

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }

        String yi0 = entity.getYi0();
        if (yi0 != null) {
            stmt.bindString(2, yi0);
        }

        String ji0 = entity.getJi0();
        if (ji0 != null) {
            stmt.bindString(3, ji0);
        }

        String yi1 = entity.getYi1();
        if (yi1 != null) {
            stmt.bindString(4, yi1);
        }

        String ji1 = entity.getJi1();
        if (ji1 != null) {
            stmt.bindString(5, ji1);
        }

        String yi2 = entity.getYi2();
        if (yi2 != null) {
            stmt.bindString(6, yi2);
        }

        String ji2 = entity.getJi2();
        if (ji2 != null) {
            stmt.bindString(7, ji2);
        }

        String yi3 = entity.getYi3();
        if (yi3 != null) {
            stmt.bindString(8, yi3);
        }

        String ji3 = entity.getJi3();
        if (ji3 != null) {
            stmt.bindString(9, ji3);
        }

        String yi4 = entity.getYi4();
        if (yi4 != null) {
            stmt.bindString(10, yi4);
        }

        String ji4 = entity.getJi4();
        if (ji4 != null) {
            stmt.bindString(11, ji4);
        }

        String yi5 = entity.getYi5();
        if (yi5 != null) {
            stmt.bindString(12, yi5);
        }

        String ji5 = entity.getJi5();
        if (ji5 != null) {
            stmt.bindString(13, ji5);
        }

        String yi6 = entity.getYi6();
        if (yi6 != null) {
            stmt.bindString(14, yi6);
        }

        String ji6 = entity.getJi6();
        if (ji6 != null) {
            stmt.bindString(15, ji6);
        }

        String yi7 = entity.getYi7();
        if (yi7 != null) {
            stmt.bindString(16, yi7);
        }

        String ji7 = entity.getJi7();
        if (ji7 != null) {
            stmt.bindString(17, ji7);
        }

        String yi8 = entity.getYi8();
        if (yi8 != null) {
            stmt.bindString(18, yi8);
        }

        String ji8 = entity.getJi8();
        if (ji8 != null) {
            stmt.bindString(19, ji8);
        }

        String yi9 = entity.getYi9();
        if (yi9 != null) {
            stmt.bindString(20, yi9);
        }

        String ji9 = entity.getJi9();
        if (ji9 != null) {
            stmt.bindString(21, ji9);
        }

        String yi10 = entity.getYi10();
        if (yi10 != null) {
            stmt.bindString(22, yi10);
        }

        String ji10 = entity.getJi10();
        if (ji10 != null) {
            stmt.bindString(23, ji10);
        }

        String yi11 = entity.getYi11();
        if (yi11 != null) {
            stmt.bindString(24, yi11);
        }

        String ji11 = entity.getJi11();
        if (ji11 != null) {
            stmt.bindString(25, ji11);
        }
    }

    /**
     * No key exists, so this always returns null; key-based operations have nothing to match on.
     */
    @Override
    public Void getKey(HourTable entity) {
        return null;
    }

    /**
     * Always false, so every HourTable is treated as having no key, whether it is new or loaded.
     */
    @Override
    public boolean hasKey(HourTable entity) {
        return false;
    }

    /**
     * The rowId SQLite reports after an insert is ignored and the entity is left unchanged, since
     * there is no key field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(HourTable entity, long rowId) {
        return null;
    }

    /**
     * Reads no column and returns null; the key takes no cursor column, so the entity columns
     * start directly at offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Creates a new HourTable from the cursor's current row. offset is the index of this entity's
     * first column, so with offset 0 the date comes from column 0 and Ji11 from column 24; if
     * three other columns come first, offset 3 shifts them to 3 through 27. Each cell is tested
     * with isNull so a SQL NULL becomes a Java null. The constructor's 25 arguments must stay in
     * ordinal order.
     */
    @Override
    public HourTable readEntity(Cursor cursor, int offset) {
        HourTable entity = new HourTable(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24)
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the current row, using the same offset
     * rule as the other overload; a NULL cell sets the field to null rather than leaving its old
     * value.
     */
    @Override
    public void readEntity(Cursor cursor, HourTable entity, int offset) {
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setYi0(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJi0(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setYi1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJi1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setYi2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJi2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setYi3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJi3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setYi4(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJi4(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setYi5(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setJi5(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setYi6(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setJi6(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setYi7(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setJi7(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setYi8(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setJi8(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setYi9(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setJi9(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setYi10(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setJi10(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setYi11(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setJi11(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
    }

}
