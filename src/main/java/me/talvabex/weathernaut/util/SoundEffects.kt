package me.talvabex.weathernaut.util

import android.view.View
import android.view.ViewGroup
import me.talvabex.weathernaut.data.local.SettingsSharedPrefService
import me.talvabex.weathernaut.model.SettingsData

object SoundEffects {
    /** Turns Android's click sound on or off, as the settings say, on a view and all it holds. */
    fun apply(view: View, settings: SettingsData = SettingsSharedPrefService(view.context).getData() ?: SettingsData()) {
        // Only views present now are set. Views added later, like the hourly cards, keep the
        // default click sound.
        view.isSoundEffectsEnabled = settings.soundEffect
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) apply(view.getChildAt(index), settings)
        }
    }
}
