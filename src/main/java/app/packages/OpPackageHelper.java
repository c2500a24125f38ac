/*
 * Returns the op package name that the given Android Context reports.
 */
package app.packages;

import android.content.Context;

public abstract class OpPackageHelper {

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }

}
