/*
 * Requests hourly weather for the coordinates through the fragment's hourly weather view model.
 */
package me.talvabex.weathernaut.ui.fragments

import java.util.TimeZone

internal suspend fun fetchHourlyWeather(fragment:HomeFragment, lat: String, lon: String) {
        // Passes the device's default time zone ID.
        fragment.hourlyWeatherViewModel.getWeather(lat, lon, "temperature_2m", "weathercode", 2, TimeZone.getDefault().id)
    }
