/*
 * Process-wide singleton holding the latest city as read-only LiveData; the update assigns value
 * directly, so it must run on the main thread.
 */
package me.talvabex.weathernaut.ui.liveDate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import me.talvabex.weathernaut.model.CityLocationDataItem

object SearchCitiesLiveData {
    private val _citiesLiveData = MutableLiveData<CityLocationDataItem>()
    val citiesLiveData: LiveData<CityLocationDataItem>
        get() = _citiesLiveData

    fun updateCitiesLiveData(newCitiesData: CityLocationDataItem) {
        _citiesLiveData.value = newCitiesData
    }
}
