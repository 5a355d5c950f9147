/*
 * Checks DBUtil against a fresh database. Two inserted records come back in both orders, the
 * fields land where the test expects them, and a deleted id can no longer be found.
 */
package com.evdatix.yinjian.comm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evdatix.yinjian.App;
import com.evdatix.yinjian.comm.db.entity.Records;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBUtilTest {

    @Before
    public void setUp() {
        // DBUtil keeps the session of the first App it met; each test has a new App and database.
        DBUtil.daoSession = App.getDaoSession();
    }

    @Test
    public void insertFindAllInBothOrdersAndDelete() throws InterruptedException {
        DBUtil.insert("v2a", "/sdcard/Download/a.mp3", "a.mp3", "1.0MB", "audio", "00:00:03", "");
        // Puts time between the two inserts, so the orders asserted below are fixed.
        Thread.sleep(5);
        DBUtil.insert("你好", "", "b_txt", "2字", "txt", "00:00:00", "xiaoyan");

        List<Records> newest = DBUtil.findAll(true);
        assertEquals("b_txt", newest.get(0).getTitle());
        // false gives the oldest record first.
        assertEquals("a.mp3", DBUtil.findAll(false).get(0).getTitle());
        Records text = newest.get(0);
        // The first insert argument is read back through getCoverImage.
        assertEquals("你好", text.getCoverImage());
        assertEquals("txt", text.getSign());
        assertEquals("xiaoyan", text.getVoicer());

        DBUtil.del(text.getId());
        assertEquals(1, DBUtil.findAll(true).size());
        // After delete, findById gives null rather than throwing.
        assertNull(DBUtil.findById(text.getId()));
    }
}
