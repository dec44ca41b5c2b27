/*
 * Describes one movie with vote, popularity, language, title and overview fields.
 */
package com.welvitia.margicalmusic.data.model

import java.io.Serializable

/**
 * Only the two image paths and release_date may be null; movie_type can change after construction.
 */
data class Movies(
    val primaryId: Int,
    val vote_count: Int,
    val id: Int,
    val video: Boolean,
    val vote_average: Double,
    val title: String,
    val popularity: Double,
    val poster_path: String?,
    val original_language: String,
    val original_title: String,
    val backdrop_path: String?,
    val adult: Boolean,
    val overview: String,
    val release_date: String?,
    var movie_type: String
): Serializable
