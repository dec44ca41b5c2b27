/*
 * Writes debug output to the Android log at error level and frames each entry with dashed and
 * blank lines so it stands out in logcat. print takes any value and a tag from the caller, while
 * printException builds its tag from the exception's class and adds the source, message, cause and
 * stack trace.
 */
package com.welvitia.margicalmusic.utils

import android.util.Log

object ConsoleUtils {

    /**
     * Emits five Log.e calls under the same tag. The message is rendered through string
     * interpolation, so any object appears as its toString().
     */
    fun print(tag: String, message: Any) {
        Log.e( tag,"--------------------------------------------------------------------------------------------------")
        Log.e( tag, "                                                                                                    ")
        Log.e( tag, "$message")
        Log.e( tag, "                                                                                                    ")
        Log.e( tag,"--------------------------------------------------------------------------------------------------")
    }


    /**
     * This prints the exception error
     *
     * @param e The exception error
     */
    fun printException(e: Throwable) {
        // Every line here uses the exception's simple class name as the tag, so an IOException is
        // logged under "IOException".
        Log.e(
            e.javaClass.simpleName,
            "-------------------------------------------  EXCEPTION   ==================================================="
        )
        Log.e(e.javaClass.simpleName, "                                                                                                            ")
        // Concatenating the Class gives its full name, for example "class java.io.IOException".
        Log.e(e.javaClass.simpleName, "Source -----> " + e.javaClass)
        Log.e(e.javaClass.simpleName, "                                                                                                            ")
        // A null localizedMessage is concatenated as the text "null".
        Log.e(e.javaClass.simpleName, "Error  -----> " + e.localizedMessage)
        Log.e(e.javaClass.simpleName, "                                                                                                            ")
        // When there is no cause, this line shows "null".
        Log.e(e.javaClass.simpleName, "Cause  -----> " + e.cause)
        Log.e(e.javaClass.simpleName, "                                                                                                    ")

        // The stack trace goes to the standard error stream rather than through Log with this tag,
        // so it can appear apart from the framed lines.
        e.printStackTrace()

        Log.e(
            e.javaClass.simpleName,
            "---------------------------------------------------------------------------------------------------------------------"
        )
    }


}
