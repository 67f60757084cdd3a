package me.talvabex.weathernaut.model.nextweathermodel.nextsevendays

/** The daily forecast: one entry a day from today, times local to the asked time zone. */
data class NextSevenDaysWeather(val daily: Daily)

/**
 * These are parallel lists: index 0 is today, and each index holds one day.
 */
data class Daily(
    val time: List<String>,
    val weathercode: List<Int>,
    val temperature_2m_max: List<Double>,
    val sunrise: List<String>,
    val sunset: List<String>
)
