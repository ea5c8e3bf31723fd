/*
 * Connects a task view to a TaskModel. getTaskData passes the parameter map to the model with a
 * new callback per call. That callback relays the result, showProgress and dimissProgress to the
 * view.
 */
package com.selsazo.campuslist.ui.home.presenter;

import com.selsazo.campuslist.contract.ITaskContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.model.TaskModel;

import java.util.Map;

public class TaskPresenter implements ITaskContract.ITaskPresenter{
    ITaskContract.ITaskView taskView;
    ITaskContract.ITaskModel taskModel;
    /**
     * The view is supplied by the caller, and the model is always a new TaskModel.
     */
    public TaskPresenter(ITaskContract.ITaskView taskView){
        this.taskView = taskView;
        taskModel = new TaskModel();
    }
    @Override
    public void getTaskData(Map<String, String> map) {
        taskModel.getTaskData(map, new NetWorkCallBack() {
            @Override
            public void onSuccess(Object obj) {
                taskView.onSuccess(obj);
            }

            @Override
            public void onShowLoading() {
                taskView.showProgress();
            }

            @Override
            public void onHindLoading() {
                taskView.dimissProgress();
            }
        });
    }
}
