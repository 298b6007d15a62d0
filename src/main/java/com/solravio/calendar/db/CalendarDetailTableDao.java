/*
 * Maps rows of the nl_info SQLite table to CalendarDetailTable objects through greenDAO's
 * AbstractDao. The key type is Void, so rows carry no primary key the DAO can read or assign.
 * Writes go through the two bindValues overloads, which copy 27 string getters into statement
 * parameters 1 to 27. Reads go through the two readEntity overloads, which take the same 27
 * columns from a cursor starting at an offset. Properties fixes each column's ordinal, and the
 * bind index, cursor position and constructor argument all follow from it, so Properties and these
 * four methods must change together.
 */
package com.solravio.calendar.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "nl_info".
*/
public class CalendarDetailTableDao extends org.greenrobot.greendao.AbstractDao<CalendarDetailTable, Void> {

    /**
     * Name of the backing table, public so code outside the DAO can refer to it; at run time the
     * DAO works from the table set in the DaoConfig it is built with.
     */
    public static final String TABLENAME = "nl_info";
    
    /**
     * Properties of entity CalendarDetailTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, entity field name, a primary-key flag (false
         * for every column here) and the SQL column name. Date is stored in a column named
         * datekey, not date, so raw SQL must use the column name.
         */
        public final static org.greenrobot.greendao.Property Date = new org.greenrobot.greendao.Property(0, String.class, "date", false, "datekey");
        /**
         * Property field names keep underscores (nong_li) while the entity's accessors are camel
         * case (getNongLi, setNongLi). Renaming either side needs the matching change in the bind
         * and read methods by hand.
         */
        public final static org.greenrobot.greendao.Property Nong_li = new org.greenrobot.greendao.Property(1, String.class, "nong_li", false, "NONG_LI");
        /**
         * As with Date, Ri's column name (jie_ri) differs from its field name, so QueryBuilder
         * conditions built from this Property resolve to jie_ri.
         */
        public final static org.greenrobot.greendao.Property Ri = new org.greenrobot.greendao.Property(2, String.class, "ri", false, "jie_ri");
        public final static org.greenrobot.greendao.Property Huang_dao_ri = new org.greenrobot.greendao.Property(3, String.class, "huang_dao_ri", false, "HUANG_DAO_RI");
        public final static org.greenrobot.greendao.Property Wx = new org.greenrobot.greendao.Property(4, String.class, "wx", false, "WX");
        public final static org.greenrobot.greendao.Property Cs = new org.greenrobot.greendao.Property(5, String.class, "cs", false, "CS");
        public final static org.greenrobot.greendao.Property Csw = new org.greenrobot.greendao.Property(6, String.class, "csw", false, "CSW");
        public final static org.greenrobot.greendao.Property Zs = new org.greenrobot.greendao.Property(7, String.class, "zs", false, "ZS");
        public final static org.greenrobot.greendao.Property Jcses = new org.greenrobot.greendao.Property(8, String.class, "jcses", false, "JCSES");
        public final static org.greenrobot.greendao.Property Jsyq = new org.greenrobot.greendao.Property(9, String.class, "jsyq", false, "JSYQ");
        /**
         * Yygs keeps a lowercase column name while most others are uppercase. SQLite matches
         * unquoted identifiers case-insensitively, so this only matters to code that compares
         * column names as strings.
         */
        public final static org.greenrobot.greendao.Property Yygs = new org.greenrobot.greendao.Property(10, String.class, "yygs", false, "yygs");
        public final static org.greenrobot.greendao.Property Jrts = new org.greenrobot.greendao.Property(11, String.class, "jrts", false, "JRTS");
        public final static org.greenrobot.greendao.Property Xsyj = new org.greenrobot.greendao.Property(12, String.class, "xsyj", false, "XSYJ");
        public final static org.greenrobot.greendao.Property Esbxx = new org.greenrobot.greendao.Property(13, String.class, "esbxx", false, "ESBXX");
        public final static org.greenrobot.greendao.Property Pzbj = new org.greenrobot.greendao.Property(14, String.class, "pzbj", false, "PZBJ");
        /**
         * Ordinals 15 to 26 cover the twelve numbered scjx columns, which bind to parameters 16 to
         * 27.
         */
        public final static org.greenrobot.greendao.Property Scjx1 = new org.greenrobot.greendao.Property(15, String.class, "scjx1", false, "SCJX1");
        public final static org.greenrobot.greendao.Property Scjx2 = new org.greenrobot.greendao.Property(16, String.class, "scjx2", false, "SCJX2");
        public final static org.greenrobot.greendao.Property Scjx3 = new org.greenrobot.greendao.Property(17, String.class, "scjx3", false, "SCJX3");
        public final static org.greenrobot.greendao.Property Scjx4 = new org.greenrobot.greendao.Property(18, String.class, "scjx4", false, "SCJX4");
        public final static org.greenrobot.greendao.Property Scjx5 = new org.greenrobot.greendao.Property(19, String.class, "scjx5", false, "SCJX5");
        public final static org.greenrobot.greendao.Property Scjx6 = new org.greenrobot.greendao.Property(20, String.class, "scjx6", false, "SCJX6");
        public final static org.greenrobot.greendao.Property Scjx7 = new org.greenrobot.greendao.Property(21, String.class, "scjx7", false, "SCJX7");
        public final static org.greenrobot.greendao.Property Scjx8 = new org.greenrobot.greendao.Property(22, String.class, "scjx8", false, "SCJX8");
        public final static org.greenrobot.greendao.Property Scjx9 = new org.greenrobot.greendao.Property(23, String.class, "scjx9", false, "SCJX9");
        public final static org.greenrobot.greendao.Property Scjx10 = new org.greenrobot.greendao.Property(24, String.class, "scjx10", false, "SCJX10");
        public final static org.greenrobot.greendao.Property Scjx11 = new org.greenrobot.greendao.Property(25, String.class, "scjx11", false, "SCJX11");
        /**
         * Ordinal 26 is the last, giving the entity 27 persisted fields, the count every bind and
         * read method below must match.
         */
        public final static org.greenrobot.greendao.Property Scjx12 = new org.greenrobot.greendao.Property(26, String.class, "scjx12", false, "SCJX12");
    }


    /**
     * Builds the DAO from its configuration alone, with no DaoSession attached.
     */
    public CalendarDetailTableDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao together with the configuration; what the
     * session is used for is handled in the superclass.
     */
    public CalendarDetailTableDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CalendarDetailTable entity) {
        // greenDAO reuses compiled statements, so the previous entity's bindings are cleared
        // first. A null field then stays unbound and is written as SQL NULL rather than keeping
        // the earlier entity's value.
        stmt.clearBindings();
 
        // Parameter indices are 1-based, so each field binds at its Properties ordinal plus one;
        // date has ordinal 0 and binds at 1.
        String date = entity.getDate();
        if (date != null) {
            // Binding only when the getter returns non-null is what turns a null field into a NULL
            // column; this depends on the clearBindings call above.
            stmt.bindString(1, date);
        }
 
        // nong_li has ordinal 1 and binds at 2; each following field advances both numbers by one.
        String nong_li = entity.getNongLi();
        if (nong_li != null) {
            stmt.bindString(2, nong_li);
        }
 
        String ri = entity.getRi();
        if (ri != null) {
            stmt.bindString(3, ri);
        }
 
        // huang_dao_ri, ordinal 3, binds at 4, following the same ordinal-plus-one rule.
        String huang_dao_ri = entity.getHuangDaoRi();
        if (huang_dao_ri != null) {
            stmt.bindString(4, huang_dao_ri);
        }
 
        String wx = entity.getWx();
        if (wx != null) {
            stmt.bindString(5, wx);
        }
 
        String cs = entity.getCs();
        if (cs != null) {
            stmt.bindString(6, cs);
        }
 
        String csw = entity.getCsw();
        if (csw != null) {
            stmt.bindString(7, csw);
        }
 
        String zs = entity.getZs();
        if (zs != null) {
            stmt.bindString(8, zs);
        }
 
        String jcses = entity.getJcses();
        if (jcses != null) {
            stmt.bindString(9, jcses);
        }
 
        String jsyq = entity.getJsyq();
        if (jsyq != null) {
            stmt.bindString(10, jsyq);
        }
 
        String yygs = entity.getYygs();
        if (yygs != null) {
            stmt.bindString(11, yygs);
        }
 
        // jrts, ordinal 11, binds at 12. An edit that shifts one index here without shifting
        // Properties would store the value under a neighbouring column.
        String jrts = entity.getJrts();
        if (jrts != null) {
            stmt.bindString(12, jrts);
        }
 
        String xsyj = entity.getXsyj();
        if (xsyj != null) {
            stmt.bindString(13, xsyj);
        }
 
        String esbxx = entity.getEsbxx();
        if (esbxx != null) {
            stmt.bindString(14, esbxx);
        }
 
        String pzbj = entity.getPzbj();
        if (pzbj != null) {
            stmt.bindString(15, pzbj);
        }
 
        // The scjx fields follow the same pattern: scjx1 has ordinal 15 and binds at 16, and scjxN
        // binds at N + 15.
        String scjx1 = entity.getScjx1();
        if (scjx1 != null) {
            stmt.bindString(16, scjx1);
        }
 
        String scjx2 = entity.getScjx2();
        if (scjx2 != null) {
            stmt.bindString(17, scjx2);
        }
 
        String scjx3 = entity.getScjx3();
        if (scjx3 != null) {
            stmt.bindString(18, scjx3);
        }
 
        String scjx4 = entity.getScjx4();
        if (scjx4 != null) {
            stmt.bindString(19, scjx4);
        }
 
        String scjx5 = entity.getScjx5();
        if (scjx5 != null) {
            stmt.bindString(20, scjx5);
        }
 
        String scjx6 = entity.getScjx6();
        if (scjx6 != null) {
            stmt.bindString(21, scjx6);
        }
 
        String scjx7 = entity.getScjx7();
        if (scjx7 != null) {
            stmt.bindString(22, scjx7);
        }
 
        String scjx8 = entity.getScjx8();
        if (scjx8 != null) {
            stmt.bindString(23, scjx8);
        }
 
        String scjx9 = entity.getScjx9();
        if (scjx9 != null) {
            stmt.bindString(24, scjx9);
        }
 
        String scjx10 = entity.getScjx10();
        if (scjx10 != null) {
            stmt.bindString(25, scjx10);
        }
 
        String scjx11 = entity.getScjx11();
        if (scjx11 != null) {
            stmt.bindString(26, scjx11);
        }
 
        // scjx12 = 12 + 15 = 27, the highest parameter. A column appended to Properties as ordinal
        // 27 would need a bind at 28 here and in the overload below.
        String scjx12 = entity.getScjx12();
        if (scjx12 != null) {
            stmt.bindString(27, scjx12);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, CalendarDetailTable entity) {
        // Performs the same binding through greenDAO's DatabaseStatement abstraction, so either
        // kind of statement gets the same 27 parameters. The two bodies must stay identical, or
        // rows written through the two paths will differ.
        stmt.clearBindings();
 
        // Uses the same ordinal-plus-one mapping as the overload above: date at 1, nong_li at 2,
        // and so on up to scjx12 at 27.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }
 
        String nong_li = entity.getNongLi();
        if (nong_li != null) {
            stmt.bindString(2, nong_li);
        }
 
        String ri = entity.getRi();
        if (ri != null) {
            stmt.bindString(3, ri);
        }
 
        String huang_dao_ri = entity.getHuangDaoRi();
        if (huang_dao_ri != null) {
            stmt.bindString(4, huang_dao_ri);
        }
 
        String wx = entity.getWx();
        if (wx != null) {
            stmt.bindString(5, wx);
        }
 
        String cs = entity.getCs();
        if (cs != null) {
            stmt.bindString(6, cs);
        }
 
        String csw = entity.getCsw();
        if (csw != null) {
            stmt.bindString(7, csw);
        }
 
        String zs = entity.getZs();
        if (zs != null) {
            stmt.bindString(8, zs);
        }
 
        String jcses = entity.getJcses();
        if (jcses != null) {
            stmt.bindString(9, jcses);
        }
 
        String jsyq = entity.getJsyq();
        if (jsyq != null) {
            stmt.bindString(10, jsyq);
        }
 
        String yygs = entity.getYygs();
        if (yygs != null) {
            stmt.bindString(11, yygs);
        }
 
        String jrts = entity.getJrts();
        if (jrts != null) {
            stmt.bindString(12, jrts);
        }
 
        String xsyj = entity.getXsyj();
        if (xsyj != null) {
            stmt.bindString(13, xsyj);
        }
 
        String esbxx = entity.getEsbxx();
        if (esbxx != null) {
            stmt.bindString(14, esbxx);
        }
 
        String pzbj = entity.getPzbj();
        if (pzbj != null) {
            stmt.bindString(15, pzbj);
        }
 
        // Same scjx rule as in the SQLiteStatement overload: scjx1 at 16 through scjx12 at 27.
        String scjx1 = entity.getScjx1();
        if (scjx1 != null) {
            stmt.bindString(16, scjx1);
        }
 
        String scjx2 = entity.getScjx2();
        if (scjx2 != null) {
            stmt.bindString(17, scjx2);
        }
 
        String scjx3 = entity.getScjx3();
        if (scjx3 != null) {
            stmt.bindString(18, scjx3);
        }
 
        String scjx4 = entity.getScjx4();
        if (scjx4 != null) {
            stmt.bindString(19, scjx4);
        }
 
        String scjx5 = entity.getScjx5();
        if (scjx5 != null) {
            stmt.bindString(20, scjx5);
        }
 
        String scjx6 = entity.getScjx6();
        if (scjx6 != null) {
            stmt.bindString(21, scjx6);
        }
 
        String scjx7 = entity.getScjx7();
        if (scjx7 != null) {
            stmt.bindString(22, scjx7);
        }
 
        String scjx8 = entity.getScjx8();
        if (scjx8 != null) {
            stmt.bindString(23, scjx8);
        }
 
        String scjx9 = entity.getScjx9();
        if (scjx9 != null) {
            stmt.bindString(24, scjx9);
        }
 
        String scjx10 = entity.getScjx10();
        if (scjx10 != null) {
            stmt.bindString(25, scjx10);
        }
 
        String scjx11 = entity.getScjx11();
        if (scjx11 != null) {
            stmt.bindString(26, scjx11);
        }
 
        String scjx12 = entity.getScjx12();
        if (scjx12 != null) {
            stmt.bindString(27, scjx12);
        }
    }

    /**
     * Returns null whatever the cursor holds and ignores the offset, since the Void key type
     * leaves no key column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CalendarDetailTable readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor row, reading column offset + i for Properties
        // ordinal i; with offset 2, date comes from column 2, nong_li from 3 and scjx12 from 28.
        // Arguments are positional, so their order must match the ordinals or one column's text
        // lands in another field. The isNull check keeps a NULL column as a null field rather than
        // relying on what getString does with NULL.
        CalendarDetailTable entity = new CalendarDetailTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // date
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nong_li
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ri
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // huang_dao_ri
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // wx
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cs
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // csw
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zs
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // jcses
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // jsyq
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // yygs
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // jrts
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // xsyj
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // esbxx
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pzbj
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // scjx1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // scjx2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // scjx3
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // scjx4
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // scjx5
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // scjx6
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // scjx7
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // scjx8
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // scjx9
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // scjx10
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // scjx11
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // scjx12
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CalendarDetailTable entity, int offset) {
        // Refills an existing entity in place using the same offset rule as the other readEntity.
        // Each setter runs even when the column is NULL, so no field keeps its old value after a
        // reload.
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNongLi(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRi(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHuangDaoRi(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWx(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCs(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCsw(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZs(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJcses(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJsyq(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setYygs(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setJrts(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setXsyj(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEsbxx(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // pzbj is read from offset + 14, matching its bind index of 15 in both bindValues
        // overloads.
        entity.setPzbj(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setScjx1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setScjx2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setScjx3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setScjx4(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setScjx5(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setScjx6(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setScjx7(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setScjx8(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setScjx9(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setScjx10(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setScjx11(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // scjx12 is read from offset + 26, matching bind index 27 above; a new column needs a
        // setter line here as well as a constructor argument.
        entity.setScjx12(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CalendarDetailTable entity, long rowId) {
        // greenDAO calls this after an insert with the new SQLite row id. With no key property
        // there is nothing to store it in, so the row id is dropped and null is returned.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CalendarDetailTable entity) {
        // Reports no key for any entity, consistent with the Void key type and readKey.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CalendarDetailTable entity) {
        // Returns false whatever fields are set, since no property in Properties is flagged as the
        // primary key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed answer to AbstractDao's updateable check; it does not depend on any entity, and
        // how the flag is used is decided in the superclass.
        return true;
    }
    
}
