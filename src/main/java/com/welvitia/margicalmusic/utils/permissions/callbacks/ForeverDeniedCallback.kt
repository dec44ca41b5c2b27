/*
 * Called when at least one refused permission will no longer bring up the system prompt.
 */
package com.welvitia.margicalmusic.utils.permissions.callbacks

import com.welvitia.margicalmusic.utils.permissions.PermissionResult

interface ForeverDeniedCallback {
    fun onForeverDenied(result: PermissionResult)
}
