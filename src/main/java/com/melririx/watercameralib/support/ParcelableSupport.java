/*
 * A base for Parcelable models whose toString renders the subclass's fields as JSON through Gson.
 */
package com.melririx.watercameralib.support;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public abstract class ParcelableSupport implements Parcelable {

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
