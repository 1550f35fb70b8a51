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

	/**
	 * Whether version is newer than than, compared number by number ("1.10" is newer than "1.9");
	 * a missing part counts as 0 and only the digits of a part count.
	 */
	public static boolean isNewer(String version, String than) {
		String[] versionParts = version.split("\\."), thanParts = than.split("\\.");
		int newer = 0;
		for (int i = 0; newer == 0 && i < Math.max(versionParts.length, thanParts.length); i++) {
			newer = Integer.compare(Integer.parseInt("0" + (i < versionParts.length ? versionParts[i] : "").replaceAll("\\D", "")),
					Integer.parseInt("0" + (i < thanParts.length ? thanParts[i] : "").replaceAll("\\D", "")));
		}
		return newer > 0;
	}

}
