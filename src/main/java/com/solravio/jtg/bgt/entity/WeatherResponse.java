/*
 * Holds a weather report split into a day half and a night half, each with power, temperature,
 * weather and wind fields, eight Strings in all. It has only getters and setters, so the two
 * halves are independent and any field may be null.
 */
package com.solravio.jtg.bgt.entity;

public class WeatherResponse {

    /**
     * Each day field has a night counterpart with the same suffix, such as daypower with
     * nightpower and daytemp with nighttemp, so change them in pairs to keep the halves symmetric.
     */
    private String weatherDaypower;
    /**
     * Temperature is kept as a String, so it holds whatever text was stored and needs parsing
     * before comparison, since string order puts "10" before "9".
     */
    private String weatherDaytemp;
    private String weatherDayweather;
    private String weatherDaywind;
    private String weatherNightpower;
    private String weatherNighttemp;
    private String weatherNightweather;
    private String weatherNightwind;

    public String getWeatherDaypower() {
        return weatherDaypower;
    }

    public String getWeatherDaytemp() {
        return weatherDaytemp;
    }

    public String getWeatherDayweather() {
        return weatherDayweather;
    }

    public String getWeatherDaywind() {
        return weatherDaywind;
    }

    public String getWeatherNightpower() {
        return weatherNightpower;
    }

    public String getWeatherNighttemp() {
        return weatherNighttemp;
    }

    public String getWeatherNightweather() {
        return weatherNightweather;
    }

    public String getWeatherNightwind() {
        return weatherNightwind;
    }

    public void setWeatherDaypower(String weatherDaypower) {
        this.weatherDaypower = weatherDaypower;
    }

    public void setWeatherDaytemp(String weatherDaytemp) {
        this.weatherDaytemp = weatherDaytemp;
    }

    public void setWeatherDayweather(String weatherDayweather) {
        this.weatherDayweather = weatherDayweather;
    }

    public void setWeatherDaywind(String weatherDaywind) {
        this.weatherDaywind = weatherDaywind;
    }

    public void setWeatherNightpower(String weatherNightpower) {
        this.weatherNightpower = weatherNightpower;
    }

    public void setWeatherNighttemp(String weatherNighttemp) {
        this.weatherNighttemp = weatherNighttemp;
    }

    public void setWeatherNightweather(String weatherNightweather) {
        this.weatherNightweather = weatherNightweather;
    }

    public void setWeatherNightwind(String weatherNightwind) {
        this.weatherNightwind = weatherNightwind;
    }
}
