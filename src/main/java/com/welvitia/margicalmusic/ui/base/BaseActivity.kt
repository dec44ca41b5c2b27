/*
 * Subclasses turn on connectivity monitoring by calling internetListeners. The Tovuti monitor and
 * the most recent offline dialog are kept in fields, so a reconnect can dismiss that dialog and
 * onDestroy can stop the monitor.
 */
package com.welvitia.margicalmusic.ui.base

import android.content.Intent
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import cn.pedant.SweetAlert.SweetAlertDialog

import com.welvitia.margicalmusic.utils.DialogUtils
import com.welvitia.margicalmusic.utils.network.Monitor
import com.welvitia.margicalmusic.utils.network.Tovuti

open class BaseActivity : AppCompatActivity() {

    private var tovuti: Tovuti? = null
    private var dialog: SweetAlertDialog? = null

    /**
     * Offline: a dialog that opens Settings (cancelling it closes the screen). Online again: it is
     * dismissed.
     */
    fun internetListeners() {
        tovuti = Tovuti.from(this).monitor(object : Monitor.ConnectivityListener {
            override fun onConnectivityChanged(connectionType: Int, isConnected: Boolean, isFast: Boolean) {
                try {
                    if (isConnected) {
                        // Only the stored dialog is dismissed. Each offline report builds a new
                        // dialog and overwrites the field, so an earlier dialog is not dismissed
                        // here.
                        if (dialog?.isShowing == true) dialog?.dismissWithAnimation()
                        return
                    }
                    val offlineDialog = DialogUtils.showInformation(this@BaseActivity, "Internet Connection", "Magical music requires internet connection to work")
                    offlineDialog.setConfirmText("Switch on")
                    offlineDialog.setCancelText("Cancel")
                    offlineDialog.setConfirmClickListener {
                        offlineDialog.dismissWithAnimation()
                        startActivityForResult(Intent(Settings.ACTION_SETTINGS), 9003)
                    }
                    offlineDialog.setOnCancelListener {
                        offlineDialog.dismissWithAnimation()
                        finish()
                    }
                    offlineDialog.show()
                    // Stored only after show succeeds, so if show throws, the field keeps the
                    // previous dialog.
                    dialog = offlineDialog
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers subclasses that never called internetListeners.
        tovuti?.stop()
    }
}
