/*
 * Extension on HomeFragment that starts the current-location fetch in the fragment's lifecycle
 * scope only when a network is available, and otherwise shows a short toast.
 */
package me.talvabex.weathernaut.ui.fragments

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import me.talvabex.weathernaut.util.InternetConnection

suspend fun HomeFragment.checkInternetAndLoadLocation() {
    if (InternetConnection.isNetworkAvailable(requireActivity())) {
        lifecycleScope.launch(
            block = CurrentLocationFetch(this)
        )
    } else {
        Toast.makeText(
            requireActivity(),
            "No internet connection. Please try later.",
            Toast.LENGTH_SHORT
        ).show()
    }
}
