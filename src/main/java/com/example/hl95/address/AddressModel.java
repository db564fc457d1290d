/*
 * Holds a city name and its latitude and longitude as text. AddressUtils.lookUp fills it, writing
 * each coordinate as the decimal string of a double, such as "39.9".
 */
package com.example.hl95.address;

public class AddressModel {

    private String city;
    private String latitude;
    private String longitude;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
