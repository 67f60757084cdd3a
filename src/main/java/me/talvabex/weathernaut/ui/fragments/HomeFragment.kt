/*
 * Shows the current location, the weather now and the coming hours, drawing what is stored first
 * and then each view model answer as it arrives. The location comes from storage at start, from
 * the IP-location answer handled by HomeLocationObserver, or from a city published through
 * SearchCitiesLiveData; locationSharedPrefData holds the current one for all of them. Weather
 * answers are stored before they are drawn, so a settings change can redraw without asking again.
 * The search result can reset the location to the IP one.
 */
package me.talvabex.weathernaut.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import me.talvabex.weathernaut.R
import me.talvabex.weathernaut.data.local.SettingsSharedPrefService
import me.talvabex.weathernaut.data.local.WeatherSharedPrefService
import me.talvabex.weathernaut.databinding.WeatherTimeCardLayoutBinding
import me.talvabex.weathernaut.model.CityLocationDataItem
import me.talvabex.weathernaut.model.CurrentLocationData
import me.talvabex.weathernaut.model.SettingsData
import me.talvabex.weathernaut.model.nextweathermodel.hourly.HourlyWeatherData
import me.talvabex.weathernaut.model.weathermodel.WeatherData
import me.talvabex.weathernaut.ui.activities.SearchActivity
import me.talvabex.weathernaut.ui.activities.SettingsActivity
import me.talvabex.weathernaut.ui.liveDate.SearchCitiesLiveData
import me.talvabex.weathernaut.ui.liveDate.SettingsLiveData
import me.talvabex.weathernaut.ui.viewmodels.CurrentLocationViewModel
import me.talvabex.weathernaut.ui.viewmodels.HourlyWeatherViewModel
import me.talvabex.weathernaut.ui.viewmodels.LocationSharedPrefViewModel
import me.talvabex.weathernaut.ui.viewmodels.WeatherViewModel
import me.talvabex.weathernaut.util.CountryNameByCode
import me.talvabex.weathernaut.util.SoundEffects
import me.talvabex.weathernaut.util.WeatherIcon
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The home screen: where the user is, the weather now and in the coming hours. The location is
 * the stored one, the IP location, or a city picked in the search.
 */
class HomeFragment : Fragment(R.layout.fragment_home) {
    val currentLocationViewModel: CurrentLocationViewModel by viewModels()
    val weatherViewModel: WeatherViewModel by viewModels()
    val hourlyWeatherViewModel: HourlyWeatherViewModel by viewModels()
    val locationSharedPrefViewModel: LocationSharedPrefViewModel by viewModels()

