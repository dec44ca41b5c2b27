/*
 * Runtime-retained qualifier; tagged bindings stay distinct from same-typed untagged ones.
 */
package com.welvitia.margicalmusic.di.qualifiers

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class LastFmQualifier
