/*
 * Two hooks every implementation must supply: start and onDestroy.
 */
package com.welvitia.sinema.ui.base

interface BasePresenter {

    fun start()

    fun onDestroy()
}
