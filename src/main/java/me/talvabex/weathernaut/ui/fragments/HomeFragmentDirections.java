/*
 * Builds the navigation action that takes the app from the home screen to the upcoming-days
 * screen, carrying a latitude and a longitude as strings. navHomeFragToUpcomingDaysFrag creates a
 * NavHomeFragToUpcomingDaysFrag that stores both values in a map. The navigation component calls
 * getActionId to pick the action and getArguments to get a Bundle. That Bundle's keys "lat" and
 * "lon" are the same keys UpcomingDaysFragmentArgs.fromBundle reads back.
 */
package me.talvabex.weathernaut.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import me.talvabex.weathernaut.R;

public class HomeFragmentDirections {
    /**
     * Private so the class serves only as a namespace for the static factory.
     */
    private HomeFragmentDirections() {
    }

    @NonNull
    public static NavHomeFragToUpcomingDaysFrag navHomeFragToUpcomingDaysFrag(@NonNull String lat,
            @NonNull String lon) {
        return new NavHomeFragToUpcomingDaysFrag(lat, lon);
    }

    public static class NavHomeFragToUpcomingDaysFrag implements NavDirections {
        /**
         * Keyed by argument name. Every stored value is a non-null String because the constructor
         * and both setters reject null before putting it.
         */
        private final HashMap arguments = new HashMap();

        /**
         * lat is stored before lon is checked, so a null lon throws after lat is already in the
         * map. The half-filled object is never returned.
         */
        private NavHomeFragToUpcomingDaysFrag(@NonNull String lat, @NonNull String lon) {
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
         * Returns this so calls can chain, as in directions.setLat("1.5").setLon("2.5").
         */
        @NonNull
        public NavHomeFragToUpcomingDaysFrag setLat(@NonNull String lat) {
            if (lat == null) {
                throw new IllegalArgumentException("Argument \"lat\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lat", lat);
            return this;
        }

        @NonNull
        public NavHomeFragToUpcomingDaysFrag setLon(@NonNull String lon) {
            if (lon == null) {
                throw new IllegalArgumentException("Argument \"lon\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lon", lon);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Copies only the keys present in the map. The constructor always puts both, so the
            // Bundle always holds both strings.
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

        @Override
        public int getActionId() {
            // The resource id that tells the navigation component which action to follow.
            return R.id.nav_homeFrag_to_upcomingDaysFrag;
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

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavHomeFragToUpcomingDaysFrag that = (NavHomeFragToUpcomingDaysFrag) object;
            // Compares key presence first and then the values with null-safe equality. Two
            // directions holding the same strings are equal and hash alike.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds in each value with the usual 31 multiplier. With lat "a" (hash 97) and lon "b"
            // (hash 98): 31*1+97 = 128, then 31*128+98 = 4066, then 31*4066 + the action id.
            result = 31 * result + (getLat() != null ? getLat().hashCode() : 0);
            result = 31 * result + (getLon() != null ? getLon().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and both values, e.g.
            // "NavHomeFragToUpcomingDaysFrag(actionId=…){lat=1.5, lon=2.5}".
            return "NavHomeFragToUpcomingDaysFrag(actionId=" + getActionId() + "){"
                    + "lat=" + getLat()
                    + ", lon=" + getLon()
                    + "}";
        }
    }
}
