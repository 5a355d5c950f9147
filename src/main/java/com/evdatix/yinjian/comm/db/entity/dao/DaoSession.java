/*
 * Per-session holder of RecordsDao: it clones the master's RecordsDao configuration, gives it the
 * requested identity scope, and registers the DAO so session-level calls on Records reach it.
 */
package com.evdatix.yinjian.comm.db.entity.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evdatix.yinjian.comm.db.entity.Records;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig recordsDaoConfig;

    private final RecordsDao recordsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity cache private to this session and leaves the master's shared
        // config untouched.
        recordsDaoConfig = daoConfigMap.get(RecordsDao.class).clone();
        recordsDaoConfig.initIdentityScope(type);

        recordsDao = new RecordsDao(recordsDaoConfig, this);

        registerDao(Records.class, recordsDao);
    }

    public void clear() {
        // Empties only this session's cache of loaded Records; database rows are unchanged.
        recordsDaoConfig.clearIdentityScope();
    }

    public RecordsDao getRecordsDao() {
        return recordsDao;
    }

}
