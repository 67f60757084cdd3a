/*
 * Drives the city search screen against the stub server under Robolectric. Each test starts the
 * app, waits for home to show its first city, taps search and builds SearchActivity from the
 * intent home started for a result. Home is kept in a field so the test can read what it shows
 * afterwards. The search helper submits a query and waits for the expected number of rows before
 * any row is read by index. The tests then check the row icon and address, the placeholder, and
 * how a picked city or "locate me" changes home.
 */
package me.talvabex.weathernaut

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import me.talvabex.weathernaut.StubServer.waitUntil
import me.talvabex.weathernaut.model.SettingsData
import me.talvabex.weathernaut.model.weathermodel.WeatherData
import me.talvabex.weathernaut.ui.activities.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var home: MainActivity

    private fun openSearch(): SearchActivity {
        home = startApp()
        waitUntil { home.text(R.id.cityName) == "Lisbon" }
        home.findViewById<View>(R.id.searchButton).performClick()
        // Robolectric only records the activity home started, so it is built here from that
        // recorded intent.
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
    }

    private fun SearchActivity.search(name: String, count: Int): RecyclerView {
        findViewById<SearchView>(R.id.searchCity).setQuery(name, true)
        val list = findViewById<RecyclerView>(R.id.citiesRecyclerView)
        // Both counts are needed: the adapter's count changes before layout, while the rows that
        // row() reads exist only once the list has laid them out.
        waitUntil { list.adapter?.itemCount == count && list.childCount == count }
        return list
    }

    private fun RecyclerView.row(index: Int) = getChildAt(index)

    @Test
    fun pickedCityIsListedWithStateAndCountryAndHomeShowsItsWeather() {
        val search = openSearch()
        val lisbon = search.search("Lis", 1)
        val mark = lisbon.row(0).findViewById<ImageButton>(R.id.addRemoveCity).drawable.constantState
        // Drawables are compared by constant state, since each load gives a new object but loads
        // of one resource share that state.
        assertEquals(search.getDrawable(R.drawable.icon_right_arrow)!!.constantState, mark)
        val springfields = search.search("spring", 2)
        assertEquals("Illinois, United States", springfields.row(0).findViewById<android.widget.TextView>(R.id.cityAddress).text.toString())
        springfields.row(1).findViewById<View>(R.id.addRemoveCity).performClick()
        waitUntil { home.text(R.id.cityName) == "Springfield" && home.text(R.id.cityAddress) == "Missouri, United States" }
        // Asks the stub directly for these coordinates; the stub's pressure changes only with the
        // date, so this second fetch gives the figure home shows.
        val missouri = Gson().fromJson(
            URL("http://127.0.0.1:${StubServer.port}/data/2.5/weather?units=metric&lat=37.2089&lon=-93.2923&appid=k").readText(),
            WeatherData::class.java
        )
        waitUntil { home.text(R.id.pressure) == SettingsData().pressure(missouri.main.pressure) }
        springfields.row(1).findViewById<View>(R.id.addRemoveCity).performClick()
        assertEquals(true, search.isFinishing)
    }

    @Test
    fun placeholderShowsForAnEmptyQueryAndNoMatch() {
        val search = openSearch()
        val placeholder = search.findViewById<View>(R.id.searchPlaceholderTV)
        search.search("Atlantis", 0)
        assertEquals(View.VISIBLE, placeholder.visibility)
        search.search("Lon", 2)
        assertEquals(View.GONE, placeholder.visibility)
        search.search("", 0)
        assertEquals(View.VISIBLE, placeholder.visibility)
    }

    @Test
    fun locateMeBringsBackTheIpLocation() {
        val search = openSearch()
        search.search("Tokyo", 1).row(0).findViewById<View>(R.id.addRemoveCity).performClick()
        waitUntil { home.text(R.id.cityName) == "Tokyo" }
        search.findViewById<View>(R.id.locateMe).performClick()
        assertEquals(true, search.isFinishing)
        val result = shadowOf(search)
        // Robolectric does not deliver results, so the finished screen's code and intent are
        // handed to home by hand.
        shadowOf(home).receiveResult(search.intent, result.resultCode, result.resultIntent)
        waitUntil { home.text(R.id.cityName) == "Lisbon" }
    }
}
