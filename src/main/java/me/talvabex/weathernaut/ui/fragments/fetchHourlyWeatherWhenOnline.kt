/*
 * Makes the same hourly request as fetchHourlyWeather; checkConnectionForHourlyWeather launches it
 * once a network is found.
 */
package me.talvabex.weathernaut.ui.fragments

import java.util.TimeZone

internal suspend fun fetchHourlyWeatherWhenOnline(fragment:HomeFragment, lat: String, lon: String) {
    fragment.hourlyWeatherViewModel.getWeather(lat, lon, "temperature_2m", "weathercode", 2, TimeZone.getDefault().id)
}
