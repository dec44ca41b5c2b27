/*
 * Builds a new AdRequest on each call, with one test device registered.
 */
package com.welvitia.margicalmusic.utils

import com.google.android.gms.ads.AdRequest

object AdUtils {

    fun adRequest(): AdRequest {
        return AdRequest.Builder()
            .addTestDevice("YOUR_TEST_DEVICE_ID")
            .build()
    }
}
