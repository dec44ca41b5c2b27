/*
 * Formats numbers for display, as grouped whole numbers or as seconds shown as minutes.seconds.
 */
package com.welvitia.margicalmusic.utils

import java.text.DecimalFormat

object NumberUtills {



    fun formatNumber(number: Double): String{

        // The pattern has no decimals, so 1234567.6 rounds to "1,234,568".
        return DecimalFormat("#,###,###").format(number)

    }

    fun formatTime(number: Int): String{

        // Treats number as seconds: 135 gives "2.15" and 65 gives "1.05".
        val minutes = number/60
        val seconds = number%60

        return "$minutes.${seconds.toString().padStart(2, '0')}"

    }



}
