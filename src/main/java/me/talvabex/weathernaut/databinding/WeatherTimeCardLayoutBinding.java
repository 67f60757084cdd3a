/*
 * Gives typed access to the views of a small weather card layout: an icon and two text labels
 * inside a ConstraintLayout root. inflate builds it from R.layout.weather_time_card_layout and
 * passes the root to bind. bind resolves the three children by id and throws on the first one
 * missing. bind also wraps a card that was already inflated.
 */
package me.talvabex.weathernaut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.talvabex.weathernaut.R;

public final class WeatherTimeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root by a cast instead of an id lookup.
   */
  @NonNull
  public final ConstraintLayout smallWeatherCardParent;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherTime;

  @NonNull
  public final TextView weatherValue;

  private WeatherTimeCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout smallWeatherCardParent, @NonNull ImageView weatherIcon,
      @NonNull TextView weatherTime, @NonNull TextView weatherValue) {
    this.rootView = rootView;
    this.smallWeatherCardParent = smallWeatherCardParent;
    this.weatherIcon = weatherIcon;
    this.weatherTime = weatherTime;
    this.weatherValue = weatherValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherTimeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherTimeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent; passing false to the inflater returns the
    // card's own root for bind.
    View root = inflater.inflate(R.layout.weather_time_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherTimeCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is itself the card view, so it is cast rather than looked up; a root of another
      // class fails here with ClassCastException before any id check.
      ConstraintLayout smallWeatherCardParent = (ConstraintLayout) rootView;
      id = R.id.weatherIcon;
      // If weatherIcon is missing, id stays R.id.weatherIcon after the break and the two text
      // lookups never run.
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weatherTime;
      TextView weatherTime = ViewBindings.findChildViewById(rootView, id);
      if (weatherTime == null) {
        break missingId;
      }

      id = R.id.weatherValue;
      TextView weatherValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherValue == null) {
        break missingId;
      }

      return new WeatherTimeCardLayoutBinding((ConstraintLayout) rootView, smallWeatherCardParent,
          weatherIcon, weatherTime, weatherValue);
    }
    // The id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
