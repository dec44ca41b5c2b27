/*
 * Keeps every Monitor it starts so that one stop call can unregister them all; monitor returns the
 * same instance so calls can be chained.
 */
package com.welvitia.margicalmusic.utils.network

import android.content.Context

/**
 * Watches the connection for a context: each monitor call adds a listener, stop ends them all.
 */
class Tovuti private constructor(private val context: Context) {
    private val monitors = mutableListOf<Monitor>()

    fun monitor(listener: Monitor.ConnectivityListener): Tovuti {
        // Starting here means the new listener hears the current state before monitor returns.
        monitors.add(Monitor(context, listener).apply { start() })
        return this
    }

    fun stop() {
        monitors.forEach { it.stop() }
        // Clearing lets later monitor calls start a fresh set.
        monitors.clear()
    }

    companion object {
        fun from(context: Context) = Tovuti(context)
    }
}
