/*
 * Declares the school page roles: the model fetches the head, line details, dynamics, dynamic
 * details and line lists, and the presenter mirrors each call without the NetWorkCallBack. The
 * view takes any result through a single typed onSuccess.
 */
package com.selsazo.campuslist.contract;

import com.selsazo.campuslist.base.IBaseView;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;

import java.util.Map;

public interface SchoolContract {
    //UI对外暴露的接口，主要是为了获取数据给UI使用
    interface  SchoolView<T> extends IBaseView{
        void onSuccess(T t);
    }
    //数据实现类接口，主要为了给Model实现。用于从服务器改取数据
    interface SchoolModel {
        /**
         * The head request needs no query map; the matching presenter method getschoolHead takes
         * no arguments at all.
         */
        void getschoolHead(NetWorkCallBack netWorkCallBack);
        void getSchoolineDetails(Map<String,String> map,NetWorkCallBack netWorkCallBack);
        void getSchooldynamic(Map<String, String>map,NetWorkCallBack netWorkCallBack);
        void getSchooldynamicdetaile(Map<String, String>map,NetWorkCallBack netWorkCallBack);
        void getSchoolines(Map<String, String>map,NetWorkCallBack netWorkCallBack);
    }
    //표示층，用于连接层和UI层代理事务处理
    interface SchoolPresenter{
        void getschoolHead();
        void getSchoolineDetails(Map<String,String> map);
        void getSchooldynamic(Map<String, String>map);
        void getSchooldynamicdetaile(Map<String, String>map);
        void getSchoolines(Map<String, String>map);
    }

}
