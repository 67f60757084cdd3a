/*
 * Opens the upcoming-days view from a loaded home screen and checks its cards and the way back
 * home. It also checks that a start without a network still shows the days cached by an earlier
 * run. The opener's second wait allows for the sixth day's view not existing yet, and for it still
 * being empty, right after the tap.
 */
package me.talvabex.weathernaut

import android.view.View
import me.talvabex.weathernaut.StubServer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UpcomingDaysTest {
    private fun openUpcomingDays(): MainActivity {
        val activity = startApp()
        waitUntil { activity.text(R.id.cityName).isNotEmpty() }
        activity.findViewById<View>(R.id.upcomingDaysButton).performClick()
        waitUntil { activity.findViewById<View>(R.id.weather6Day) != null && activity.text(R.id.weather6Day).isNotEmpty() }
        return activity
    }

    @Test
    fun homeControlOpensTomorrowAndSixNamedDaysThenBackReturnsHome() {
        val activity = openUpcomingDays()
        // The first named card is expected two days ahead, since tomorrow has a card of its own.
        val dayAfterTomorrow = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date(System.currentTimeMillis() + 2 * 86400000L))
        assertEquals(dayAfterTomorrow, activity.text(R.id.weather1Day))
        assertTrue(activity.text(R.id.tomorrowWeatherValue).matches(Regex("-?\\d+°C")))
        // The times are compared as strings, which orders them correctly as long as both share one
        // zero-padded format.
        assertTrue(activity.text(R.id.tomorrowSunrise) < activity.text(R.id.tomorrowSunset))
        assertTrue(activity.text(R.id.weather6Value).matches(Regex("-?\\d+°C")))
        activity.findViewById<View>(R.id.back).performClick()
        waitUntil { activity.findViewById<View>(R.id.cityName) != null }
        assertEquals("Lisbon", activity.text(R.id.cityName))
    }

    @Test
    fun offlineShowsTheCachedDays() {
        val days = openUpcomingDays().text(R.id.weather3Value)
        // With no active network, the next start has only what the first one cached.
        StubServer.goOffline()
        val activity = startApp()
        activity.findViewById<View>(R.id.upcomingDaysButton).performClick()
        waitUntil { activity.findViewById<View>(R.id.weather3Value) != null }
        assertEquals(days, activity.text(R.id.weather3Value))
        assertEquals("No internet connection. Please try later.", ShadowToast.getTextOfLatestToast())
    }
}
