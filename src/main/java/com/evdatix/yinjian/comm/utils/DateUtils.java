/*
 * Date helpers built on SimpleDateFormat: parse a string and throw on failure, normalise a date
 * string by parsing and reformatting it with one pattern, and count the day difference between two
 * dates by whole UTC days since the epoch.
 */
package com.evdatix.yinjian.comm.utils;

import com.zsxf.framework.util.EmptyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期的工具类
 */
public class DateUtils {
    /**
     * 日期字符转换为日期
     */
    public static Date parseDate(String dateStr, String pattern) {
        // A new formatter is built per call with the default locale. A ParseException becomes an
        // unchecked RuntimeException that the caller must handle.
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        try {
            Date date = df.parse(dateStr);
            return date;
        } catch (ParseException e) {
            throw new RuntimeException("日期转化错误");
        }
    }

    public static  String  dateToString(String date) {
        return dateToString(date,"yyyy-MM-dd");
    }

    /**
     * Returns "" when date is empty or cannot be parsed; an empty pattern falls back to
     * yyyy-MM-dd. The same pattern parses and formats, so a parsable input comes back in the
     * pattern's canonical form, for example with zero padding added.
     */
    public static  String  dateToString(String date,String pattern) {
        String dateStr="";
        try {
            if (EmptyUtils.isNotEmpty(date)) {
                if (EmptyUtils.isEmpty(pattern)) {
                    pattern="yyyy-MM-dd";
                }
                SimpleDateFormat df = new SimpleDateFormat(pattern);
                Date date1= df.parse(date);
                dateStr= df.format(date1);
            }
        }catch (ParseException px) {

        }
        return dateStr;
    }


    /**
     * 判断两个日期之间相差的天数
     */
    public static long differentDays(Date earlyDate,Date lateDate){
        long lateDateDay;
        long earlyDateDay;
        try {
            // Integer division puts each instant into a UTC day bucket. 86,399,999 ms is day 0 and
            // 86,400,000 ms is day 1, so instants 1 ms apart count as 1 day, while 23 hours inside
            // one UTC day count as 0. A null date throws here and the method returns 0.
            lateDateDay=lateDate.getTime() / 1000 / 3600 / 24;
            earlyDateDay=earlyDate.getTime() / 1000 / 3600 / 24;
        }catch (Exception e){
            return 0;
        }
        return lateDateDay - earlyDateDay;
    }
}
