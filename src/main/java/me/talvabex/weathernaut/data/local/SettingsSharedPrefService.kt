/*
 * Keeps SettingsData as JSON under "settingsData" in the shared "weathernautData" preferences
 * file.
 */
package me.talvabex.weathernaut.data.local

import android.content.Context

import com.google.gson.Gson

import me.talvabex.weathernaut.model.SettingsData

class SettingsSharedPrefService(val context: Context) {

    private val sharedPref = context.getSharedPreferences("weathernautData", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Returns null if setData has never run.
     */
    fun getData(): SettingsData? {
        val dataString = sharedPref.getString("settingsData", null)
        return gson.fromJson(dataString, SettingsData::class.java)
    }

    /**
     * apply writes in the background and updates the in-memory copy at once, so getData sees the
     * new value.
     */
    fun setData(settingsData: SettingsData) {
        val editor = sharedPref.edit()
        editor.putString("settingsData", gson.toJson(settingsData))
        editor.apply()
    }
}
