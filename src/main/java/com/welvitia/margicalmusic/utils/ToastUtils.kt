/*
 * Shows short Toasty toasts in four styles (error, success, info and warning), each built from the
 * given context and message and shown at once.
 */
package com.welvitia.margicalmusic.utils

import android.content.Context
import android.widget.Toast

import es.dmoral.toasty.Toasty

object ToastUtils {

    fun error(ctx: Context, msg: String) {
        // The trailing true turns on the style's icon.
        Toasty.error(ctx, msg, Toast.LENGTH_SHORT, true).show()
    }

    fun success(ctx: Context, msg: String) {
        Toasty.success(ctx, msg, Toast.LENGTH_SHORT, true).show()
    }

    fun info(ctx: Context, msg: String) {
        Toasty.info(ctx, msg, Toast.LENGTH_SHORT, true).show()
    }

    fun warning(ctx: Context, msg: String) {
        Toasty.warning(ctx, msg, Toast.LENGTH_SHORT, true).show()
    }
}
