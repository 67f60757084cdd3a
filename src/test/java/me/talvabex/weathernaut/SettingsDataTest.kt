/*
 * Checks that SettingsData turns the service's metric figures into each chosen unit, e.g. 10 m/s
 * into 36.0 km/h or 22.4 mph, 1013.25 hPa into 1013 hPa, 29.92 inHg or 760 mmHg, and -2.6 into
 * -3°C.
 */
package me.talvabex.weathernaut

import me.talvabex.weathernaut.model.SettingsData
import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsDataTest {
    @Test
    fun convertsFromTheServicesMetricUnits() {
        val metric = SettingsData()
        assertEquals(listOf("-3°C", "36.0 km/h", "1013 hPa"), listOf(metric.temperature(-2.6), metric.windSpeed(10.0), metric.pressure(1013.25)))
        val imperial = SettingsData("°F", "mph", "inHg")
        assertEquals(listOf("212°F", "22.4 mph", "29.92 inHg"), listOf(imperial.temperature(100.0), imperial.windSpeed(10.0), imperial.pressure(1013.25)))
        val other = SettingsData("°C", "m/s", "mmHg")
        assertEquals(listOf("10.0 m/s", "760 mmHg"), listOf(other.windSpeed(10.0), other.pressure(1013.25)))
    }
}
