/*
 * Extends LitePalSupport so records can be saved and queried through LitePal; only advert_location
 * is read here, through its getter and toString.
 */
package cn.vellavex.ttlib.http.model;

import org.litepal.crud.LitePalSupport;

/**
 * One advert configuration of the ad/config server, kept in the local database.
 * advert_location names the place it shows ("open" is the splash).
 */
public class AdvertModel extends LitePalSupport {

    private String advert_location;

    public String getAdvert_location() {
        return advert_location;
    }

    @Override
    public String toString() {
        return "AdvertModel{advert_location='" + advert_location + "'}";
    }
}
