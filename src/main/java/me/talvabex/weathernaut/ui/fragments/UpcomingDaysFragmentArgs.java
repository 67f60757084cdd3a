/*
 * Reads and writes the latitude and longitude strings handed to the upcoming-days screen.
 * fromBundle and fromSavedStateHandle rebuild an instance from the keys "lat" and "lon". They
 * throw IllegalArgumentException when either key is absent or null, so an instance they return
 * always holds both values. toBundle and toSavedStateHandle write the same keys back out. Builder
 * starts from two strings or from an existing instance, lets either value be replaced, and build
 * copies its map into a new instance.
 */
package me.talvabex.weathernaut.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UpcomingDaysFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Every path that fills it stores a non-null String for both "lat" and
     * "lon".
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the two static readers, which fill the map directly after construction.
     */
    private UpcomingDaysFragmentArgs() {
    }

    /**
     * Copies the entries into this instance's own map. Later setter calls on the Builder that
     * supplied argumentsMap do not change the built instance.
     */
    private UpcomingDaysFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static UpcomingDaysFragmentArgs fromBundle(@NonNull Bundle bundle) {
        UpcomingDaysFragmentArgs __result = new UpcomingDaysFragmentArgs();
        // Sets the class loader the Bundle uses when unpacking its contents, before any key is
        // read.
        bundle.setClassLoader(UpcomingDaysFragmentArgs.class.getClassLoader());
        // lat is validated completely before lon is examined. A bundle missing both keys therefore
        // reports lat as missing.
        if (bundle.containsKey("lat")) {
            String lat;
            // Bundle.getString yields null when the key holds a non-String value. A key that is
            // present but has the wrong type fails the null check below rather than the
            // missing-key branch.
            lat = bundle.getString("lat");
            if (lat == null) {
                throw new IllegalArgumentException("Argument \"lat\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("lat", lat);
        } else {
            throw new IllegalArgumentException("Required argument \"lat\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("lon")) {
            String lon;
            lon = bundle.getString("lon");
            if (lon == null) {
                throw new IllegalArgumentException("Argument \"lon\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("lon", lon);
        } else {
            throw new IllegalArgumentException("Required argument \"lon\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static UpcomingDaysFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        UpcomingDaysFragmentArgs __result = new UpcomingDaysFragmentArgs();
        // Follows the same rules and order as fromBundle. A key present with a null value gets the
        // "non-null" message, and an absent key gets the "missing" message.
        if (savedStateHandle.contains("lat")) {
            String lat;
            // SavedStateHandle.get is generic, and the assignment to String casts the stored
            // value.
            lat = savedStateHandle.get("lat");
            if (lat == null) {
                throw new IllegalArgumentException("Argument \"lat\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("lat", lat);
        } else {
            throw new IllegalArgumentException("Required argument \"lat\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("lon")) {
            String lon;
            lon = savedStateHandle.get("lon");
            if (lon == null) {
                throw new IllegalArgumentException("Argument \"lon\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("lon", lon);
        } else {
            throw new IllegalArgumentException("Required argument \"lon\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLat() {
        // Non-null for every instance built through fromBundle, fromSavedStateHandle or Builder,
        // since each of these puts both keys.
        return (String) arguments.get("lat");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLon() {
        return (String) arguments.get("lon");
    }

    @NonNull
    public Bundle toBundle() {
        // Round-trips with fromBundle: fromBundle(args.toBundle()) holds the same lat and lon, so
        // it equals args.
        Bundle __result = new Bundle();
        if (arguments.containsKey("lat")) {
            String lat = (String) arguments.get("lat");
            __result.putString("lat", lat);
        }
        if (arguments.containsKey("lon")) {
            String lon = (String) arguments.get("lon");
            __result.putString("lon", lon);
        }
        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Each call returns a fresh handle holding only the two keys.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("lat")) {
            String lat = (String) arguments.get("lat");
            __result.set("lat", lat);
        }
        if (arguments.containsKey("lon")) {
            String lon = (String) arguments.get("lon");
            __result.set("lon", lon);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // Compares presence and values like the directions class does, but there is no action id
        // here to compare.
        UpcomingDaysFragmentArgs that = (UpcomingDaysFragmentArgs) object;
        if (arguments.containsKey("lat") != that.arguments.containsKey("lat")) {
            return false;
        }
        if (getLat() != null ? !getLat().equals(that.getLat()) : that.getLat() != null) {
            return false;
        }
        if (arguments.containsKey("lon") != that.arguments.containsKey("lon")) {
            return false;
        }
        if (getLon() != null ? !getLon().equals(that.getLon()) : that.getLon() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For lat "a" (97) and lon "b" (98): 31*1+97 = 128, then 31*128+98 = 4066.
        result = 31 * result + (getLat() != null ? getLat().hashCode() : 0);
        result = 31 * result + (getLon() != null ? getLon().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpcomingDaysFragmentArgs{"
                + "lat=" + getLat()
                + ", lon=" + getLon()
                + "}";
    }

    /**
     * Collects lat and lon into its own map before build. Its constructors and setters reject
     * null, so build always receives both keys.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull String lat, @NonNull String lon) {
            if (lat == null) {
                throw new IllegalArgumentException("Argument \"lat\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lat", lat);
            if (lon == null) {
                throw new IllegalArgumentException("Argument \"lon\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lon", lon);
        }

        /**
         * Copies the original's entries, so setters on this builder never change the original
         * instance.
         */
        public Builder(@NonNull UpcomingDaysFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public UpcomingDaysFragmentArgs build() {
            // Can be called repeatedly. Each result gets its own copy of the map, so instances
            // built earlier are unaffected by later setter calls.
            UpcomingDaysFragmentArgs result = new UpcomingDaysFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setLat(@NonNull String lat) {
            if (lat == null) {
                throw new IllegalArgumentException("Argument \"lat\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lat", lat);
            return this;
        }

        @NonNull
        public Builder setLon(@NonNull String lon) {
            if (lon == null) {
                throw new IllegalArgumentException("Argument \"lon\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lon", lon);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLat() {
            return (String) arguments.get("lat");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLon() {
            return (String) arguments.get("lon");
        }
    }
}
