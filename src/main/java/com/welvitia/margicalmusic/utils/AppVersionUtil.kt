/*
 * Reads the app's own package info; flag 0 asks for no optional fields.
 */
package com.welvitia.margicalmusic.utils

import android.content.Context

object AppVersionUtil {

    /**
     * The versionName from the manifest.
     */
    fun getAppVersion(context: Context) =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
