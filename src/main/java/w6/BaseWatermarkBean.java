/*
 * Watermark beans are Serializable, and toString produces their Gson JSON through a new Gson
 * instance.
 */
package w6;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Base bean of the watermark data: Serializable, so a template travels as an Intent extra, with
 * Gson's JSON as its text form.
 */
public abstract class BaseWatermarkBean implements Serializable {

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
