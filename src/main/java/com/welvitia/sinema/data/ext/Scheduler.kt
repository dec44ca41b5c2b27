/*
 * Hands out RxJava schedulers for main-thread and IO work; AppScheduler implements it.
 */
package com.welvitia.sinema.data.ext

interface Scheduler {
    fun mainThread(): io.reactivex.Scheduler
    fun io(): io.reactivex.Scheduler
}
