/*
 * Builds a LocationClientOption for the Baidu location SDK. Each call creates a fresh option
 * object, so one caller changing its copy does not affect another caller's.
 */
package com.solravio.calendar.constant;

import com.baidu.location.LocationClientOption;

public class LocationOptions {

    public static LocationClientOption createLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置高精度定位模式
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setNeedDeviceDirect(true);//设置是否需要设备方向结果
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setOnceLocation(true);//设置是否进行单次定位
        option.setLocationNotify(true);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//设置是否在stop的时候不杀死定位进程
        // bd09ll is the SDK's BD-09 latitude/longitude coordinate type, so returned coordinates
        // are in that system.
        option.setCoorType("bd09ll");//设置坐标系类型
        option.setFirstLocType(LocationClientOption.FirstLocType.SPEED_IN_FIRST_LOC);//设置首次定位的策略
        option.setOpenGnss(true);//设置是否使用gps
        option.SetIgnoreCacheException(false);//设置是否忽略缓存异常
        // 5 * 60 * 1000 = 300000 ms, which is five minutes.
        option.setWifiCacheTimeOut(5*60*1000);//WiFi缓存有效期，超出后首次定位会先重新扫描WiFi
        option.setEnableSimulateGnss(false);//设置是否开启模拟gps数据过滤
        option.setNeedNewVersionRgc(true);//设置是否需要最新版本的地址信息
        // Sets the interval between location requests in milliseconds, here one second.
        option.setScanSpan(1000);
        return option;
    }
}
