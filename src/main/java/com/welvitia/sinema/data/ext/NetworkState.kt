/*
 * Represents a request's load state. The private constructor limits values to the shared LOADED
 * and LOADING instances, or error results with an optional message.
 */
package com.welvitia.sinema.data.ext

data class NetworkState private constructor(val status: Status, val message: String? = null) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
