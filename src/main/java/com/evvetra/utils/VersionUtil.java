package com.evvetra.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 版本控制
 */
public class VersionUtil {
	/**
	 * 获取版本号
	 */
	public static long getVersionCode(Context context) {
		// -1 is returned when the package lookup fails.
		long versionCode = -1;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static String getVersionName(Context cxt) {
		// An empty string is returned when the package lookup fails.
		String versionName = "";
		try {
			PackageManager pm = cxt.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(cxt.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return versionName;
	}

}
