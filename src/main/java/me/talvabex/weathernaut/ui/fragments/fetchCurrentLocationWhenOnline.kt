/*
 * Makes the same request as fetchCurrentLocation and does not check connectivity itself.
 */
package me.talvabex.weathernaut.ui.fragments

internal suspend fun fetchCurrentLocationWhenOnline(fragment:HomeFragment) {
    fragment.currentLocationViewModel.getLocation()
}
