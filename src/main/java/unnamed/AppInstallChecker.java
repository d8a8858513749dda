/*
 * Reports whether a package is installed by asking PackageManager for its info. A name rejected by
 * StringUtil.isNull, or a NameNotFoundException, gives false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.belvilor.android.framework.utils.StringUtil;

public class AppInstallChecker {

	public static boolean isInstalled(Context context, String packageName) {
		if (StringUtil.isNull(packageName)) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
