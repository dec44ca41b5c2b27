/*
 * A builder: request sets the permissions and each on- call sets one callback, all returning the
 * same instance; ask then launches the system prompt. The answer goes to one of three callbacks,
 * each given a PermissionResult that wraps this instance so it can ask again with the same setup.
 * A callback that was never set is skipped.
 */
package com.welvitia.margicalmusic.utils.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.welvitia.margicalmusic.utils.permissions.callbacks.AcceptedCallback
import com.welvitia.margicalmusic.utils.permissions.callbacks.DeniedCallback
import com.welvitia.margicalmusic.utils.permissions.callbacks.ForeverDeniedCallback

/**
 * Asks for permissions and reports all granted, denied, or denied for good (the system will no
 * longer show its prompt for one of them).
 */
class RuntimePermission private constructor(internal val activity: FragmentActivity) {
    private var permissions = arrayOf<String>()
    private var accepted: AcceptedCallback? = null
    private var denied: DeniedCallback? = null
    private var foreverDenied: ForeverDeniedCallback? = null

    fun request(vararg permissions: String) = apply { this.permissions = arrayOf(*permissions) }

    fun onAccepted(callback: AcceptedCallback) = apply { accepted = callback }

    fun onDenied(callback: DeniedCallback) = apply { denied = callback }

    fun onForeverDenied(callback: ForeverDeniedCallback) = apply { foreverDenied = callback }

    fun ask() {
        // lateinit lets the result lambda refer to the launcher it is being registered as, so it
        // can unregister itself.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // Without a lifecycle owner, this registration lasts until unregister, which the callback
        // calls first, so a later ask can register the same key again.
        launcher = activity.activityResultRegistry.register(
            "runtime_permission", ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            launcher.unregister()
            // An interrupted request answers with nothing; it counts as no answer.
            if (grants.isEmpty()) return@register
            // A permission missing from the answer counts as refused, as does one mapped to false.
            val refused = permissions.filter { grants[it] != true }
            val result = PermissionResult(this)
            when {
                refused.isEmpty() -> accepted?.onAccepted(result)
                // One refused permission without a rationale is enough: with READ denied for good
                // and WRITE only denied, onForeverDenied runs.
                refused.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                    foreverDenied?.onForeverDenied(result)
                else -> denied?.onDenied(result)
            }
        }
        launcher.launch(permissions)
    }

    companion object {
        fun askPermission(activity: FragmentActivity) = RuntimePermission(activity)
    }
}
