/*
 * Checks the settings screen against a loaded home screen. Unit choices made through its list
 * dialogs change the home figures and are kept across a fresh start, and the sound switch turns
 * click sounds off on both screens. The about rows start a web view intent and a mail intent. Each
 * test opens settings from home's recorded start intent, and pick taps a row and then an item of
 * the dialog that row opened.
 */
package me.talvabex.weathernaut

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bitvale.switcher.SwitcherX
import me.talvabex.weathernaut.StubServer.waitUntil
import me.talvabex.weathernaut.data.local.SettingsSharedPrefService
import me.talvabex.weathernaut.data.local.WeatherSharedPrefService
import me.talvabex.weathernaut.model.SettingsData
import me.talvabex.weathernaut.ui.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var home: MainActivity

    private fun openSettings(): SettingsActivity {
        home = startApp()
        // Waiting for a temperature also means the weather has been cached, which the units test
        // reads back.
        waitUntil { home.text(R.id.temperature).isNotEmpty() }
        home.findViewById<View>(R.id.settingsButton).performClick()
        return Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * The item index serves as both position and id; the dialog is the latest one Robolectric saw,
     * so the row tap must open it first.
     */
    private fun SettingsActivity.pick(row: Int, item: Int) {
        findViewById<View>(row).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, item.toLong())
    }

    @Test
    fun unitsConvertHomeFiguresAndSurviveARestart() {
        val settings = openSettings()
        settings.pick(R.id.temperatureUnit, 1)
        settings.pick(R.id.windSpeedSpinner, 2)
        settings.pick(R.id.atmosphericPressureUnit, 2)
        assertEquals("°F", settings.text(R.id.temperatureSpinner))
        val chosen = SettingsData("°F", "mph", "inHg")
        // The cached reading is the one home converted; a new stub request could differ, as the
        // stub's temperature changes by the minute.
        val weather = WeatherSharedPrefService(home).getData()!!
        assertEquals(chosen.temperature(weather.main.temp), home.text(R.id.temperature))
        assertEquals(chosen.windSpeed(weather.wind.speed), home.text(R.id.windSpeed))
        assertEquals(chosen.pressure(weather.main.pressure), home.text(R.id.pressure))
        val restarted = startApp()
        waitUntil { restarted.text(R.id.temperature).isNotEmpty() }
        assertEquals(listOf("°F", "mph", "inHg"), listOf(R.id.temperature, R.id.windSpeed, R.id.pressure).map {
            // Keeps the trailing unit, e.g. "22.4 mph" gives "mph" and "72°F" gives "°F".
            restarted.text(it).takeLastWhile { c -> !c.isDigit() }.trim()
        })
    }

    @Test
    fun soundSwitchTurnsTheClickSoundOff() {
        val settings = openSettings()
        settings.findViewById<SwitcherX>(R.id.soundEffectSwitch).performClick()
        assertFalse(SettingsSharedPrefService(home).getData()!!.soundEffect)
        assertFalse(settings.findViewById<View>(R.id.back).isSoundEffectsEnabled)
        assertFalse(home.findViewById<View>(R.id.searchButton).isSoundEffectsEnabled)
    }

    @Test
    fun aboutLinksStartTheirIntents() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.privacyPolicy).performClick()
        val privacy = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(settings.getString(R.string.privacy_policy_url), privacy.dataString)
        settings.findViewById<View>(R.id.feedback).performClick()
        assertEquals("mailto:" + settings.getString(R.string.feedback_email), shadowOf(settings).nextStartedActivity.dataString)
    }
}
