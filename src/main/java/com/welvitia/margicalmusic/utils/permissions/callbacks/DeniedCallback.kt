/*
 * Called when a request is refused but every permission can still be asked.
 */
package com.welvitia.margicalmusic.utils.permissions.callbacks

import com.welvitia.margicalmusic.utils.permissions.PermissionResult

interface DeniedCallback {
    fun onDenied(result: PermissionResult)
}
