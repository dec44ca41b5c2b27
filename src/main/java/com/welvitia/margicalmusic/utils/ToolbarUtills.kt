/*
 * Installs the toolbar as the activity's action bar, sets its title and shows the up button; the
 * context must be an AppCompatActivity, or the cast throws.
 */
package com.welvitia.margicalmusic.utils

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

class ToolbarUtills {
    companion object {
        fun backHomeToolbar(toolbar: Toolbar, title: String, ctx: Context) {
            (ctx as AppCompatActivity).apply {
                // This call comes first so that supportActionBar below refers to this toolbar.
                setSupportActionBar(toolbar)
                supportActionBar!!.title = title
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            }
        }
    }
}
