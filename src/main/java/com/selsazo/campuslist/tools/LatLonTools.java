/*
 * Distance and area helpers for latitude and longitude in degrees, working on a sphere with a
 * fixed radius in metres. isInAreaData builds a square with GetAround, then tests the target point
 * with isInArea, which uses isInRange and also handles bounds that straddle the 180° line.
 */
package com.selsazo.campuslist.tools;

public class LatLonTools {
    //地球的半径，单位为米
    private static final double EARTH_RADIUS = 6371229;
    private static final double PI = Math.PI;

    /**
     * 计算两点之间的距离(返回米为单位)
     * @param lat1 纬度1
     * @param lnt1 经度1
     * @param lat2 纬度2
     * @param lnt2 经度2
     * @return 距离(米)
     */
    public static double getDistance(double lat1, double lnt1, double lat2, double lnt2){
        // Flat-earth approximation: 1° of latitude is π·6371229/180 ≈ 111199.5 m.
        double lat = ((lat2 - lat1) * PI * EARTH_RADIUS )/180;
        // Longitude metres are scaled by the cosine of the mean latitude; Math.hypot then combines
        // the two legs.
        double lnt = ((lnt2 - lnt1) * PI * EARTH_RADIUS * Math.cos(((lat2 + lat1) / 2) * PI / 180))/180;
        return Math.hypot(lnt, lat);
    }

    /**
     * 输入经度、纬度、输入距离(当前点向x方向多少米)，求对应的经度差，单位为度
     * @param x 经度
     * @param y 纬度
     * @param s 距离(米)
     * @return 经度差(度)
     */

    public double getLongt(double x, double y,double s) {
        // Degrees = s·180/(π·R·cos y); for example s=1000 at y=60 gives 180000/(π·6371229·0.5) ≈
        // 0.01799°.
        double fenmu=(Math.cos(y * PI / 180) * (PI * EARTH_RADIUS));
        double y1 = s*180/fenmu;
        double yy=y1;
        return yy;
    }



    /**
     * 输入经度、纬度、输入距离(米)，求对应的度数，计算方式与getLongt相同
     * @param x 经度
     * @param y 纬度
     * @param s 距离(米)
     * @return 度数
     */
    public double getLat(double x, double y,double s) {
        // Same formula as getLongt, so the result depends on the latitude y.
        double fenmu=(Math.cos(y * PI / 180) * (PI * EARTH_RADIUS));
        double y1 = s*180/fenmu;
        double yy=y1;
        return yy;
    }

    /**
     * 是否在以目标点为中心点的正方形区域内
     *
     * @param x    当前点的横坐标
     * @param y    当前点的纵坐标
     * @param minX 目标点的横坐标小值
     * @param maxX 目标点的横坐标大值
     * @param minY 目标点的纵坐标小值
     * @param maxY 目标点的纵坐标大值
     * @return 是否在区域内
     */
    public static boolean isInArea(double x, double y, double minX, double maxX, double minY, double maxY) {
        // Bounds may be given in either order, since isInRange uses min and max.
        if(isInRange(x, minX, maxX)){
            //判断正负
            if(maxY*minY>0) {//证明y的两个值同正负
                if(isInRange(y, minY, maxY)) {
                    return true;
                }else {
                    return false;
                }
            }
            //数据正负不一致
            //绝对值之和小于180证明没有过180度线的干扰
            if(Math.abs(minY)+ Math.abs(maxY)<180) {
                if(isInRange(y, minY, maxY)) {
                    return true;
                }else {
                    return false;
                }
            }

            // Straddling case, for example minY=170 and maxY=-170: y is inside if it lies in
            // [170,180] or [-180,-170], so 175 passes and 0 fails.
            double latMax = Math.max(minY, maxY);
            double latMin = Math.min(minY, maxY);
            if(isInRange(y, latMax, 180)|| isInRange(y, latMin, -180)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inclusive range test that works whichever of x and y is larger.
     */
    public static boolean isInRange(double z,double x,double y){
        return z>=Math.min(x,y) && z<=Math.max(x,y);
    }


    //以(lat,lon)为正方形的中心，求出指定半径(米)范围的最小、最大经纬度
    public static double[] GetAround(double lat, double lon, int raidus) {

        Double latitude = lat;
        Double longitude = lon;

        //每度对应的距离(米)
        Double degree = (24901 * 1609) / 360.0;
        // degree is (24901·1609)/360 ≈ 111293.6 metres per degree, so 1000 m of latitude adds
        // about 0.008985°.
        double raidusMile = Double.valueOf(1) / degree;
        // 0.01745… converts degrees to radians; dividing by cos widens the longitude span,
        // doubling it at 60° latitude.
        double dpmLat = Double.valueOf(1) / Double.valueOf(degree * Math.cos(latitude * 0.01745329251994329444444444444444 ));
        Double latMin = latitude - (raidus * raidusMile);
        Double latMax = latitude + (raidus * raidusMile);
        Double lngMin = longitude - raidus * dpmLat;
        Double lngMax = longitude + raidus * dpmLat;
        // Order is latitude min, longitude min, latitude max, longitude max; isInAreaData relies
        // on it.
        double[] location ={latMin,lngMin,latMax,lngMax};

        return location;

    }
    //输入标准点，得到以当前标准点为中心的正方形，判断目标点的坐标是否落在正方形内
    //数组下标0为纬度，下标1为经度
    //参数(目标点，用户打卡点，半径)
    public static boolean  isInAreaData(double[] target,double[] zhong,int raidus) {
        // minX and maxX end up as latitude and minY and maxY as longitude, so isInArea's 180°
        // handling applies to longitude.
        double[] location =GetAround(zhong[0],zhong[1],raidus);
        double x=target[0];
        double y=target[1];
        double minX=location[0];
        double minY=location[1];
        double maxX=location[2];
        double maxY=location[3];
        LogUtil.i("经纬度工具打卡经纬度："+zhong[0]+";"+zhong[1]);
        LogUtil.i("经纬度工具目标人经纬度："+target[0]+";"+target[1]);
        LogUtil.i("经纬度工具最小达经纬度",minX+";"+minY);
        LogUtil.i("经纬度工具最大达经纬度",maxX+";"+maxY);
        if (isInArea(x,y,minX,maxX,minY,maxY))
        {
            System.out.println("在范围内");
            return true;
        }
        else
        {
            System.out.println("不在范围内");
        }
        return false;
    }


}
