/*
 * Declares an HTTP client contract: GET and POST with string parameter maps, a GET overload that
 * adds a header map, a file upload, a download with no arguments, and image loading into an
 * ImageView. Results go to a NetWorkCallBack.
 */
package com.selsazo.campuslist.base;

import android.widget.ImageView;

import com.selsazo.campuslist.network.callback.NetWorkCallBack;

import java.io.File;
import java.util.Map;

public interface IBaseHttp {

    public <T> void get(String url, Map<String,String> params, NetWorkCallBack<T> callBack);
    public <T> void post(String url, Map<String,String> params, NetWorkCallBack<T> callBack);
    public void download();
    public  void  upload(String url, Map<String,String> params, File file, NetWorkCallBack callBack);

    public <T> void get(String url, Map<String,String> header, Map<String,String> params, NetWorkCallBack<T> callBack);

    void loadImage(String url, ImageView imageView);
}
