/*
 * Keeps one shared DaoSession for the records database; initDatabase must run before
 * getDaoSession, which returns null until then.
 */
package com.evdatix.yinjian.comm.db.greendao;

import android.content.Context;

import com.evdatix.yinjian.comm.db.entity.dao.DaoMaster;
import com.evdatix.yinjian.comm.db.entity.dao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's records database once (App.onCreate) and hands out its one session.
 */
public class DBRepository {
    private static final String DB_NAME = "records.db";

    private static DaoSession daoSession;

    public static void initDatabase(Context context) {
        // Opens records.db through DevOpenHelper, so the file and the RECORDS table are created on
        // first run.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
