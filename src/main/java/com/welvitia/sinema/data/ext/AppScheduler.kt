/*
 * Backs the Scheduler interface with the Android main-thread scheduler and RxJava's IO scheduler.
 */
package com.welvitia.sinema.data.ext

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppScheduler: Scheduler {
    override fun mainThread() : io.reactivex.Scheduler = AndroidSchedulers.mainThread()

    override fun io() : io.reactivex.Scheduler = Schedulers.io()
}
