/*
 * Makes a subclass Parcelable by writing it as a single JSON string and rebuilding it from that
 * string with Gson.
 */
package com.dorlarix.weihai.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A bean that goes into a Bundle as its JSON text. Each subclass declares
 * {@code CREATOR = creator(Subclass.class)}.
 */
public abstract class GsonParcelable implements Parcelable {
    private static final Gson GSON = new Gson();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only fields Gson serializes survive the trip; transient ones come back with default
        // values.
        dest.writeString(GSON.toJson(this));
    }

    protected static <T extends GsonParcelable> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return GSON.fromJson(source.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                // Java can't create a generic array directly, so reflection builds one of the
                // runtime class.
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }
}
