/*
 * Singleton exposing the latest SettingsData to observers as read-only LiveData; updates assign
 * value directly, so callers must be on the main thread.
 */
package me.talvabex.weathernaut.ui.liveDate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import me.talvabex.weathernaut.model.SettingsData

object SettingsLiveData {
    private val _settingsLiveData = MutableLiveData<SettingsData>()
    val settingsLiveData: LiveData<SettingsData>
        get() = _settingsLiveData

    fun updateSettingsData(newSettingsData: SettingsData) {
        _settingsLiveData.value = newSettingsData
    }
}
