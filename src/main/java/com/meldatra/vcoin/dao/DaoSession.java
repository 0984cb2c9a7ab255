/*
 * Builds one greenDAO session. For each of the three entity DAOs, it copies the master's config,
 * gives the copy an identity scope of the requested type, builds the DAO on that copy and
 * registers it by entity class. This lets the session's generic methods reach the right DAO.
 */
package com.meldatra.vcoin.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one session, each with its identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchBeanDaoConfig;
    private final DaoConfig firstTimeBeanDaoConfig;
    private final DaoConfig everyTimeBeanDaoConfig;

    private final SearchBeanDao searchBeanDao;
    private final FirstTimeBeanDao firstTimeBeanDao;
    private final EveryTimeBeanDao everyTimeBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from the master's config and from
        // other sessions. get() returns null, and the clone call then throws, for a DAO that
        // DaoMaster never registered.
        searchBeanDaoConfig = daoConfigMap.get(SearchBeanDao.class).clone();
        searchBeanDaoConfig.initIdentityScope(type);
        firstTimeBeanDaoConfig = daoConfigMap.get(FirstTimeBeanDao.class).clone();
        firstTimeBeanDaoConfig.initIdentityScope(type);
        everyTimeBeanDaoConfig = daoConfigMap.get(EveryTimeBeanDao.class).clone();
        everyTimeBeanDaoConfig.initIdentityScope(type);

        searchBeanDao = new SearchBeanDao(searchBeanDaoConfig, this);
        firstTimeBeanDao = new FirstTimeBeanDao(firstTimeBeanDaoConfig, this);
        everyTimeBeanDao = new EveryTimeBeanDao(everyTimeBeanDaoConfig, this);

        // Registering by entity class lets inherited calls such as insert(entity) go to the
        // matching DAO.
        registerDao(SearchBean.class, searchBeanDao);
        registerDao(FirstTimeBean.class, firstTimeBeanDao);
        registerDao(EveryTimeBean.class, everyTimeBeanDao);
    }

    public SearchBeanDao getSearchBeanDao() {
        return searchBeanDao;
    }

    public FirstTimeBeanDao getFirstTimeBeanDao() {
        return firstTimeBeanDao;
    }

    public EveryTimeBeanDao getEveryTimeBeanDao() {
        return everyTimeBeanDao;
    }
}
