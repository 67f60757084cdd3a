/*
 * Declares the three HTTP services the app calls and builds one Retrofit client for each, with
 * Gson turning JSON answers into the model classes. Each client is built lazily on first use
 * through create, which takes its base URL from a system property when one is set. Callers use the
 * suspend methods from coroutines, and any failure reaches them as a thrown exception.
 */
package me.talvabex.weathernaut.data.remote

import me.talvabex.weathernaut.model.CityLocationData
import me.talvabex.weathernaut.model.CurrentLocationData
import me.talvabex.weathernaut.model.nextweathermodel.hourly.HourlyWeatherData
import me.talvabex.weathernaut.model.nextweathermodel.nextsevendays.NextSevenDaysWeather
import me.talvabex.weathernaut.model.weathermodel.WeatherData
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface CurrentLocationService {
    @GET("json")
    suspend fun getLocation(): CurrentLocationData
}

interface WeatherService {
    @GET("data/2.5/weather?units=metric")
    suspend fun getWeather(@Query("lat") lat: String, @Query("lon") lon: String, @Query("appid") key: String): WeatherData

    @GET("geo/1.0/direct")
    suspend fun searchCities(@Query("q") name: String, @Query("limit") limit: Int, @Query("appid") key: String): CityLocationData
}

interface ForecastService {
    /**
     * Both hourly parameters share one name, so Retrofit sends hourly= twice, once per variable.
     */
    @GET("v1/forecast")
    suspend fun getHourlyWeather(
        @Query("latitude") lat: String,
        @Query("longitude") lon: String,
        @Query("hourly") firstVariable: String,
        @Query("hourly") secondVariable: String,
        @Query("forecast_days") days: Int,
        @Query("timezone") timeZone: String
    ): HourlyWeatherData

    /**
     * Eight days are asked because day 0 is today and the upcoming-days screen reads days 1 to 7.
     */
    @GET("v1/forecast?daily=weathercode,temperature_2m_max,sunrise,sunset&forecast_days=8")
    suspend fun getNextSevenDays(
        @Query("latitude") lat: String,
        @Query("longitude") lon: String,
        @Query("timezone") timeZone: String
    ): NextSevenDaysWeather
}

/**
 * The services' base URLs are settings: the system properties weathernaut.location.url,
 * weathernaut.weather.url and weathernaut.forecast.url, the real services when unset.
 */
object RetrofitInstance {
    private fun <T> create(name: String, realService: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(System.getProperty("weathernaut.$name.url", realService))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

    /**
     * The property is read only when a service is first used; setting it later does not change a
     * client already built.
     */
    val locationService by lazy { create("location", "https://ipinfo.io/", CurrentLocationService::class.java) }
    val weatherService by lazy { create("weather", "https://api.openweathermap.org/", WeatherService::class.java) }
    val forecastService by lazy { create("forecast", "https://api.open-meteo.com/", ForecastService::class.java) }
}
