/*
 * Gives typed access to the views of the upcoming-days screen layout: a back button and app bar, a
 * group of views prefixed tomorrow, and six repeated rows each made of a day label, an icon and a
 * value label. inflate builds the tree from R.layout.fragment_upcoming_days and hands the root to
 * bind. bind resolves all twenty-eight children by id, one after another, before building the
 * binding through the private constructor. The first child that cannot be found ends bind with an
 * exception naming it, so callers never receive a binding with null fields.
 */
package me.talvabex.weathernaut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import me.talvabex.weathernaut.R;

public final class FragmentUpcomingDaysBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; tomorrowDayLayout below shares that type
   * but is obtained by id lookup instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * Held as its own field; the six row views are still looked up one by one rather than through
   * this layout.
   */
  @NonNull
  public final LinearLayout otherDaysLayout;

  @NonNull
  public final ImageView sunriseIcon;

  @NonNull
  public final ImageView sunsetIcon;

  /**
   * Found by id lookup, unlike rootView, which is the view bind was given.
   */
  @NonNull
  public final ConstraintLayout tomorrowDayLayout;

  @NonNull
  public final TextView tomorrowSunrise;

  @NonNull
  public final TextView tomorrowSunset;

  @NonNull
  public final ImageView tomorrowWeatherIcon;

  @NonNull
  public final TextView tomorrowWeatherValue;

  @NonNull
  public final AppBarLayout toolbar;

  /**
   * weather1 through weather6 each form a triple of day TextView, icon ImageView and value
   * TextView; all eighteen are required, so a layout with fewer rows makes bind throw.
   */
  @NonNull
  public final TextView weather1Day;

  @NonNull
  public final ImageView weather1Icon;

  @NonNull
  public final TextView weather1Value;

  @NonNull
  public final TextView weather2Day;

  @NonNull
  public final ImageView weather2Icon;

  @NonNull
  public final TextView weather2Value;

  @NonNull
  public final TextView weather3Day;

  @NonNull
  public final ImageView weather3Icon;

  @NonNull
  public final TextView weather3Value;

  @NonNull
  public final TextView weather4Day;

  @NonNull
  public final ImageView weather4Icon;

  @NonNull
  public final TextView weather4Value;

  @NonNull
  public final TextView weather5Day;

  @NonNull
  public final ImageView weather5Icon;

  @NonNull
  public final TextView weather5Value;

  @NonNull
  public final TextView weather6Day;

  @NonNull
  public final ImageView weather6Icon;

  @NonNull
  public final TextView weather6Value;

  /**
   * Private so only bind, after all twenty-eight lookups succeed, can create an instance; most
   * parameters are TextView or ImageView in long runs, so the argument order in bind must match
   * this list exactly or fields would silently point at the wrong views.
   */
  private FragmentUpcomingDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull LinearLayout otherDaysLayout,
      @NonNull ImageView sunriseIcon, @NonNull ImageView sunsetIcon,
      @NonNull ConstraintLayout tomorrowDayLayout, @NonNull TextView tomorrowSunrise,
      @NonNull TextView tomorrowSunset, @NonNull ImageView tomorrowWeatherIcon,
      @NonNull TextView tomorrowWeatherValue, @NonNull AppBarLayout toolbar,
      @NonNull TextView weather1Day, @NonNull ImageView weather1Icon,
      @NonNull TextView weather1Value, @NonNull TextView weather2Day,
      @NonNull ImageView weather2Icon, @NonNull TextView weather2Value,
      @NonNull TextView weather3Day, @NonNull ImageView weather3Icon,
      @NonNull TextView weather3Value, @NonNull TextView weather4Day,
      @NonNull ImageView weather4Icon, @NonNull TextView weather4Value,
      @NonNull TextView weather5Day, @NonNull ImageView weather5Icon,
      @NonNull TextView weather5Value, @NonNull TextView weather6Day,
      @NonNull ImageView weather6Icon, @NonNull TextView weather6Value) {
    this.rootView = rootView;
    this.back = back;
    this.otherDaysLayout = otherDaysLayout;
    this.sunriseIcon = sunriseIcon;
    this.sunsetIcon = sunsetIcon;
    this.tomorrowDayLayout = tomorrowDayLayout;
    this.tomorrowSunrise = tomorrowSunrise;
    this.tomorrowSunset = tomorrowSunset;
    this.tomorrowWeatherIcon = tomorrowWeatherIcon;
    this.tomorrowWeatherValue = tomorrowWeatherValue;
    this.toolbar = toolbar;
    this.weather1Day = weather1Day;
    this.weather1Icon = weather1Icon;
    this.weather1Value = weather1Value;
    this.weather2Day = weather2Day;
    this.weather2Icon = weather2Icon;
    this.weather2Value = weather2Value;
    this.weather3Day = weather3Day;
    this.weather3Icon = weather3Icon;
    this.weather3Value = weather3Value;
    this.weather4Day = weather4Day;
    this.weather4Icon = weather4Icon;
    this.weather4Value = weather4Value;
    this.weather5Day = weather5Day;
    this.weather5Icon = weather5Icon;
    this.weather5Value = weather5Value;
    this.weather6Day = weather6Day;
    this.weather6Icon = weather6Icon;
    this.weather6Value = weather6Value;
  }

  /**
   * Gives back the view that was passed to bind, in whose tree every public field was looked up.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent plus false applies the parent's layout parameters yet returns the layout's own root,
    // which bind must receive rather than the parent.
    View root = inflater.inflate(R.layout.fragment_upcoming_days, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of in the inflater call; a true flag needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingDaysBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its check, so a break leaves id naming the missing view; with
    // weather3Icon absent, id is R.id.weather3Icon at the throw, and the ten lookups after it are
    // skipped.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.otherDaysLayout;
      LinearLayout otherDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherDaysLayout == null) {
        break missingId;
      }

      id = R.id.sunriseIcon;
      ImageView sunriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (sunriseIcon == null) {
        break missingId;
      }

      id = R.id.sunsetIcon;
      ImageView sunsetIcon = ViewBindings.findChildViewById(rootView, id);
      if (sunsetIcon == null) {
        break missingId;
      }

      // Typed ConstraintLayout lookup; a view with this id of another class would fail with
      // ClassCastException at this assignment rather than with the missing-view exception.
      id = R.id.tomorrowDayLayout;
      ConstraintLayout tomorrowDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowDayLayout == null) {
        break missingId;
      }

      id = R.id.tomorrowSunrise;
      TextView tomorrowSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowSunrise == null) {
        break missingId;
      }

      id = R.id.tomorrowSunset;
      TextView tomorrowSunset = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowSunset == null) {
        break missingId;
      }

      id = R.id.tomorrowWeatherIcon;
      ImageView tomorrowWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tomorrowWeatherValue;
      TextView tomorrowWeatherValue = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowWeatherValue == null) {
        break missingId;
      }

      // An AppBarLayout from Material Components, so the layout must use that class for this id.
      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The six rows are checked in order from 1 to 6, day then icon then value, so a row missing
      // entirely is reported by its day view.
      id = R.id.weather1Day;
      TextView weather1Day = ViewBindings.findChildViewById(rootView, id);
      if (weather1Day == null) {
        break missingId;
      }

      id = R.id.weather1Icon;
      ImageView weather1Icon = ViewBindings.findChildViewById(rootView, id);
      if (weather1Icon == null) {
        break missingId;
      }

      id = R.id.weather1Value;
      TextView weather1Value = ViewBindings.findChildViewById(rootView, id);
      if (weather1Value == null) {
        break missingId;
      }

      id = R.id.weather2Day;
      TextView weather2Day = ViewBindings.findChildViewById(rootView, id);
      if (weather2Day == null) {
        break missingId;
      }

      id = R.id.weather2Icon;
      ImageView weather2Icon = ViewBindings.findChildViewById(rootView, id);
      if (weather2Icon == null) {
        break missingId;
      }

      id = R.id.weather2Value;
      TextView weather2Value = ViewBindings.findChildViewById(rootView, id);
      if (weather2Value == null) {
        break missingId;
      }

      id = R.id.weather3Day;
      TextView weather3Day = ViewBindings.findChildViewById(rootView, id);
      if (weather3Day == null) {
        break missingId;
      }

      id = R.id.weather3Icon;
      ImageView weather3Icon = ViewBindings.findChildViewById(rootView, id);
      if (weather3Icon == null) {
        break missingId;
      }

      id = R.id.weather3Value;
      TextView weather3Value = ViewBindings.findChildViewById(rootView, id);
      if (weather3Value == null) {
        break missingId;
      }

      id = R.id.weather4Day;
      TextView weather4Day = ViewBindings.findChildViewById(rootView, id);
      if (weather4Day == null) {
        break missingId;
      }

      id = R.id.weather4Icon;
      ImageView weather4Icon = ViewBindings.findChildViewById(rootView, id);
      if (weather4Icon == null) {
        break missingId;
      }

      id = R.id.weather4Value;
      TextView weather4Value = ViewBindings.findChildViewById(rootView, id);
      if (weather4Value == null) {
        break missingId;
      }

      id = R.id.weather5Day;
      TextView weather5Day = ViewBindings.findChildViewById(rootView, id);
      if (weather5Day == null) {
        break missingId;
      }

      id = R.id.weather5Icon;
      ImageView weather5Icon = ViewBindings.findChildViewById(rootView, id);
      if (weather5Icon == null) {
        break missingId;
      }

      id = R.id.weather5Value;
      TextView weather5Value = ViewBindings.findChildViewById(rootView, id);
      if (weather5Value == null) {
        break missingId;
      }

      id = R.id.weather6Day;
      TextView weather6Day = ViewBindings.findChildViewById(rootView, id);
      if (weather6Day == null) {
        break missingId;
      }

      id = R.id.weather6Icon;
      ImageView weather6Icon = ViewBindings.findChildViewById(rootView, id);
      if (weather6Icon == null) {
        break missingId;
      }

      id = R.id.weather6Value;
      TextView weather6Value = ViewBindings.findChildViewById(rootView, id);
      if (weather6Value == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups returned non-null; the cast assumes the
      // inflated root is a ConstraintLayout.
      return new FragmentUpcomingDaysBinding((ConstraintLayout) rootView, back, otherDaysLayout,
          sunriseIcon, sunsetIcon, tomorrowDayLayout, tomorrowSunrise, tomorrowSunset,
          tomorrowWeatherIcon, tomorrowWeatherValue, toolbar, weather1Day, weather1Icon,
          weather1Value, weather2Day, weather2Icon, weather2Value, weather3Day, weather3Icon,
          weather3Value, weather4Day, weather4Icon, weather4Value, weather5Day, weather5Icon,
          weather5Value, weather6Day, weather6Icon, weather6Value);
    }
    // Converts the numeric id to its resource name for the message; only this first gap is
    // reported, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
