/*
 * A BroadcastReceiver that reports the active network as a (type, connected, fast) triple. start
 * registers it for connectivity broadcasts and reads the network once straight away. Every
 * broadcast repeats the read, and the listener hears only triples that differ from last. stop
 * unregisters it.
 */
package com.welvitia.margicalmusic.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * Reports the connection to its listener when started and whenever it changes, until stopped.
 * The connection type is a ConnectivityManager TYPE_ constant, -1 when offline.
 */
class Monitor(private val context: Context, private val listener: ConnectivityListener) : BroadcastReceiver() {

    interface ConnectivityListener {
        fun onConnectivityChanged(connectionType: Int, isConnected: Boolean, isFast: Boolean)
    }

    /**
     * Null until the first read, so the first read always reaches the listener.
     */
    private var last: Triple<Int, Boolean, Boolean>? = null

    fun start() {
        context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // The intent is never used, so passing null runs the same read as a broadcast.
        onReceive(context, null)
    }

    fun stop() = context.unregisterReceiver(this)

    override fun onReceive(c: Context?, intent: Intent?) {
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        val state = if (info != null && info.isConnected)
            // Only mobile networks on one of the SLOW subtypes count as slow. Wi-Fi reports fast,
            // and an EDGE connection gives (TYPE_MOBILE, true, false).
            Triple(info.type, true, info.type != ConnectivityManager.TYPE_MOBILE || info.subtype !in SLOW)
        else Triple(-1, false, false)
        // A sticky broadcast on registering repeats the state just reported; only changes are passed on.
        if (state != last) {
            last = state
            listener.onConnectivityChanged(state.first, state.second, state.third)
        }
    }

    companion object {
        private val SLOW = setOf(TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN)
    }
}
