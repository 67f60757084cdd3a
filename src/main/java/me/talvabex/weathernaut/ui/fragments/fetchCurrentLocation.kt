/*
 * Asks the fragment's current-location view model to load the location.
 */
package me.talvabex.weathernaut.ui.fragments

internal suspend fun fetchCurrentLocation(fragment:HomeFragment) {
    fragment.currentLocationViewModel.getLocation()
}
