package me.talvabex.weathernaut.util

import android.content.Context
import java.util.Locale

/**
 * "PT" gives "Portugal" in English. An unknown code gives back the code itself.
 */
object CountryNameByCode {
    /** The country's name for an ISO 3166 code, in the language the app is shown in. */
    @Suppress("DEPRECATION")
    fun getCountryNameByCode(context: Context, code: String): String =
        Locale("", code).getDisplayCountry(context.resources.configuration.locale)
}
