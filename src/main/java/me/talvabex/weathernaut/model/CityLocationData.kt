package me.talvabex.weathernaut.model

/** The city-search answer: a JSON array of cities. */
class CityLocationData : ArrayList<CityLocationDataItem>()

/**
 * state may be null. alreadyExist is set by the search screen, not by the answer.
 */
data class CityLocationDataItem(
    val name: String,
    val state: String?,
    val country: String,
    val lat: Double,
    val lon: Double,
    var alreadyExist: Boolean = false
)
