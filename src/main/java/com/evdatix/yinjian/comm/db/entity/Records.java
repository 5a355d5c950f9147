/*
 * Plain greenDAO entity for one row of the RECORDS table; RecordsDao copies its fields to and from
 * SQL columns, and the database assigns id on insert.
 */
package com.evdatix.yinjian.comm.db.entity;

import java.util.Date;

/**
 * One saved result of the tools: an audio file (link) or a text (kept in coverImage, sign "txt").
 * Columns as DBUtil.insert fills them: coverImage = entrance, sign = entranceName, views = size or
 * character count, videoId = duration, voicer = the voice used to read a text.
 */
public class Records {

    /**
     * id is null until the row is inserted; RecordsDao.updateKeyAfterInsert then stores the SQLite
     * row id here, and hasKey tests this field.
     */
    private Long id;
    private String link;
    private String sign;
    /**
     * Stored as INTEGER NOT NULL, 1 or 0; any nonzero stored value reads back as true.
     */
    private boolean flag;
    private String voicer;
    private String coverImage;
    private String views;
    private String title;
    /**
     * Persisted as epoch milliseconds in MODFIY; null stays SQL NULL and reads back as null.
     */
    private Date modfiy;
    private String videoId;

    /**
     * The argument order matches column order 0 to 9, which RecordsDao.readEntity relies on to
     * build an entity from a cursor; reordering the parameters breaks that mapping.
     */
    public Records(Long id, String link, String sign, boolean flag, String voicer, String coverImage,
            String views, String title, Date modfiy, String videoId) {
        this.id = id;
        this.link = link;
        this.sign = sign;
        this.flag = flag;
        this.voicer = voicer;
        this.coverImage = coverImage;
        this.views = views;
        this.title = title;
        this.modfiy = modfiy;
        this.videoId = videoId;
    }

    /**
     * No-argument form for entities filled by setters, as RecordsDao's in-place readEntity does.
     */
    public Records() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean getFlag() {
        return this.flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getVoicer() {
        return this.voicer;
    }

    public void setVoicer(String voicer) {
        this.voicer = voicer;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getViews() {
        return this.views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getModfiy() {
        return this.modfiy;
    }

    public void setModfiy(Date modfiy) {
        this.modfiy = modfiy;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
