/*
 * Static helpers over the greenDAO Records table: find by id, list all ordered by the Modfiy
 * timestamp, insert a record built from loose fields, update, and delete by id. Every helper goes
 * through one DaoSession taken from App.
 */
package com.evdatix.yinjian.comm.utils;

import android.util.Log;

import com.evdatix.yinjian.App;
import com.evdatix.yinjian.comm.db.entity.Records;
import com.evdatix.yinjian.comm.db.entity.dao.DaoSession;
import com.evdatix.yinjian.comm.db.entity.dao.RecordsDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBUtil {
    private static final  String  TAG="DBUtil";

    public static final String PCM = "pcm";
    public static final String AUDIO = "audio";
    public static final String TXT = "txt";

    /**
     * Read once when DBUtil is first initialised, so App's session must already exist before
     * DBUtil is first used.
     */
    public static DaoSession daoSession= App.getDaoSession();
    public static Records findById(Long id){
        RecordsDao recordsDao = daoSession.getRecordsDao();
        QueryBuilder<Records> recordsQueryBuilder = recordsDao.queryBuilder().where(RecordsDao.Properties.Id.eq(id));
        List<Records> list = recordsQueryBuilder.list();

        // Returns the first match, or null when no row has this id.
        if (list.size()>0){
            return list.get(0);
        }
        return  null;
    }

    public static  List<Records> findAll(boolean isLastRecent){
        RecordsDao recordsDao = daoSession.getRecordsDao();
        QueryBuilder<Records> recordsQueryBuilder = recordsDao.queryBuilder();
        // true puts the most recently modified records first; false puts the oldest first.
        if (isLastRecent){
            recordsQueryBuilder.orderDesc(RecordsDao.Properties.Modfiy);
        }else {
            recordsQueryBuilder.orderAsc(RecordsDao.Properties.Modfiy);
        }
        List<Records> list = recordsQueryBuilder.list();
        return list;
    }


    /**
     * Field mapping: entrance becomes coverImage and entranceName becomes sign. flag starts false,
     * Modfiy is set to now, and the id is left for the DAO to assign. The returned row id is only
     * logged.
     */
    public static void  insert(String entrance, String link, String title, String views, String entranceName,String videoId,String voicer){
        Records records = new Records();
        records.setLink(link);
        records.setSign(entranceName);
        records.setFlag(false);
        records.setVoicer(voicer);
        records.setCoverImage(entrance);
        records.setViews(views);
        records.setTitle(title);
        records.setModfiy(new Date());
        records.setVideoId(videoId);
        long insert = daoSession.insert(records);
        if (insert>0){
            Log.d(TAG,"insert: 插入成功");
        }else {
            Log.d(TAG,"insert: 插入失败");
        }
    }

    public static void update(Records record){
        daoSession.update(record);
    }

    public static void del(Long id){
        // Deletes the row with a SQL DELETE, while any Records objects already loaded stay in the
        // session's identity scope.
        DeleteQuery<Records> deleteQuery = daoSession.queryBuilder(Records.class).where(RecordsDao.Properties.Id.eq(id)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

}
