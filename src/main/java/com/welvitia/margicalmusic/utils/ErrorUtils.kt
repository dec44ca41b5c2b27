/*
 * Logs a failure through ConsoleUtils and maps it to one of two user-facing messages.
 */
package com.welvitia.margicalmusic.utils

import java.io.IOException

class ErrorUtils {



    companion object {

        fun parseOnFailure(t: Throwable): String {

            ConsoleUtils.printException(t)

            // IOException and its subclasses get the connectivity message; any other Throwable
            // gets the generic one.
            if (t is IOException) {
                return "Check your internet connectivity."
            } else {
                return "Something went wrong. Kindly try later!"
            }

        }

    }

}
