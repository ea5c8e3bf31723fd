/*
 * Wraps the AMap location client to take one high-accuracy fix and keep the result in static
 * fields, so every caller of getInstance reads the same coordinates, city, province and fix
 * object. Both initLocation overloads first check coarse location, fine location and phone-state
 * permissions. If any of them is missing, they show a toast, ask for all three, and take no fix on
 * that call. With permissions in place, they build a new client, register a listener and start it.
 * The getters reflect a fix only after a successful callback, and the three-argument overload then
 * also opens the given activity with the fix as extras.
 */
package com.selsazo.campuslist.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selsazo.campuslist.utils.ToastUtil;

public class LocationTools {
    /**
     * Request code sent with the three-permission request, so the activity's
     * onRequestPermissionsResult receives 100 for it.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求
    private static volatile LocationTools instance = null;//单例
    /**
     * Reassigned to a newly built client on every initLocation call that passes the permission
     * check.
     */
    private static AMapLocationClient mLocationClient;//定位
    /**
     * 纬度
     */
    private static double mlat=-1;
    /**
     * 经度
     */
    private static double mlon=-1;
    /**
     * Empty until a successful fix; before one arrives, getLatLon returns -1 for both latitude and
     * longitude.
     */
    private static String city_name="";//市
    private static String province_name="";//省
    /**
     * A callback with error code 0 sets this true and any other code sets it false, while a null
     * location leaves it unchanged.
     */
    private static boolean isLocation=false;//是否定位

    /**
     * Last successful fix, which stays null until one arrives.
     */
    private static AMapLocation aMapLocation;

    //单例模式
    public static LocationTools getInstance(){
        // Created on the first call; all fields are static, so the instance only gives access to
        // the shared values.
        if(instance==null){
            instance=new LocationTools();
        }
        return  instance;
    }
    /**
     * 必须调用 Init 后使用
     * @return mlat,mlon
     */
    public double[] getLatLon(){
        // Builds a new two-element array with latitude first, so callers cannot change the stored
        // values through it.
        return new double[]{mlat,mlon};
    }
    /**
     * 必须调用 Init 后使用
     * @return
     */
    public String getCity_name(){
        return city_name;
    }
    /**
     * 必须调用 Init 后使用
     * @return
     */
    public String getProvince_name(){
        return province_name;
    }
    /**
     * 得到定位类
     * @return location
     */
    public AMapLocation getAMapLocation(){
        return aMapLocation;
    }

    /**
     * 是否定位
     * @return 是否定位
     */
    public boolean getisLocation(){
        return isLocation;
    }
    /**
     * 定位权限请求
     * @param mContext Activity
     * @param tClass 跳转的Activity
     */
    public void initLocation(final Activity mContext, final Class tClass, final int type){
        // All three permissions must be granted; if any one is missing, the else branch asks for
        // all three again.
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                &&ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED){

            mLocationClient = new AMapLocationClient(mContext);

            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(true);

            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //设置定位监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Null callbacks are ignored and leave every stored value as it was.
                    if (location != null) {
                        // The fields are overwritten only on error code 0, so a failed fix keeps
                        // the previous city, province and coordinates.
                        if (location.getErrorCode() == 0) {
                            aMapLocation=location;
                            city_name  = location.getCity();//市
                            province_name  = location.getProvince();//省

                            mlat=location.getLatitude();//获取纬度
                            mlon=location.getLongitude();//获取经度
                            isLocation=true;
                            // The target activity gets the coordinates as doubles, the province
                            // and city as strings, and the caller's type as an int under these
                            // keys; it is started from the listener after a successful fix.
                            Intent intent = new Intent(mContext, tClass);
                            intent.putExtra("mlat",mlat);
                            intent.putExtra("mlon",mlon);
                            intent.putExtra("province_name",province_name);
                            intent.putExtra("city_name",city_name);
                            intent.putExtra("type",type);
                            mContext.startActivity(intent);
                        } else {
                            isLocation=false;
                            ToastUtil.showText(mContext,"定位失败,请开启定位");
                        }
                    }
                }
            });
            //启动定位
            mLocationClient.startLocation();
        }else{
            Toast.makeText(mContext,"没有权限,请手动开启定位权限",Toast.LENGTH_SHORT).show();
            // No fix is started in this branch, so getting one needs another initLocation call
            // once the user grants access.
            ActivityCompat.requestPermissions(mContext,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE},
                    BAIDU_READ_PHONE_STATE);
        }
    }
    /**
     * 定位权限请求
     * @param mContext Activity
     * @return 定位成功与否
     */
    public boolean initLocation(final Activity mContext){
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                &&ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED){

            mLocationClient = new AMapLocationClient(mContext);

            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(true);

            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //设置定位监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null) {
                        if (location.getErrorCode() == 0) {
                            aMapLocation=location;
                            city_name  = location.getCity();//市
                            province_name  = location.getProvince();//省

                            mlat=location.getLatitude();//获取纬度
                            mlon=location.getLongitude();//获取经度
                            isLocation=true;
                        } else {
                            isLocation=false;
                            ToastUtil.showText(mContext,"定位失败,请开启定位");
                        }
                    }
                }
            });
            //启动定位
            mLocationClient.startLocation();
            // Returns isLocation as it stands when startLocation returns; the listener sets it
            // from this fix only when it runs, so until then the value comes from an earlier
            // callback, or is false if none has run.
            return isLocation;
        }else{
            Toast.makeText(mContext,"没有权限,请手动开启定位权限",Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(mContext,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE},
                    BAIDU_READ_PHONE_STATE);
            return false;
        }
    }
}
