/*
 * Called with a PermissionResult once every requested permission is granted.
 */
package com.welvitia.margicalmusic.utils.permissions.callbacks

import com.welvitia.margicalmusic.utils.permissions.PermissionResult

interface AcceptedCallback {
    fun onAccepted(result: PermissionResult?)
}
