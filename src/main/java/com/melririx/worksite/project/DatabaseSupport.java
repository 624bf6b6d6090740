/*
 * Abstract base for LitePal-persisted models that also makes them Serializable and prints them as
 * Gson JSON of their fields.
 */
package com.melririx.worksite.project;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public abstract class DatabaseSupport extends LitePalSupport implements Serializable {
    @NonNull
    @Override
    public String toString() {
        String json = new Gson().toJson(this);
        return json;
    }
}
