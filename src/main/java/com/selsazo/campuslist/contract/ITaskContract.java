/*
 * Declares the task roles: ITaskPresenter.getTaskData takes only the query map while
 * ITaskModel.getTaskData also takes a NetWorkCallBack, and ITaskView is generic in the result type
 * handed to onSuccess.
 */
package com.selsazo.campuslist.contract;

import com.selsazo.campuslist.base.IBaseView;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;

import java.util.Map;

//我接收的任务合约
//这里指的按合约处理，意思是，抽离出与页面逻辑无关的数据处理逻辑，抽象出对应的一些获取数据与数据处理方法
//我们把接口也分别交给对应的接口完成，然后我们再定义View接口，将回调给View的方法抽象一下
public interface ITaskContract {
    interface ITaskModel {
        void getTaskData(Map<String, String> map, NetWorkCallBack netWorkCallBack);
    }

    interface ITaskView<T> extends IBaseView {
        void onSuccess(T t);
    }

    interface ITaskPresenter {
        void getTaskData(Map<String, String> map);
    }
}
