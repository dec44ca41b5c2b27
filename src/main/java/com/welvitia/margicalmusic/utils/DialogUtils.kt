/*
 * Each function creates a SweetAlertDialog of one type and returns it for further setup.
 */
package com.welvitia.margicalmusic.utils

import android.content.Context
import cn.pedant.SweetAlert.SweetAlertDialog

/**
 * Builds SweetAlert dialogs. Only showError shows its dialog; the others are shown by the caller.
 */
object DialogUtils {

    fun showInformation(context: Context, title: String, message: String): SweetAlertDialog =
        SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE).setTitleText(title).setContentText(message)

    /**
     * The title is always "Oops..."; only the message varies.
     */
    fun showErrorWithButton(context: Context, message: String): SweetAlertDialog =
        SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE).setTitleText("Oops...").setContentText(message)

    /**
     * Returns the very dialog it shows, so the caller can still dismiss it.
     */
    fun showError(context: Context, message: String): SweetAlertDialog =
        showErrorWithButton(context, message).apply { show() }

    /**
     * The message becomes the title; no content text is set.
     */
    fun showProgress(context: Context, message: String): SweetAlertDialog =
        SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).setTitleText(message)
}
