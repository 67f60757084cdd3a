package me.talvabex.weathernaut.util

import me.talvabex.weathernaut.R

object WeatherIcon {
    /** For a WMO weather code, as the forecast service gives it. */
    fun forCode(code: Int): Int = when (code) {
        // Every code not listed, including unknown ones, gets the rain icon.
        0, 1 -> R.drawable.icon_clear
        2, 3, 45, 48 -> R.drawable.icon_cloudy
        in 71..77, 85, 86 -> R.drawable.icon_snow
        in 95..99 -> R.drawable.icon_storm
        else -> R.drawable.icon_rain
    }

    /** For a condition id of the current-weather service. */
    fun forConditionId(id: Int): Int = when (id) {
        // 800 is checked first. Other ids not in these ranges, like the rest of the 800s, get the
        // rain icon.
        800 -> R.drawable.icon_clear
        in 700..799, in 801..804 -> R.drawable.icon_cloudy
        in 600..699 -> R.drawable.icon_snow
        in 200..299 -> R.drawable.icon_storm
        else -> R.drawable.icon_rain
    }

}
