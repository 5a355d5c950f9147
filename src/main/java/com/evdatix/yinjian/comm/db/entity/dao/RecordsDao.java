/*
 * Maps Records objects to rows of the RECORDS SQLite table for greenDAO: it declares the table's
 * columns, creates and drops the table, binds an entity's fields into insert and update
 * statements, and builds entities back from cursor rows. The column order, ordinals 0 to 9 and
 * statement parameters 1 to 10, must match across Properties, createTable, both bindValues methods
 * and both readEntity methods. The key is the Long id, filled from the row id after insert.
 */
package com.evdatix.yinjian.comm.db.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.evdatix.yinjian.comm.db.entity.Records;

/**
 * DAO for table "RECORDS", in greenDAO's generated style (written by hand: the build runs no
 * greenDAO generator).
 */
public class RecordsDao extends AbstractDao<Records, Long> {

    public static final String TABLENAME = "RECORDS";

    /**
     * Properties of entity Records.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal equals the cursor offset readEntity uses, and id lives in the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Link = new Property(1, String.class, "link", false, "LINK");
        public final static Property Sign = new Property(2, String.class, "sign", false, "SIGN");
        public final static Property Flag = new Property(3, boolean.class, "flag", false, "FLAG");
        public final static Property Voicer = new Property(4, String.class, "voicer", false, "VOICER");
        public final static Property CoverImage = new Property(5, String.class, "coverImage", false, "COVER_IMAGE");
        public final static Property Views = new Property(6, String.class, "views", false, "VIEWS");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Modfiy = new Property(8, java.util.Date.class, "modfiy", false, "MODFIY");
        public final static Property VideoId = new Property(9, String.class, "videoId", false, "VIDEO_ID");
    }


    public RecordsDao(DaoConfig config) {
        super(config);
    }

    public RecordsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement leaves an existing table as it is instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite fills it when id is left unbound;
        // FLAG is the only NOT NULL column because a boolean has no null; MODFIY holds epoch
        // milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LINK\" TEXT," + // 1: link
                "\"SIGN\" TEXT," + // 2: sign
                "\"FLAG\" INTEGER NOT NULL ," + // 3: flag
                "\"VOICER\" TEXT," + // 4: voicer
                "\"COVER_IMAGE\" TEXT," + // 5: coverImage
                "\"VIEWS\" TEXT," + // 6: views
                "\"TITLE\" TEXT," + // 7: title
                "\"MODFIY\" INTEGER," + // 8: modfiy
                "\"VIDEO_ID\" TEXT);"); // 9: videoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Records entity) {
        // Clearing first matters because greenDAO reuses compiled statements: without it a null
        // field would keep the value bound for the previous entity instead of going in as NULL.
        stmt.clearBindings();

        // Statement parameters are 1-based, so column ordinal n binds at n + 1; a null id leaves
        // parameter 1 NULL and SQLite assigns a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(2, link);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(3, sign);
        }
        // Always bound: true becomes 1 and false 0, matching the NOT NULL column.
        stmt.bindLong(4, entity.getFlag() ? 1L: 0L);

        String voicer = entity.getVoicer();
        if (voicer != null) {
            stmt.bindString(5, voicer);
        }

        String coverImage = entity.getCoverImage();
        if (coverImage != null) {
            stmt.bindString(6, coverImage);
        }

        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(7, views);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }

        java.util.Date modfiy = entity.getModfiy();
        if (modfiy != null) {
            // Dates are stored as getTime() milliseconds; readEntity wraps them back in a Date.
            stmt.bindLong(9, modfiy.getTime());
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(10, videoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Records entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(2, link);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(3, sign);
        }
        stmt.bindLong(4, entity.getFlag() ? 1L: 0L);

        String voicer = entity.getVoicer();
        if (voicer != null) {
            stmt.bindString(5, voicer);
        }

        String coverImage = entity.getCoverImage();
        if (coverImage != null) {
            stmt.bindString(6, coverImage);
        }

        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(7, views);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }

        java.util.Date modfiy = entity.getModfiy();
        if (modfiy != null) {
            stmt.bindLong(9, modfiy.getTime());
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(10, videoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row (0 for a plain query), so
        // the key is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Records readEntity(Cursor cursor, int offset) {
        // Reads columns at offset + ordinal in constructor order; each nullable column is checked
        // with isNull first, because getLong or getString on a NULL column would not give a Java
        // null for the boxed fields.
        Records entity = new Records( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // link
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sign
            cursor.getShort(offset + 3) != 0, // flag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // voicer
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // coverImage
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // views
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // modfiy
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // videoId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Records entity, int offset) {
        // Refills an existing entity in place, with the same column offsets as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLink(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSign(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // FLAG is NOT NULL, so it is read without a null check; any nonzero short is true.
        entity.setFlag(cursor.getShort(offset + 3) != 0);
        entity.setVoicer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoverImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setViews(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModfiy(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setVideoId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(Records entity, long rowId) {
        // Called after insert with SQLite's row id; writing it into the entity lets later update
        // and delete calls find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Records entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Records entity) {
        // An entity with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO run UPDATE statements against existing Records rows.
        return true;
    }

}
