/*
 * Base fragment that takes over view creation from BaseFragment. It inflates the layout from
 * setLayout() into the container without attaching it, binds views, resets mContext and TAG, and
 * then runs initBaseData(view) followed by initBaseEvent(view). BaseFragment's getLayoutRes,
 * initView, initData and setBundle are given empty bodies here. Network results arrive through
 * initNetCallBackRes(), which forwards to OnResultData or OnResultError.
 */
package com.selsazo.campuslist.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selsazo.campuslist.canstant.NetCallBackRes;

  public abstract class BaseDataFragment extends BaseFragment {
    protected abstract void initBaseData(View view);

    protected abstract void initBaseEvent(View view);
    
  /**
   * Set again in onCreateView, because the subclass's activity() and TAG() are called here before
   * its own fields exist.
   */
  public Context mContext = activity();
  public String TAG = TAG();

  /**
   * 设置布局文件
   *
   */
  public abstract int setLayout();

  public Gson gson = new Gson();//数据解析

  /**
   * Inflates a new view on every call, unlike BaseFragment's cached view, and returns the
   * Unbinder-less binding result.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(setLayout(), container, false);
    ButterKnife.bind(this, view);
    mContext = activity();
    TAG = TAG();
    initBaseData(view);
    initBaseEvent(view);
    return view;
  }

  /**
   * Returns 0 because this class inflates from setLayout() instead.
   */
  @Override
  protected int getLayoutRes() {
    return 0;
  }

  @Override
  public void setBundle(Bundle arguments) {

  }

  @Override
  protected void initView(View view) {

  }

  @Override
  protected void initData() {

  }



  protected abstract void OnResultData(String Data, String Url);//数据处理


  public abstract String TAG();

  public abstract Activity activity();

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

  public void OnResultError(String Error) {

  }
}
