/*
 * Reads and writes string values in one private SharedPreferences file named by USER_DATA. Each
 * write, removal or clear is committed synchronously before the method returns.
 */
package com.selsazo.campuslist.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description:存取本地数据类
 */

public class UserConfig {
    Context context;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Keys are used exactly as given, so USER_DATA_SCHOOL_ID has no package prefix while the other
     * key constants do.
     */
    private static final String USER_DATA = "com.selsazo.campuslist";//储存用户信息
    public static final String USER_DATA_USER_ID = "com.selsazo.campuslist" + "user_id";//用户ID
    public static final String USER_DATA_SCHOOL_ID = "school_id";//所在学校ID
    public static final String SEARCH_HOT = "com.selsazo.campuslist"+"search_hot";//用户搜索热门
    public static final String SEARCH_TRENDS = "com.selsazo.campuslist"+"search_trends";//用户搜索历史

    public UserConfig(Context context) {
        this.context = context;
    }

    /**
     * 获取用户信息
     * @param key 键名
     * @return 用户信息
     */
    public String getUserData(String key) {
        // A missing key reads as an empty string.
        return context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * 储存用户信息
     * @param key 键名
     * @param value 用户信息
     */
    public void setUserData(String key, String value) {
        sp = context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.putString(key, value);
        // commit writes on the calling thread, and its success flag is not checked.
        editor.commit();
    }

    /**
     * 删除单个用户信息
     * @param key 删除key
     */
    public void DelectUserData(String key){
        sp = context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清空用户信息
     */
    public void DelectAllData(){
        sp = context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE);
        editor = sp.edit();
        // Removes every key stored in this file, not only the ones named by the constants above.
        editor.clear();
        editor.commit();

    }

    /**
     * Parallel to OrderTypeId, so the name at index i belongs to id i; for example, id 1 is 待付款.
     */
    public static final String[] OrderTypeName={"全部订单","待付款","待收货","待评价","退款售后"};
    public static final int[] OrderTypeId={0,1,2,3,4};
}
