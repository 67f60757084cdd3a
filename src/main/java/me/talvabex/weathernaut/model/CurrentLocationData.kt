package me.talvabex.weathernaut.model

/**
 * The IP-location answer; loc is "lat,lon". A city picked in the search is stored in the same
 * shape with an empty ip.
 */
data class CurrentLocationData(
    val ip: String,
    val city: String,
    val region: String,
    val country: String,
    val loc: String
)
