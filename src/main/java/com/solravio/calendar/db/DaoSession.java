/*
 * Holds one DAO per table for a single session, each built from its own copy of the DaoConfig that
 * DaoMaster registered. The constructor clones and scopes the configs, creates the DAOs from them
 * and registers them with the base session. clearDaoCaches empties the per-config identity scopes,
 * which CalendarRepository.clearAll relies on.
 */
package com.solravio.calendar.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Config copies owned by this session; their identity scopes hold the cached entities, so they
     * are kept as fields for clearDaoCaches.
     */
    private final DaoConfig calendarDetailTableDaoConfig;
    private final DaoConfig explainTableDaoConfig;
    private final DaoConfig hourTableDaoConfig;
    private final DaoConfig indexTableDaoConfig;
    private final DaoConfig jXTableDaoConfig;
    private final DaoConfig yJTableDaoConfig;

    private final CalendarDetailTableDao calendarDetailTableDao;
    private final ExplainTableDao explainTableDao;
    private final HourTableDao hourTableDao;
    private final IndexTableDao indexTableDao;
    private final JXTableDao jXTableDao;
    private final YJTableDao yJTableDao;

    public DaoSession(Database db, org.greenrobot.greendao.identityscope.IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope, so two sessions do not
        // share cached entities. get() yields null for a DAO class that DaoMaster did not
        // register, and clone() would then throw here.
        calendarDetailTableDaoConfig = daoConfigMap.get(CalendarDetailTableDao.class).clone();
        calendarDetailTableDaoConfig.initIdentityScope(type);

        explainTableDaoConfig = daoConfigMap.get(ExplainTableDao.class).clone();
        explainTableDaoConfig.initIdentityScope(type);

        hourTableDaoConfig = daoConfigMap.get(HourTableDao.class).clone();
        hourTableDaoConfig.initIdentityScope(type);

        indexTableDaoConfig = daoConfigMap.get(IndexTableDao.class).clone();
        indexTableDaoConfig.initIdentityScope(type);

        jXTableDaoConfig = daoConfigMap.get(JXTableDao.class).clone();
        jXTableDaoConfig.initIdentityScope(type);

        yJTableDaoConfig = daoConfigMap.get(YJTableDao.class).clone();
        yJTableDaoConfig.initIdentityScope(type);

        // The DAOs are created only after their configs are scoped, because each DAO takes the
        // identity scope from the config it is given.
        calendarDetailTableDao = new CalendarDetailTableDao(calendarDetailTableDaoConfig, this);
        explainTableDao = new ExplainTableDao(explainTableDaoConfig, this);
        hourTableDao = new HourTableDao(hourTableDaoConfig, this);
        indexTableDao = new IndexTableDao(indexTableDaoConfig, this);
        jXTableDao = new JXTableDao(jXTableDaoConfig, this);
        yJTableDao = new YJTableDao(yJTableDaoConfig, this);

        // registerDao maps the listed entity classes to the DAOs above, so the base session's
        // generic entity methods can find a DAO by entity class.
        registerDao(CalendarDetailTable.class, calendarDetailTableDao);
        registerDao(ExplainTable.class, explainTableDao);
        registerDao(HourTable.class, hourTableDao);
        registerDao(IndexTable.class, indexTableDao);
        registerDao(Advice.class, jXTableDao);
        registerDao(YJTable.class, yJTableDao);
    }
    
    /**
     * Empties each identity scope; entities already handed out stay as they are, but later queries
     * read fresh from the database.
     */
    public void clearDaoCaches(){
        calendarDetailTableDaoConfig.clearIdentityScope();
        explainTableDaoConfig.clearIdentityScope();
        hourTableDaoConfig.clearIdentityScope();
        indexTableDaoConfig.clearIdentityScope();
        jXTableDaoConfig.clearIdentityScope();
        yJTableDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the whole life of the session.
     */
    public CalendarDetailTableDao getCalendarDetailTableDao() {
        return calendarDetailTableDao;
    }

    public ExplainTableDao getExplainTableDao() {
        return explainTableDao;
    }

    public HourTableDao getHourTableDao() {
        return hourTableDao;
    }

    public IndexTableDao getIndexTableDao() {
        return indexTableDao;
    }

    public JXTableDao getJXTableDao() {
        return jXTableDao;
    }

    public YJTableDao getYJTableDao() {
        return yJTableDao;
    }

}
