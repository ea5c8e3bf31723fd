package com.selsazo.campuslist.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selsazo.campuslist.canstant.ApiService;
import com.selsazo.campuslist.canstant.NetCallBackAdapterRes;
import com.selsazo.campuslist.canstant.NetCallBackRes;
import com.selsazo.campuslist.canstant.URLS;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Requests to URLS.BASE_URL: replies are parsed by Gson into the bean each ApiService method
 * names (a ResponseBody is handed over as it is). addRxJava runs a request on the io threads and
 * hands the reply to the callback on the main thread.
 */
public class RetrofitUtils {
    private static RetrofitUtils retrofitUtils = null;
    private static ApiService apiService = null;

    private RetrofitUtils() {
    }

    public static RetrofitUtils getInstance() {
        if (retrofitUtils == null) {
            synchronized (RetrofitUtils.class) {
                if (retrofitUtils == null) {
                    retrofitUtils = new RetrofitUtils();
                }
            }
        }
        return retrofitUtils;
    }

    /**
     * Builds one Retrofit on first use. The RxJava call adapter lets ApiService methods return
     * Observable, and the Gson converter fills their beans.
     */
    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (RetrofitUtils.class) {
                if (apiService == null) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .baseUrl(URLS.BASE_URL)
                            .build();
                    apiService = retrofit.create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * onShowLoading runs at once, onSuccess with the reply, onHindLoading when the request is
     * over, whether it succeeded or failed (a failure is only logged). A raw reply (ResponseBody)
     * is parsed with Gson when the callback is declared for a bean.
     */
    public static <T> void addRxJava(Observable<?> observable, final NetWorkCallBack<T> callBack) {
        // Resolved on the caller's thread before subscribing, as the map step below needs it.
        final Type wanted = callbackType(callBack);
        // Runs at once on the calling thread, before the request starts.
        callBack.onShowLoading();
        observable.subscribeOn(Schedulers.io())
                .map(new Func1<Object, Object>() {
                    @Override
                    public Object call(Object item) {
                        // Parses only when the callback's type is not a ResponseBody type. A
                        // callback declared for ResponseBody or Object gets the body itself.
                        // NetWorkCallBack<UserBean> gets a UserBean.
                        if (wanted != null && item instanceof ResponseBody && !TypeToken.get(wanted).getRawType().isInstance(item)) {
                            // Runs on an io thread. Malformed JSON ends the stream in onError, so
                            // onSuccess is not called.
                            return new Gson().fromJson(((ResponseBody) item).charStream(), wanted);
                        }
                        return item;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        // Rx ends a stream with either onCompleted or onError, never both, so
                        // onHindLoading runs once per request.
                        callBack.onHindLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reaches the callback only as onHindLoading. The error itself
                        // goes to the log alone.
                        LogUtil.e("RetrofitUtils请求失败", String.valueOf(e));
                        callBack.onHindLoading();
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object t) {
                        // Unchecked cast. The item is either the bean parsed above or the reply as
                        // ApiService declared it.
                        callBack.onSuccess((T) t);
                    }
                });
    }

    /**
     * The type the callback was declared for (NetWorkCallBack<X>), or null when it is raw.
     */
    private static Type callbackType(NetWorkCallBack<?> callBack) {
        // Looks only at interfaces the callback's own class implements directly. An anonymous new
        // NetWorkCallBack<X>() gives X. A class that inherits the interface from a superclass
        // gives null, and then nothing is parsed.
        for (Type type : callBack.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == NetWorkCallBack.class) {
                // May itself be parameterized, such as List<X>, which TypeToken and Gson both
                // handle.
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return null;
    }

    /**
     * Same handling as MRetrofitUtils: the reply text goes to callBack.getResult(InterfaceName, json).
     */
    public void setObservable(Context mContext, String InterfaceName, Map<String, String> map, String TAG, Observable<ResponseBody> observable, NetCallBackRes callBack) {
        MRetrofitUtils.getInstance().setObservable(mContext, InterfaceName, map, TAG, observable, callBack);
    }

    public void setObservable(Context mContext, String InterfaceName, Map<String, String> map, String TAG, BaseViewHolder2 helper, Observable<ResponseBody> observable, NetCallBackAdapterRes callBack) {
        MRetrofitUtils.getInstance().setObservable(mContext, InterfaceName, map, TAG, helper, observable, callBack);
    }
}
