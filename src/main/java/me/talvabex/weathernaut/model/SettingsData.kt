/*
 * Turns the metric values of the services into text in the units the user picked. Each function
 * matches its unit string exactly, and any other string, including the default, falls back to the
 * metric form.
 */
package me.talvabex.weathernaut.model

import java.util.Locale
import kotlin.math.roundToInt

/** The units picked in the settings; each one is the first item of its string array by default. */
data class SettingsData(
    val temperatureUnit: String = "°C",
    val windSpeedUnit: String = "km/h",
    val pressureUnit: String = "hPa",
    val soundEffect: Boolean = true
) {
    /**
     * 20.5 °C gives 68.9, shown as "69°F".
     */
    fun temperature(celsius: Double): String = when (temperatureUnit) {
        "°F" -> "${(celsius * 9 / 5 + 32).roundToInt()}°F"
        else -> "${celsius.roundToInt()}°C"
    }

    /**
     * 10 m/s gives "22.4 mph" or "36.0 km/h"; Locale.US keeps the decimal point.
     */
    fun windSpeed(metresPerSecond: Double): String = when (windSpeedUnit) {
        "m/s" -> String.format(Locale.US, "%.1f m/s", metresPerSecond)
        "mph" -> String.format(Locale.US, "%.1f mph", metresPerSecond * 2.23694)
        else -> String.format(Locale.US, "%.1f km/h", metresPerSecond * 3.6)
    }

    /**
     * 1013 hPa gives "760 mmHg" or "29.91 inHg".
     */
    fun pressure(hectopascals: Double): String = when (pressureUnit) {
        "mmHg" -> "${(hectopascals * 0.750062).roundToInt()} mmHg"
        "inHg" -> String.format(Locale.US, "%.2f inHg", hectopascals * 0.0295300)
        else -> "${hectopascals.roundToInt()} hPa"
    }
}
