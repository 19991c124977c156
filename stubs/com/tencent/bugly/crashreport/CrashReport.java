/* Stand-in for Bugly's CrashReport: Bugly is a remote crash-reporting service; this sends nothing. */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    /** Logs under "CrashReport" that reporting would start for this app id. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting started for " + appId + " in " + context.getPackageName());
    }
}
