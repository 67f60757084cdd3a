/*
 * Shows tomorrow in detail and the six days after it by name, icon and top temperature. The stored
 * forecast is drawn first; then, if a network is up, the view model asks for a new one for the
 * coordinates from home and the device's time zone, and each answer is stored and drawn. Without a
 * network a toast says so and the stored forecast stays. Settings are read once, when the view is
 * created.
 */
package me.talvabex.weathernaut.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import me.talvabex.weathernaut.R
import me.talvabex.weathernaut.data.local.SettingsSharedPrefService
import me.talvabex.weathernaut.data.local.UpcomingDaysSharedPrefService
import me.talvabex.weathernaut.databinding.FragmentUpcomingDaysBinding
import me.talvabex.weathernaut.model.SettingsData
import me.talvabex.weathernaut.model.nextweathermodel.nextsevendays.NextSevenDaysWeather
import me.talvabex.weathernaut.ui.viewmodels.UpcomingDaysViewModel
import me.talvabex.weathernaut.util.InternetConnection
import me.talvabex.weathernaut.util.SoundEffects
import me.talvabex.weathernaut.util.WeatherIcon
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Tomorrow and the six days after it, for the coordinates home hands over. */
class UpcomingDaysFragment : Fragment(R.layout.fragment_upcoming_days) {
    /**
     * lat and lon arrive as the strings home split from its loc.
     */
    private val args: UpcomingDaysFragmentArgs by navArgs()
    private val upcomingDaysViewModel: UpcomingDaysViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentUpcomingDaysBinding.bind(view)
        val upcomingDaysSharedPrefService = UpcomingDaysSharedPrefService(requireContext())
        val settings = SettingsSharedPrefService(requireContext()).getData() ?: SettingsData()
        SoundEffects.apply(view, settings)
        binding.back.setOnClickListener { findNavController().popBackStack() }
        upcomingDaysSharedPrefService.getData()?.let { setDaysToUI(binding, it, settings) }
        upcomingDaysViewModel.upcomingDaysLiveData.observe(viewLifecycleOwner) {
            // Stored first, so the next visit can draw it at once, even offline.
            upcomingDaysSharedPrefService.sendData(it)
            setDaysToUI(binding, it, settings)
        }
        if (InternetConnection.isNetworkAvailable(requireActivity())) {
            viewLifecycleOwner.lifecycleScope.launch {
                // A time zone id such as "Europe/Lisbon" makes day boundaries and sunrise times
                // local to the device.
                upcomingDaysViewModel.getWeather(args.lat, args.lon, TimeZone.getDefault().id)
            }
        } else {
            Toast.makeText(requireActivity(), "No internet connection. Please try later.", Toast.LENGTH_SHORT).show()
        }
    }

    /** Day 0 of the forecast is today, 1 tomorrow, 2 to 7 the six days after. */
    private fun setDaysToUI(binding: FragmentUpcomingDaysBinding, weather: NextSevenDaysWeather, settings: SettingsData) {
        val daily = weather.daily
        // Index 1 is tomorrow; the eight days asked give indices 0 to 7.
        binding.tomorrowWeatherIcon.setImageResource(WeatherIcon.forCode(daily.weathercode[1]))
        binding.tomorrowWeatherValue.text = settings.temperature(daily.temperature_2m_max[1])
        // "…T06:52" is shown as "06:52".
        binding.tomorrowSunrise.text = daily.sunrise[1].substringAfter('T')
        binding.tomorrowSunset.text = daily.sunset[1].substringAfter('T')
        // Row i shows forecast day i + 2, so the six rows cover days 2 to 7.
        val days = listOf(
            Triple(binding.weather1Day, binding.weather1Icon, binding.weather1Value),
            Triple(binding.weather2Day, binding.weather2Icon, binding.weather2Value),
            Triple(binding.weather3Day, binding.weather3Icon, binding.weather3Value),
            Triple(binding.weather4Day, binding.weather4Icon, binding.weather4Value),
            Triple(binding.weather5Day, binding.weather5Icon, binding.weather5Value),
            Triple(binding.weather6Day, binding.weather6Icon, binding.weather6Value)
        )
        // The date is parsed with a fixed US pattern, while the day name is written in the
        // device's language.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dayName = SimpleDateFormat("EEEE", Locale.getDefault())
        days.forEachIndexed { index, (day, icon, value) ->
            day.text = dayName.format(date.parse(daily.time[index + 2])!!)
            icon.setImageResource(WeatherIcon.forCode(daily.weathercode[index + 2]))
            value.text = settings.temperature(daily.temperature_2m_max[index + 2])
        }
    }
}
