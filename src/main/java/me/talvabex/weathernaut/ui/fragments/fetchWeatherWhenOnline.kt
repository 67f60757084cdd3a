/*
 * Makes the same request as fetchWeather; checkConnectionForWeather launches it once online.
 */
package me.talvabex.weathernaut.ui.fragments

internal suspend fun fetchWeatherWhenOnline(fragment:HomeFragment, lat: String, lon: String) {
    // Call your weather API
    fragment.weatherViewModel.getWeather(lat, lon, "YOUR_API_KEY")
}
