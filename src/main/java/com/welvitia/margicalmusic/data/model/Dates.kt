/*
 * Carries a minimum and a maximum bound, both kept as raw strings.
 */
package com.welvitia.margicalmusic.data.model

data class Dates(
    val maximum: String,
    val minimum: String
)
