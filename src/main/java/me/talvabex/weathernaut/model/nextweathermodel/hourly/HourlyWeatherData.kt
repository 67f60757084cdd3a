package me.talvabex.weathernaut.model.nextweathermodel.hourly

/** The hourly forecast: one entry an hour from today's midnight in the asked time zone. */
data class HourlyWeatherData(val hourly: Hourly)

/**
 * These are parallel lists: the same index holds the same hour, as "…T14:00".
 */
data class Hourly(val time: List<String>, val temperature_2m: List<Double>, val weathercode: List<Int>)
