/*
 * Lets the user look up cities by name and shows the answers in a list. Every text change and
 * submit goes to SearchCitiesViewModel, and each answer it publishes replaces the list, with the
 * stored city marked alreadyExist. Locate-me closes with RESULT_LOCATE_ME; cancel closes without
 * setting a result.
 */
package me.talvabex.weathernaut.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import me.talvabex.weathernaut.adapter.SearchCitiesAdapter
import me.talvabex.weathernaut.data.local.LocationSharedPrefService
import me.talvabex.weathernaut.databinding.ActivitySearchBinding
import me.talvabex.weathernaut.ui.viewmodels.SearchCitiesViewModel
import me.talvabex.weathernaut.util.SoundEffects

/** Finds cities by name; the pick reaches home through SearchCitiesLiveData. */
class SearchActivity : AppCompatActivity() {
    companion object {
        /** The result that asks home to go back to the IP location. */
        const val RESULT_LOCATE_ME = Activity.RESULT_FIRST_USER
    }

    private val searchCitiesViewModel: SearchCitiesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SoundEffects.apply(binding.root)
        val shownLocation = LocationSharedPrefService(this).getData()
        binding.citiesRecyclerView.layoutManager = LinearLayoutManager(this)
        searchCitiesViewModel.citiesLiveData.observe(this) { cities ->
            cities.forEach {
                // Name, country and region must all match; a missing state counts as an empty
                // region, as in a stored pick.
                it.alreadyExist = shownLocation != null && it.name == shownLocation.city &&
                        it.country == shownLocation.country && (it.state ?: "") == shownLocation.region
            }
            binding.citiesRecyclerView.adapter = SearchCitiesAdapter(cities)
            // Also shown for a blank query, which publishes an empty list.
            binding.searchPlaceholderTV.visibility = if (cities.isEmpty()) View.VISIBLE else View.GONE
        }
        binding.searchCity.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchCitiesViewModel.searchCities(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each keystroke searches; the view model drops the earlier request.
                searchCitiesViewModel.searchCities(newText)
                return true
            }
        })
        binding.locateMe.setOnClickListener {
            setResult(RESULT_LOCATE_ME)
            finish()
        }
        // With no result set, home gets RESULT_CANCELED and changes nothing.
        binding.cancelSearch.setOnClickListener { finish() }
    }
}