    /**
     * A holder shared with HomeLocationObserver, so both read and replace the same current
     * location; null means none is known.
     */
    private val locationSharedPrefData = Ref.ObjectRef<CurrentLocationData?>()
    private lateinit var settings: SettingsData
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val weatherSharedPrefService by lazy { WeatherSharedPrefService(requireContext()) }

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires.
     */
    private val search = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == SearchActivity.RESULT_LOCATE_ME) {
            // Forgetting the stored location lets the next IP answer replace a picked city.
            locationSharedPrefData.element = null
            lifecycleScope.launch { fetchCurrentLocation(this@HomeFragment) }
        }
    }

    private fun text(id: Int): TextView = requireView().findViewById(id)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Settings come from storage here; later changes arrive through SettingsLiveData below.
        settings = SettingsSharedPrefService(requireContext()).getData() ?: SettingsData()
        SoundEffects.apply(view, settings)
        // The stored weather is drawn before any request, which keeps the last values on screen
        // when offline.
        weatherSharedPrefService.getData()?.let { setWeatherDataToUI(it) }
        locationSharedPrefData.element = locationSharedPrefViewModel.getData()
        locationSharedPrefData.element?.let {
            setLocationDataToUI(it)
            // With a stored location the weather is asked at once, without waiting for the IP
            // location.
            callingWeatherAPI(it)
            callingHourlyWeatherAPI(it)
        }
        currentLocationViewModel.locationLiveData.observe(
            viewLifecycleOwner, ObserverAdapter(HomeLocationObserver(locationSharedPrefData, this))
        )
        weatherViewModel.weatherLiveData.observe(viewLifecycleOwner) {
            // Stored first, so settings changes and the next start can redraw this answer.
            weatherSharedPrefService.sendData(it)
            setWeatherDataToUI(it)
        }
        hourlyWeatherViewModel.hourlyWeatherLiveData.observe(viewLifecycleOwner) { setHourlyWeatherDataToUI(it) }

        // Both live data keep their last value; only what is published from now on is new here.
        val settingsBefore = SettingsLiveData.settingsLiveData.value
        SettingsLiveData.settingsLiveData.observe(viewLifecycleOwner) {
            // LiveData hands a new observer its last value, which is skipped by identity; the
            // settings screen always publishes a new object, so every real change passes.
            if (it !== settingsBefore) {
                settings = it
                SoundEffects.apply(view, settings)
                // Redraws the stored and last-held answers, converting the same metric values into
                // the new units.
                weatherSharedPrefService.getData()?.let { weather -> setWeatherDataToUI(weather) }
                hourlyWeatherViewModel.hourlyWeatherLiveData.value?.let { hours -> setHourlyWeatherDataToUI(hours) }
            }
        }
        val pickBefore = SearchCitiesLiveData.citiesLiveData.value
        // The same identity check skips the city a previous search left in the live data.
        SearchCitiesLiveData.citiesLiveData.observe(viewLifecycleOwner) { if (it !== pickBefore) setPickedCity(it) }

        view.findViewById<View>(R.id.searchButton)!!.setOnClickListener {
            search.launch(Intent(requireContext(), SearchActivity::class.java))
        }
        view.findViewById<View>(R.id.settingsButton)!!.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
        view.findViewById<View>(R.id.upcomingDaysButton)!!.setOnClickListener {
            locationSharedPrefData.element?.let {
                // loc "38.72,-9.14" gives lat "38.72" and lon "-9.14", passed on as strings.
                val (lat, lon) = it.loc.split(",")
                findNavController().navigate(HomeFragmentDirections.navHomeFragToUpcomingDaysFrag(lat, lon))
            }
        }
        // In the view's scope, so the work stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { checkInternetAndLoadLocation() }
    }

    private fun setPickedCity(city: CityLocationDataItem) {
        // City lat 38.7223 and lon -9.1393 give loc "38.7223,-9.1393", the form the weather calls
        // and the upcoming-days button split.
        val location = CurrentLocationData("", city.name, city.state ?: "", city.country, "${city.lat},${city.lon}")
        // Data class equality: picking the city already shown does nothing.
        if (location == locationSharedPrefData.element) return
        // Saved, so the next start shows this city at once.
        locationSharedPrefViewModel.sendData(location)
        locationSharedPrefData.element = location
        setLocationDataToUI(location)
        // The search screen has just reached the services, so these ask without checking again.
        lifecycleScope.launch { fetchWeather(this@HomeFragment, city.lat.toString(), city.lon.toString()) }
        lifecycleScope.launch { fetchHourlyWeather(this@HomeFragment, city.lat.toString(), city.lon.toString()) }
    }

    fun setLocationDataToUI(locationData: CurrentLocationData) {
        text(R.id.cityName).text = locationData.city
        val country = CountryNameByCode.getCountryNameByCode(requireContext(), locationData.country)
        // With region "Lisbon" and code "PT", an English screen shows "Lisbon, Portugal"; an empty
        // region shows the country alone.
        text(R.id.cityAddress).text = if (locationData.region.isEmpty()) country else "${locationData.region}, $country"
    }

    private fun setWeatherDataToUI(weatherData: WeatherData) {
        // Only the first condition sets the icon and the text.
        requireView().findViewById<ImageView>(R.id.currentWeatherIcon)!!
            .setImageResource(WeatherIcon.forConditionId(weatherData.weather[0].id))
        text(R.id.temperature).text = settings.temperature(weatherData.main.temp)
        text(R.id.condition).text = weatherData.weather[0].description
        text(R.id.windSpeed).text = settings.windSpeed(weatherData.wind.speed)
        text(R.id.pressure).text = settings.pressure(weatherData.main.pressure)
    }

    /** One card an hour, from the current hour on. */
    private fun setHourlyWeatherDataToUI(hourlyWeatherData: HourlyWeatherData) {
        val cards = requireView().findViewById<LinearLayout>(R.id.hourlyCards)!!
        // Old cards go first, since a settings change draws the same answer again.
        cards.removeAllViews()
        // Both strings share the fixed-width yyyy-MM-ddTHH:mm form, so string order is time order:
        // at 14:37 thisHour ends in T14:00, keeping 14:00 and skipping 13:00.
        val thisHour = SimpleDateFormat("yyyy-MM-dd'T'HH:00", Locale.US).format(Date())
        val hourly = hourlyWeatherData.hourly
        for (index in hourly.time.indices) {
            if (hourly.time[index] < thisHour) continue
            val card = WeatherTimeCardLayoutBinding.inflate(layoutInflater, cards, true)
            // "…T15:00" is shown as "15:00".
            card.weatherTime.text = hourly.time[index].substringAfter('T')
            card.weatherIcon.setImageResource(WeatherIcon.forCode(hourly.weathercode[index]))
            card.weatherValue.text = settings.temperature(hourly.temperature_2m[index])
        }
    }

    fun callingWeatherAPI(locationData: CurrentLocationData) {
        // loc must hold at least two comma-separated parts, or the destructuring throws.
        val (lat, lon) = locationData.loc.split(",")
        lifecycleScope.launch { checkConnectionForWeather(this@HomeFragment, lat, lon) }
    }

    fun callingHourlyWeatherAPI(locationData: CurrentLocationData) {
        val (lat, lon) = locationData.loc.split(",")
        lifecycleScope.launch { checkConnectionForHourlyWeather(this@HomeFragment, lat, lon) }
    }
}
