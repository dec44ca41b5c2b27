/*
 * Runtime-retained qualifier separating tagged bindings from others of the same type.
 */
package com.welvitia.margicalmusic.di.qualifiers

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class FanartQualifier
