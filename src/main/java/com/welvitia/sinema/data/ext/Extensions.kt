/*
 * Extension helpers for RxJava chains and for tinting an image.
 */
package com.welvitia.sinema.data.ext

import android.content.Context
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Upstream work subscribes on scheduler.io(), and items reach subscribers on
 * scheduler.mainThread().
 */
fun <T> Flowable<T>.performOnBackOutOnMain(scheduler: Scheduler): Flowable<T> =
    subscribeOn(scheduler.io()).observeOn(scheduler.mainThread())

/**
 * Lets a chain end with .addTo(bag), so disposing bag also disposes this subscription.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

fun ImageView.changeColor(context: Context, @ColorRes color: Int) {
    setColorFilter(ContextCompat.getColor(context, color))
}
