/*
 * Handed to the permission callbacks so they can ask the same RuntimePermission again or open the
 * app's settings.
 */
package com.welvitia.margicalmusic.utils.permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionResult(private val runtimePermission: RuntimePermission) {

    fun askAgain() = runtimePermission.ask()

    /**
     * Opens this app's system settings screen, where permissions denied for good can be granted.
     */
    fun goToSettings() = runtimePermission.activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", runtimePermission.activity.packageName, null))
    )
}
