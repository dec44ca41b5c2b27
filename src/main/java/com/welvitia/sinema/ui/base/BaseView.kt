/*
 * Defines a view contract that takes a presenter of type T and receives error messages.
 */
package com.welvitia.sinema.ui.base

interface BaseView<T> {

    fun setPresenter(presenter: T)

    fun onError(message: String)

}
