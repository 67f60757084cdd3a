/*
 * Caches the upcoming-days forecast as JSON under "upcomingDaysWeatherData" in the shared
 * "weathernautData" preferences file. Each send replaces the previous copy.
 */
package me.talvabex.weathernaut.data.local

import android.content.Context

import com.google.gson.Gson

import me.talvabex.weathernaut.model.nextweathermodel.nextsevendays.NextSevenDaysWeather

class UpcomingDaysSharedPrefService(context: Context) {

    private val sharedPref = context.getSharedPreferences("weathernautData", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun sendData(weatherData: NextSevenDaysWeather) {
        val data = gson.toJson(weatherData)
        val editor = sharedPref.edit()
        editor.putString("upcomingDaysWeatherData", data)
        // apply commits in the background, and the in-memory value updates at once.
        editor.apply()
    }

    /**
     * Gives null before the first send.
     */
    fun getData(): NextSevenDaysWeather? {
        val dataString = sharedPref.getString("upcomingDaysWeatherData", null)
        return gson.fromJson(dataString, NextSevenDaysWeather::class.java)
    }
}
