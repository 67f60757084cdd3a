/*
 * Stores one CurrentLocationData as JSON under "locationData" in the "weathernautData" preferences
 * file, which the other services also share.
 */
package me.talvabex.weathernaut.data.local

import android.content.Context

import com.google.gson.Gson

import me.talvabex.weathernaut.model.CurrentLocationData

class LocationSharedPrefService(context: Context) {

    private val sharedPref = context.getSharedPreferences("weathernautData", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun sendData(locationData: CurrentLocationData) {
        val data = gson.toJson(locationData)
        val editor = sharedPref.edit()
        editor.putString("locationData", data)
        editor.apply()
    }

    /**
     * Returns null when nothing has been saved, because Gson gives null for a null string.
     */
    fun getData(): CurrentLocationData? {
        val dataString = sharedPref.getString("locationData", null)
        return gson.fromJson(dataString, CurrentLocationData::class.java)
    }

}
