/*
 * Implements the task model by building the API service's tasks request from the given parameters
 * and handing it, with the callback, to RetrofitUtils.addRxJava.
 */
package com.selsazo.campuslist.ui.home.model;

import com.selsazo.campuslist.contract.ITaskContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.util.Map;

public class TaskModel implements ITaskContract.ITaskModel {
    @Override
    public void getTaskData(Map<String, String> map, NetWorkCallBack callBack) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().tasks(map),callBack);
    }
}
