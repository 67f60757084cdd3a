/*
 * Holds one view model per kind of request, each exposing a MutableLiveData that load fills with
 * the service's answer. The suspend getters run in the caller's coroutine, so they stop with the
 * caller's scope; only the search launches its own coroutine, in viewModelScope, cancelling the
 * one before. LocationSharedPrefViewModel passes the stored location through to
 * LocationSharedPrefService.
 */
package me.talvabex.weathernaut.ui.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.talvabex.weathernaut.BuildConfig
import me.talvabex.weathernaut.data.local.LocationSharedPrefService
import me.talvabex.weathernaut.data.remote.RetrofitInstance
import me.talvabex.weathernaut.model.CityLocationData
import me.talvabex.weathernaut.model.CurrentLocationData
import me.talvabex.weathernaut.model.nextweathermodel.hourly.HourlyWeatherData
import me.talvabex.weathernaut.model.nextweathermodel.nextsevendays.NextSevenDaysWeather
import me.talvabex.weathernaut.model.weathermodel.WeatherData

/** Sets the live data to the service's answer; a failed request leaves what it held. */
private suspend fun <T> MutableLiveData<T>.load(request: suspend () -> T) {
    // value may be set only on the main thread; lifecycleScope and viewModelScope, which call
    // this, run on it.
    try {
        value = request()
    } catch (e: Exception) {
        Log.w("Weathernaut", "request failed", e)
    }
}

class CurrentLocationViewModel : ViewModel() {
    val locationLiveData = MutableLiveData<CurrentLocationData>()

    suspend fun getLocation() = locationLiveData.load { RetrofitInstance.locationService.getLocation() }
}

class WeatherViewModel : ViewModel() {
    val weatherLiveData = MutableLiveData<WeatherData>()

    suspend fun getWeather(lat: String, lon: String, key: String) =
        weatherLiveData.load { RetrofitInstance.weatherService.getWeather(lat, lon, key) }
}

class HourlyWeatherViewModel : ViewModel() {
    val hourlyWeatherLiveData = MutableLiveData<HourlyWeatherData>()

    suspend fun getWeather(lat: String, lon: String, firstVariable: String, secondVariable: String, days: Int, timeZone: String) =
        hourlyWeatherLiveData.load {
            RetrofitInstance.forecastService.getHourlyWeather(lat, lon, firstVariable, secondVariable, days, timeZone)
        }
}

class UpcomingDaysViewModel : ViewModel() {
    val upcomingDaysLiveData = MutableLiveData<NextSevenDaysWeather>()

    suspend fun getWeather(lat: String, lon: String, timeZone: String) =
        upcomingDaysLiveData.load { RetrofitInstance.forecastService.getNextSevenDays(lat, lon, timeZone) }
}

class SearchCitiesViewModel : ViewModel() {
    val citiesLiveData = MutableLiveData<CityLocationData>()
    private var search: Job? = null

    /** Only the newest search's answer is listed; an empty name lists nothing. */
    fun searchCities(name: String) {
        // Typing "Li" then "Lis" cancels the "Li" request, so its answer cannot replace the newer
        // one.
        search?.cancel()
        if (name.isBlank()) {
            // Set at once, without a request, so the list empties and the placeholder shows.
            citiesLiveData.value = CityLocationData()
        } else {
            search = viewModelScope.launch {
                // The name is trimmed and at most five cities are asked.
                citiesLiveData.load { RetrofitInstance.weatherService.searchCities(name.trim(), 5, BuildConfig.apiKey) }
            }
        }
    }
}

class LocationSharedPrefViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built with the application, so it outlives the screens that use it.
     */
    private val locationSharedPrefService = LocationSharedPrefService(application)

    fun sendData(locationData: CurrentLocationData) = locationSharedPrefService.sendData(locationData)

    fun getData(): CurrentLocationData? = locationSharedPrefService.getData()
}
