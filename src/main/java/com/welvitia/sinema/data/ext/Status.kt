/*
 * Three plain enum constants with no fields; ordinal follows declaration order.
 */
package com.welvitia.sinema.data.ext

enum class Status {
    SUCCESS,
    RUNNING,
    FAILED
}
