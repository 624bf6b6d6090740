/*
 * A base for LitePal-persisted, Serializable models whose toString renders the subclass's fields
 * as JSON through Gson.
 */
package com.melririx.watercameralib.support;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public abstract class DatabaseSupport extends LitePalSupport implements Serializable {

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
