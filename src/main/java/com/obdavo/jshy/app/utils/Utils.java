/*
 * Static helpers that turn a map location fix into a JSON-style string, run a shell command, log
 * the modification time of the app's install file and clear the app's user data.
 */
package com.obdavo.jshy.app.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.amap.api.location.AMapLocation;

import java.io.File;
import java.io.IOException;

public class Utils {
    //转换经纬度
    public static synchronized String getLocationStr(AMapLocation location) {
        // A null fix yields null, not an empty object.
        if (null == location) {
            return null;
        }
        // Every value is wrapped in quotes, numeric ones included, so a fix at longitude 102.644
        // produces {"longitude":"102.644",... and a null adCode is written as the text null inside
        // quotes.
        StringBuffer sb = new StringBuffer();
        sb.append("{\"longitude\":\""+location.getLongitude()+"\"")
                .append(",\"adCode\":\""+location.getAdCode()+"\"")
                .append(",\"latitude\":\""+location.getLatitude()+"\"")
                .append(",\"speed\":\""+location.getSpeed()+"\"")
                .append(",\"direction\":\""+location.getBearing()+"\"")
                .append(",\"altitude\":\""+location.getAltitude()+"\"}");
        return sb.toString();

    }

    //清除数据缓存
    public static Process clearAppUserData(String packageName) {
        String command = "pm clear " + packageName;
        return Utils.execRuntimeProcess(command);
    }
    public static Process execRuntimeProcess(String command) {
        Process result = null;
        try {
            // If exec throws IOException, the trace is printed and null is returned, so callers
            // must check for null before using the Process.
            result = Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;

    }

    public static void getPackages(Context context) throws PackageManager.NameNotFoundException {
        //得到PackageManager对象
        PackageManager pm = context.getPackageManager();
        //得到ApplicationInfo对象, 封装了一些信息
        ApplicationInfo applicationInfo = pm.getApplicationInfo("com.obdavo.jshy.app", 0);
        //获取全路径名
        String sourceDir = applicationInfo.sourceDir;
        File f = new File(sourceDir);
        //获取更新时间（时间戳）
        long time = f.lastModified();
        // The logged value is in milliseconds since the epoch, or 0 if the file cannot be read.
        Log.d("Test", String.valueOf(time));
    }

    public static void clearCache(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.clearApplicationUserData();
    }
}
