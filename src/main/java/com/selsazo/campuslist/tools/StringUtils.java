/*
 * Null-tolerant string helpers; appending "" turns null into the text "null", which the empty
 * checks treat like an empty value.
 */
package com.selsazo.campuslist.tools;

public class StringUtils {
    //去空格html标签
    public final static String clearStr(String str) {
        // Drops each span from < to the next >, turns backslashes into slashes and removes plain
        // spaces, so "<b>a b</b>\c" becomes "ab/c".
        String spacestr = (str + "").replaceAll("<[.[^>]]*>", "");
        return spacestr.replaceAll("\\\\", "/").replaceAll(" ", "");
    }

    //字符转数字
    public final static double toNum(String str) {
        double n = 0;
        // Null or unparseable input yields 0 after printing the stack trace.
        try {
            n = Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.i("字符转数字", str + ";" + n);
        return n;
    }

    //去空格html标签,空值返回0
    public final static String initNum(String str) {
        // The literal text "null" also counts as empty.
        if ((str + "").equals("null") || str.equals(""))
            return "0";
        else {
            String spacestr = (str + "").replaceAll("<[.[^>]]*>", "");
            return spacestr.replaceAll("\\\\", "/").replaceAll(" ", "");
        }
    }

    public final static String clearTimeStr1(String str) {
        if ((str + "").equals("null") || str.equals(""))
            return "";
        else {
            // Keeps only the first 10 characters, so "abcdefghijkl" becomes "abcdefghij".
            if(str.length()>10)
            return str.substring(0, 10);
            else return str;
        }
    }
    public static String reqIntStr(String str) {
        String final_str = "";
        if ((str + "").equals("null") || str.equals(""))
            final_str = "0";
        else final_str=str;
        return final_str;
    }
    public static String reqStr(String str) {
        String final_str = "";
        if ((str + "").equals("null") || str.equals(""))
            final_str = "";
        else final_str=str;
        return final_str;
    }

    public static String qiediao(String more,String small) {
        // Drops as many leading characters as small has, without comparing them, so "abcdef" with
        // "xy" gives "cdef".
        more = more.substring(small.length(), more.length());
        return more;
    }

}
