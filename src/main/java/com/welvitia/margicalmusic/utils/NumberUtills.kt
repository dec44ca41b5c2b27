package com.welvitia.margicalmusic.utils

import java.text.DecimalFormat

object NumberUtills {



    fun formatNumber(number: Double): String{

        // Drops the fraction with rounding: 1234567.8 gives "1,234,568".
        return DecimalFormat("#,###,###").format(number)

    }

    fun formatTime(number: Int): String{

        // Treats number as minutes: 135 gives "2.15" and 65 gives "1.05".
        val h = number/60
        val m = number%60

        return "$h.${m.toString().padStart(2, '0')}"

    }



}
