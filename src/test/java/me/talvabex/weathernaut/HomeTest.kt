/*
 * Runs the app under Robolectric and checks the home screen. The first test finds home as the
 * start destination and waits for the location, the current weather in default units and the
 * hourly cards. The second starts the app, goes offline through StubServer and starts it again,
 * expecting a toast and the values the first run stored.
 */
package me.talvabex.weathernaut

import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import me.talvabex.weathernaut.StubServer.waitUntil
import me.talvabex.weathernaut.ui.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun startShowsHomeWithIpLocationWeatherAndComingHours() {
        val activity = startApp()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        // The requests finish asynchronously, so the checks wait until both the temperature and a
        // card are drawn.
        waitUntil { activity.text(R.id.temperature).isNotEmpty() && activity.findViewById<LinearLayout>(R.id.hourlyCards).childCount > 0 }
        assertEquals("Lisbon", activity.text(R.id.cityName))
        assertEquals("Lisbon, Portugal", activity.text(R.id.cityAddress))
        // The default units give whole degrees in °C, km/h with one decimal and whole hPa.
        assertTrue(activity.text(R.id.temperature).matches(Regex("-?\\d+°C")))
        assertTrue(activity.text(R.id.windSpeed).endsWith(" km/h"))
        assertTrue(activity.text(R.id.pressure).matches(Regex("\\d+ hPa")))
        val cards = activity.findViewById<LinearLayout>(R.id.hourlyCards)
        // Cards run from the current hour to the last hour answered, so the count depends on the
        // time of day.
        assertTrue(cards.childCount in 24..48)
        val firstCard = cards.getChildAt(0)
        assertTrue(firstCard.findViewById<TextView>(R.id.weatherTime).text.matches(Regex("\\d\\d:00")))
    }

    @Test
    fun offlineStartToastsAndKeepsWhatIsStored() {
        val first = startApp()
        waitUntil { first.text(R.id.temperature).isNotEmpty() }
        val shownTemperature = first.text(R.id.temperature)
        StubServer.goOffline()
        val second = startApp()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No internet connection. Please try later.", ShadowToast.getTextOfLatestToast())
        assertEquals("Lisbon", second.text(R.id.cityName))
        // Stored weather is drawn at creation and no new answer arrives offline, so the
        // temperature is the first run's.
        assertEquals(shownTemperature, second.text(R.id.temperature))
    }
}
