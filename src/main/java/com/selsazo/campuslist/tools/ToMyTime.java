/*
 * Formats timestamps and measures the gap between two date strings parsed with a caller-given
 * SimpleDateFormat pattern. The gap methods take the absolute difference in whole hours, so
 * argument order does not matter. They then render that gap as days, or as days plus hours.
 */
package com.selsazo.campuslist.tools;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ToMyTime {

    /**
     * 将秒级时间戳按格式转为时间字符串
     *
     * @param timestampString Long类型的时间戳(秒)
     * @param formats         常用的几种
     *                        yyyy年MM月dd日 HH:mm:ss SSS 毫秒
     *                        yyyy年MM月dd日 HH:mm:ss
     *                        yyyy年MM月dd日 HH时mm分ss秒
     *                        yyyy-MM-dd HH:mm:ss
     *                        yyyy-MM-dd
     *                        yyyy-MM-dd HH:mm
     *                        yyyy-MM-dd HH:mm:ss.SSSSSSSSS 毫秒
     *                        yyyy-MM-dd HH:mm:ss:SSS 毫秒
     *                        yyyy-MM-dd HH:mm:ss.SSS 毫秒
     *                        yyyy-MM-dd HH:mm:ss.SSSSSS
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public String InputStringTime(long timestampString, String formats) {
        String date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        // Seconds times 1000 gives the milliseconds that Date expects, and the long literal keeps
        // the product in long arithmetic. Formatting uses the default time zone.
        date = sdf.format(new Date(timestampString * 1000L));
        return date;
    }

    /* 将Date类型的时间按格式转为字符串 */
    public static String InputStringTime(Date time, String formats) {
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        return sdf.format(time);
    }

    /**
     * 计算两个时间之间相差的天数
     *
     * @param stime
     * @param otime
     * @return
     */
    public String time_d(String stime, String otime, String formats) {
        // Either string being empty short-circuits to "0天" without parsing.
        if ("".equals(stime) || "".equals(otime)) {
            return "0天";
        }
        String time = "";
        try {
            DateFormat dfs = new SimpleDateFormat(formats);

            try {
                Date begin = dfs.parse(stime);
                Date end = dfs.parse(otime);
                // There are 3,600,000 ms per hour; integer division drops partial hours, so a
                // 90-minute gap counts as 1 hour.
                long nf = 1000 * 60 * 60;
                long between = 0;
                if (begin.getTime() > end.getTime()) {
                    between = (begin.getTime() - end.getTime()) / nf;
                } else {
                    between = (end.getTime() - begin.getTime()) / nf;
                }

                // 如果小于1天显示为0天
                if (between < 24) {
                    time = "" + 0 + "天";
                } else {
                    // Only whole days are shown; for example, 50 hours gives 50 / 24 = 2, shown as
                    // "2天".
                    time = (between / 24) + "天";
                }
            } catch (ParseException e) {
                e.printStackTrace();
                time = "0天";
            }

        } catch (Exception e) {
            // Also catches an invalid pattern, which the SimpleDateFormat constructor rejects, so
            // the method returns "0天" instead of throwing.
            e.printStackTrace();
            time = "0天";
        }
        return time;
    }

    /**
     * 计算两个时间之间相差的时
     *
     * @param stime
     * @param otime
     * @return
     */
    public String time_h(String stime, String otime, String formats) {
        // Unlike time_d, empty input and parse failures give an empty string, and an invalid
        // pattern is not caught here.
        if ("".equals(stime) || "".equals(otime)) {
            return "";
        }
        String time = "";
        DateFormat dfs = new SimpleDateFormat(formats);

        try {
            Date begin = dfs.parse(stime);
            Date end = dfs.parse(otime);
            long nf = 1000 * 60 * 60;
            long between = 0;
            if (begin.getTime() > end.getTime()) {
                between = (begin.getTime() - end.getTime()) / nf;
            } else {
                between = (end.getTime() - begin.getTime()) / nf;
            }

            if (between < 24) {
                time = "" + between + "小时";
            } else {
                // For example, 50 hours gives 50 / 24 = 2 days and 50 % 24 = 2 hours, shown as
                // "2天2小时".
                time = "" + (between / 24) + "天" + (between % 24) + "小时";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


}
