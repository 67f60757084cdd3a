package me.talvabex.weathernaut.model.weathermodel

/** The current-weather answer, asked in metric units: °C, m/s and hPa. */
data class WeatherData(val weather: List<Weather>, val main: Main, val wind: Wind)

/**
 * The home screen reads only the first entry of weather.
 */
data class Weather(val id: Int, val description: String)

/**
 * temp is in °C and pressure in hPa.
 */
data class Main(val temp: Double, val pressure: Double)

/**
 * speed is in m/s.
 */
data class Wind(val speed: Double)
