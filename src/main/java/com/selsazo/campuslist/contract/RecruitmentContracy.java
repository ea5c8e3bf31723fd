/*
 * Declares the part-time recruitment roles: the presenter passes a query map, the model takes that
 * map plus a NetWorkCallBack, and the view receives a typed result.
 */
package com.selsazo.campuslist.contract;

import com.selsazo.campuslist.base.IBaseView;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;

import java.util.Map;

//兼职招聘合约处理
public interface RecruitmentContracy {
    interface IRecruitmentView<T> extends IBaseView {
        void onSuccess(T t);
    }

    interface IRecruitmentModel {
        void getRecruitmentData(Map<String, String> map, NetWorkCallBack netWorkCallBack);
    }

    interface IRecruitmentPresenter {
        void getRecruitmentData(Map<String, String> map);
    }
}
