/*
 * Dynamic-detail screen. On data load it asks SchoolPresenter for details with uid "7" and empty
 * id and page values. Its progress and success callbacks are empty, so nothing from the response
 * is shown.
 */
package com.selsazo.campuslist.ui.school.activity;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.contract.SchoolContract;
import com.selsazo.campuslist.ui.school.presenter.SchoolPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class School_DynamicdetailsActivity extends BaseActivity implements SchoolContract.SchoolView<ResponseBody> {

    private SchoolPresenter schoolPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_school__dynamicdetails;
    }

    @Override
    protected void initView() {
        // The presenter reports back through this activity's SchoolView callbacks.
        schoolPresenter = new SchoolPresenter(this);

    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("uid","7");
        params.put("id","");
        params.put("page","");
        // The result, if any, arrives in onSuccess, which ignores it.
        schoolPresenter.getSchooldynamicdetaile(params);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dimissProgress() {

    }

    @Override
    public void onSuccess(ResponseBody bean) {

    }
}
