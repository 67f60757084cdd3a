package me.talvabex.weathernaut.ui.fragments

import kotlin.jvm.internal.Ref
import me.talvabex.weathernaut.model.CurrentLocationData

/**
 * Holds the last applied location in a shared ref so repeated emissions compare against what the
 * UI already shows.
 */
class HomeLocationObserver (private val locationSharedPrefData: Ref.ObjectRef<CurrentLocationData?>, private val fragment: HomeFragment): (CurrentLocationData?) -> Unit {
    override fun invoke(locationData: CurrentLocationData?) {
        if (locationData != null) {
            // Apply the new location if none is stored yet, or if it moved and the stored one has an IP
            if (locationSharedPrefData.element == null || (locationSharedPrefData.element!!.loc != locationData.loc && locationSharedPrefData.element!!.ip.isNotEmpty())) {
                fragment.locationSharedPrefViewModel.sendData(locationData)
                locationSharedPrefData.element = locationData
                fragment.setLocationDataToUI(locationData)
                // Both weather requests run only after the stored ref is updated, so a duplicate
                // emission during them is skipped.
                fragment.callingWeatherAPI(locationData)
                fragment.callingHourlyWeatherAPI(locationData)
            }
        }
    }

}
