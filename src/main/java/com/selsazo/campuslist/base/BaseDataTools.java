/*
 * Gives classes that are neither activities nor fragments the same network-callback bridge:
 * initNetCallBackRes() returns a callback that forwards results to OnResultData and errors to
 * OnResultError.
 */
package com.selsazo.campuslist.base;

import com.google.gson.Gson;
import com.selsazo.campuslist.canstant.NetCallBackRes;

/**
 * 数据请求处理工具 父类
 * 与 BaseDataFragment 请求数据绑定
 * 可以在 非Activity与fragment 中请求数据并且返回处理数据
 */
public abstract class BaseDataTools {
    public Gson gson = new Gson();//数据解析

    /**
     * Every call creates a new callback tied to this instance.
     */
    public NetCallBackRes initNetCallBackRes() {
        return new NetCallBackRes() {
            @Override
            public void getResult(String resData, String resUrl) {
                OnResultData(resData, resUrl);
            }

            @Override
            public void getError(String errorStr) {
                OnResultError(errorStr);
            }
        };
    }

    //数据处理
    public abstract void OnResultData(String Data, String Url);

    public void OnResultError(String Error) {

    }
}
