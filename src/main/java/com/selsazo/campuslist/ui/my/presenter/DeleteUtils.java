/*
 * Deletes a post by adding the stored user id and token to the caller's map, sending the delete
 * request, and reporting progress with a bubble and the outcome with a toast.
 */
package com.selsazo.campuslist.ui.my.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;
import net.lemonsoft.lemonbubble.LemonBubbleInfo;

public class DeleteUtils {


    /**
     * 删除帖子
     */
    public static void deleteData(Map<String,String> map, Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        String token = sp.getString("token", "");
        // Both values come from the "user" preferences and fall back to an empty string; put
        // overwrites any uid or token the caller already placed in the map, and the caller's own
        // map is changed.
        map.put("uid",mContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid",""));
        map.put("token",token);
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().deleteData(map), new NetWorkCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                ToastUtil.showText(mContext,data.getMessage());
            }

            @Override
            public void onShowLoading() {
                LemonBubbleInfo myBubble = new LemonBubbleInfo();
                myBubble.setTitle("删除中...");
                LemonBubble.showBubbleInfo(mContext, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }

}
