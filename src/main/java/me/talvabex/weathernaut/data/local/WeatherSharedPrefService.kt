/*
 * Caches one WeatherData as JSON under "weatherData" in the shared "weathernautData" preferences
 * file. Each send overwrites the previous value.
 */
package me.talvabex.weathernaut.data.local

import android.content.Context

import com.google.gson.Gson

import me.talvabex.weathernaut.model.weathermodel.WeatherData

class WeatherSharedPrefService(context: Context) {

    private val sharedPref = context.getSharedPreferences("weathernautData", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Returns null when nothing has been cached yet.
     */
    fun getData(): WeatherData? {
        val dataString = sharedPref.getString("weatherData", null)
        return gson.fromJson(dataString, WeatherData::class.java)
    }

    fun sendData(weatherData: WeatherData) {
        val editor = sharedPref.edit()
        editor.putString("weatherData", gson.toJson(weatherData))
        editor.apply()
    }
}
