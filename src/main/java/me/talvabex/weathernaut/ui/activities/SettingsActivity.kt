/*
 * Shows the stored settings, or defaults when none are stored, and lets the user change units and
 * the click sound or open the about links. Each change builds a new SettingsData from the current
 * one with copy and hands it to save, which keeps it, stores it, publishes it to SettingsLiveData
 * and refreshes this screen. Because the lambdas read settings when clicked, a change always
 * builds on the latest value and keeps the other fields.
 */
package me.talvabex.weathernaut.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import me.talvabex.weathernaut.R
import me.talvabex.weathernaut.data.local.SettingsSharedPrefService
import me.talvabex.weathernaut.databinding.ActivitySettingBinding
import me.talvabex.weathernaut.model.SettingsData
import me.talvabex.weathernaut.ui.liveDate.SettingsLiveData
import me.talvabex.weathernaut.util.SoundEffects

/** Units, the click sound and the about links; each change is saved and published at once. */
class SettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingBinding
    private lateinit var settingsSharedPrefService: SettingsSharedPrefService
    /**
     * Replaced, never changed in place, so home can tell a published value from the one it started
     * with by identity.
     */
    private lateinit var settings: SettingsData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingsSharedPrefService = SettingsSharedPrefService(this)
        settings = settingsSharedPrefService.getData() ?: SettingsData()
        setSettingsToUI()
        binding.back.setOnClickListener { finish() }
        pickUnit(binding.temperatureUnit, binding.temperatureSpinner, R.array.temperature_units) {
            settings.copy(temperatureUnit = it)
        }
        pickUnit(binding.windSpeedUnit, binding.windSpeedSpinner, R.array.wind_speed_units) {
            settings.copy(windSpeedUnit = it)
        }
        pickUnit(binding.atmosphericPressureUnit, binding.atmosphericPressureSpinner, R.array.pressure_units) {
            settings.copy(pressureUnit = it)
        }
        // The state is set before the listener is attached, so showing it saves nothing.
        binding.soundEffectSwitch.setChecked(settings.soundEffect, false)
        binding.soundEffectSwitch.setOnCheckedChangeListener { save(settings.copy(soundEffect = it)) }
        binding.privacyPolicy.setOnClickListener { open(Intent.ACTION_VIEW, getString(R.string.privacy_policy_url)) }
        binding.credits.setOnClickListener { open(Intent.ACTION_VIEW, getString(R.string.credits_url)) }
        binding.feedback.setOnClickListener { open(Intent.ACTION_SENDTO, "mailto:" + getString(R.string.feedback_email)) }
    }

    /** Tapping the row or its value offers the units of the array; the one picked is saved. */
    private fun pickUnit(row: View, value: TextView, units: Int, change: (String) -> SettingsData) {
        // One listener serves both the row and its value text; the array is read each time the
        // dialog opens.
        val listener = View.OnClickListener {
            val items = resources.getStringArray(units)
            // which is the index of the tapped item in items.
            AlertDialog.Builder(this).setItems(items) { _, which -> save(change(items[which])) }.show()
        }
        row.setOnClickListener(listener)
        value.setOnClickListener(listener)
    }

    private fun save(newSettings: SettingsData) {
        settings = newSettings
        // Stored before it is published, so anything reading the storage on hearing of the change
        // finds the new value.
        settingsSharedPrefService.setData(settings)
        SettingsLiveData.updateSettingsData(settings)
        setSettingsToUI()
    }

    private fun setSettingsToUI() {
        binding.temperatureSpinner.text = settings.temperatureUnit
        binding.windSpeedSpinner.text = settings.windSpeedUnit
        binding.atmosphericPressureSpinner.text = settings.pressureUnit
        // Reapplying here makes the click-sound switch take effect on this screen at once.
        SoundEffects.apply(binding.root, settings)
    }

    private fun open(action: String, target: String) {
        try {
            startActivity(Intent(action, Uri.parse(target)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.no_app, Toast.LENGTH_SHORT).show()
        }
    }
}
