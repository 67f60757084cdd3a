/*
 * Requests current weather for the coordinates through the fragment's weather view model.
 */
package me.talvabex.weathernaut.ui.fragments

internal suspend fun fetchWeather(fragment:HomeFragment, lat: String, lon: String) {
        // Call your weather API
        fragment.weatherViewModel.getWeather(lat, lon, "YOUR_API_KEY")
    }
