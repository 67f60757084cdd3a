package me.talvabex.weathernaut.ui.fragments

import kotlinx.coroutines.CoroutineScope

/** Asks the IP-location service; launched by checkInternetAndLoadLocation once the network is up. */
class CurrentLocationFetch(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The fetch runs in the coroutine that launched this. The scope argument is not needed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fetchCurrentLocationWhenOnline(fragment)
    }
}
