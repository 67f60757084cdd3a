/*
 * Requests hourly weather only when a network is available, and shows a short toast instead when
 * offline.
 */
package me.talvabex.weathernaut.ui.fragments

import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import me.talvabex.weathernaut.util.InternetConnection

internal suspend fun checkConnectionForHourlyWeather(fragment:HomeFragment, lat: String, lon: String) {
    if (InternetConnection.isNetworkAvailable(fragment.requireActivity())) {
        // Starts a separate coroutine in the fragment's lifecycleScope, so this call returns
        // before the fetch finishes.
        fragment.lifecycleScope.launch { fetchHourlyWeatherWhenOnline(fragment, lat, lon) }
    } else {
        Toast.makeText(fragment.requireActivity(), "No internet connection. Please try later.", Toast.LENGTH_SHORT).show()
    }
}
