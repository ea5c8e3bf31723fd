/*
 * Wraps one shared Retrofit instance and puts every network response through the same handling.
 * Callers get the ApiService from the singleton and build an Observable<ResponseBody> from it.
 * They pass that Observable to one of the setObservable methods, along with the request map, a log
 * tag and a callback. Each of those methods logs the map with the token stripped, subscribes on
 * the IO scheduler and delivers on the Android main thread. It then reads the body's code and
 * message to raise a login dialog or toast around passing the raw JSON to the callback, while
 * transport failures go to the callback's getError instead.
 */
package com.selsazo.campuslist.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.selsazo.campuslist.bean.ResBean;
import com.selsazo.campuslist.canstant.ApiService;
import com.selsazo.campuslist.canstant.NetCallBackAdapterRes;
import com.selsazo.campuslist.canstant.NetCallBackRes;
import com.selsazo.campuslist.tools.DialogLoginUtil;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MRetrofitUtils {
    /**
     * Lazily created by getInstance and null until the first call.
     */
    private static MRetrofitUtils retrofitUtils = null;

    /**
     * Retrofit resolves every ApiService relative path against this base, so it has to keep its
     * trailing slash.
     */
    private static String baseUrl = "http://service.example/port/";
    /**
     * Built once in the constructor and shared by every caller of getApiService.
     */
    private final ApiService apiService;

    private MRetrofitUtils() {
        // No converter factory is added, so only Retrofit's built-in body types are available,
        // which matches the Observable<ResponseBody> that the handlers below accept and parse
        // themselves.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * 加锁、 保证安全
     */
    public static MRetrofitUtils getInstance() {
        // The outer check skips locking once the instance exists. The inner check under the class
        // lock stops two threads that both saw null from each building their own Retrofit.
        if (retrofitUtils == null) {
            synchronized (MRetrofitUtils.class) {
                if (retrofitUtils == null) {
                    retrofitUtils = new MRetrofitUtils();
                }
            }
        }
        return retrofitUtils;
    }

    /**
     * 简化网络请求的统一处理
     */
    public void setObservable(final Context mContext, final String InterfaceName, final Map<String, String> map, final String TAG, Observable<ResponseBody> observable, final NetCallBackRes callBack) {
        // Each call starts a fresh thread. The observable does its network work on the IO
        // scheduler and calls the observer back on the main thread, so the toasts and dialogs
        // below touch the UI from the right thread.
        new Thread() {
            @Override
            public void run() {
                // The map must not be null: withoutToken copies it, and a null map would throw
                // here and end the thread before anything subscribes.
                LogUtil.e(TAG + InterfaceName + "请求", withoutToken(map));

                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // getError runs before the log line is built, so the caller hears
                                // of the failure even if logging it fails.
                                callBack.getError(InterfaceName);
                                try {
                                    String msg = e.getMessage();
                                    LogUtil.e(TAG + InterfaceName + "请求失败：", msg);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // string() reads and consumes the whole body and can be called
                                    // only once, so the text is kept in object for both the log
                                    // and the callback.
                                    String object = responseBody.string();
                                    // An empty body skips parsing and reaches neither getResult
                                    // nor getError, so a caller waiting on the callback gets no
                                    // signal at all.
                                    if (!TextUtils.isEmpty(object)) {
                                        LogUtil.e(TAG + InterfaceName + "返回", object);
                                        ResBean resBean = new Gson().fromJson(object, ResBean.class);
                                        // Session messages open the login dialog, and both token
                                        // messages reuse the "未登录" text. The callback below still
                                        // runs after the dialog is shown.
                                        if ("未登录".equals(resBean.getmessage())) {
                                            DialogLoginUtil.initShow(mContext, "未登录");
                                        } else if ("用户名或密码错误".equals(resBean.getmessage())) {
                                            DialogLoginUtil.initShow(mContext, "用户名或密码错误");
                                        } else if ("token失效".equals(resBean.getmessage())) {
                                            DialogLoginUtil.initShow(mContext, "未登录");
                                        } else if ("token过期".equals(resBean.getmessage())) {
                                            DialogLoginUtil.initShow(mContext, "未登录");
                                        }
                                        // The raw JSON goes to the callback whatever the code, so
                                        // callers must check the code themselves. Example: a body
                                        // with message "token过期" and code "500" shows the login
                                        // dialog, then passes the full text to getResult, then
                                        // toasts "token过期".
                                        callBack.getResult(InterfaceName, object);
                                        // Only the exact string "200" counts as success. Any other
                                        // code, including a missing one, shows the server message
                                        // as a toast.
                                        if (!"200".equals(resBean.getCode())) {
                                            ToastUtil.showText(mContext, resBean.getmessage());
                                        }
                                    } else {
                                        ToastUtil.showText(mContext, "服务器数据为空");
                                        LogUtil.e(TAG + InterfaceName + "服务器数据为空");
                                    }
                                } catch (IOException e) {
                                    ToastUtil.showText(mContext, "数据IO异常");
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }.start();
    }



    /**
     * Follows the same flow as the first setObservable, but for request maps whose values are not
     * all strings. withoutToken accepts either map type.
     */
    public void setObservableObject(final Context mContext, final String InterfaceName, final Map<String, Object> map, final String TAG, Observable<ResponseBody> observable, final NetCallBackRes callBack) {
        new Thread() {
            @Override
            public void run() {
                LogUtil.e(TAG + InterfaceName + "请求", withoutToken(map));

                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                callBack.getError(InterfaceName);
                                try {
                                    String msg = e.getMessage();
                                    LogUtil.e(TAG + InterfaceName + "请求失败：", msg);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    String object = responseBody.string();
                                    if (!TextUtils.isEmpty(object)) {
                                        LogUtil.e(TAG + InterfaceName + "返回", object);
                                        ResBean resBean = new Gson().fromJson(object, ResBean.class);
                                        if ("未登录".equals(resBean.getmessage())) {
                                            DialogLoginUtil.initShow(mContext, "未登录");
                                        } else if ("用户名或密码错误".equals(resBean.getmessage())) {
                                            DialogLoginUtil.initShow(mContext, "用户名或密码错误");
                                        } else if ("token失效".equals(resBean.getmessage())) {
                                            DialogLoginUtil.initShow(mContext, "未登录");
                                        } else if ("token过期".equals(resBean.getmessage())) {
                                            DialogLoginUtil.initShow(mContext, "未登录");
                                        }
                                        callBack.getResult(InterfaceName, object);
                                        if (!"200".equals(resBean.getCode())) {
                                            ToastUtil.showText(mContext, resBean.getmessage());
                                        }
                                    } else {
                                        ToastUtil.showText(mContext, "服务器数据为空");
                                        LogUtil.e(TAG + InterfaceName + "服务器数据为空");
                                    }
                                } catch (IOException e) {
                                    ToastUtil.showText(mContext, "数据IO异常");
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }.start();
    }


    /**
     * 简化网络请求的统一处理   RecyclerView中的
     */
    public void setObservable(final Context mContext, final String InterfaceName, final Map<String, String> map, final String TAG, final BaseViewHolder2 helper, Observable<ResponseBody> observable, final NetCallBackAdapterRes callBack) {
        // Follows the same flow as the first overload, except that the view holder passed in is
        // handed back unchanged to getResult. This lets an adapter update the row that started the
        // request.
        new Thread() {
            @Override
            public void run() {
                LogUtil.e(TAG + InterfaceName + "请求", withoutToken(map));
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callBack.getError(InterfaceName);
                        try {
                            String msg = e.getMessage();
                            LogUtil.e(TAG + InterfaceName + "请求失败：", msg);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String object = responseBody.string();
                            if (!TextUtils.isEmpty(object)) {
                                LogUtil.e(TAG + InterfaceName + "返回", object);
                                ResBean resBean = new Gson().fromJson(object, ResBean.class);
                                if ("未登录".equals(resBean.getmessage())) {
                                    DialogLoginUtil.initShow(mContext, "未登录");
                                } else if ("用户名或密码错误".equals(resBean.getmessage())) {
                                    DialogLoginUtil.initShow(mContext, "用户名或密码错误");
                                } else if ("token失效".equals(resBean.getmessage())) {
                                    DialogLoginUtil.initShow(mContext, "未登录");
                                } else if ("token过期".equals(resBean.getmessage())) {
                                    DialogLoginUtil.initShow(mContext, "未登录");
                                }
                                // The adapter callback receives the same helper object that was
                                // captured when this request was made.
                                callBack.getResult(InterfaceName, helper, object);
                                if (!"200".equals(resBean.getCode())) {
                                    ToastUtil.showText(mContext, resBean.getmessage());
                                }
                            } else {
                                ToastUtil.showText(mContext, "服务器数据为空");
                                LogUtil.e(TAG + InterfaceName + "服务器数据为空");
                            }
                        } catch (IOException e) {
                            ToastUtil.showText(mContext, "数据IO异常");
                            e.printStackTrace();
                        }
                    }
                });
            }
        }.start();
    }

    /** The request map as JSON for the log, without the user's token. */
    private static String withoutToken(Map<String, ?> map) {
        // Copying first leaves the caller's map, token included, unchanged.
        Map<String, Object> shown = new HashMap<String, Object>(map);
        shown.remove("token");
        // fastjson serialises the copy, so an empty map logs as "{}".
        return JSON.toJSONString(shown);
    }
}
