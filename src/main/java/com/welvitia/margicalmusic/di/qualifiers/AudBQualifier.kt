/*
 * Runtime-retained qualifier; Dagger keeps bindings tagged with it apart from same-typed ones.
 */
package com.welvitia.margicalmusic.di.qualifiers

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class AudBQualifier
