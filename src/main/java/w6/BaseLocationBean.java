/*
 * Gives every subclass a toString that is the Gson JSON of the object, built with a new Gson on
 * each call.
 */
package w6;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Base bean of the location data: its text form is Gson's JSON of the subclass's fields, which
 * AddressData also reads back as its default value.
 */
public abstract class BaseLocationBean implements Serializable {

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
