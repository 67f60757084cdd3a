/*
 * Gives typed access to the views of the settings screen layout: several rows and labels, a
 * SwitcherX toggle, two plain separators, an image button and an AppBarLayout. inflate builds the
 * tree from R.layout.activity_setting and passes its root to bind. bind resolves each of the
 * eighteen required children by id, in the alphabetical order of their names, before calling the
 * private constructor. If any lookup fails, bind throws with that id's name and returns nothing.
 */
package me.talvabex.weathernaut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bitvale.switcher.SwitcherX;
import com.google.android.material.appbar.AppBarLayout;

import me.talvabex.weathernaut.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  /**
   * Declared as a TextView, so despite its name only TextView behaviour is available without a
   * cast.
   */
  @NonNull
  public final TextView atmosphericPressureSpinner;

  @NonNull
  public final LinearLayout atmosphericPressureUnit;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView credits;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Typed as plain View, as is separator1, so the binding offers only View-level access to them.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final LinearLayout soundEffect;

  /**
   * The one view type here from the com.bitvale.switcher library; the layout must use that class
   * for this id.
   */
  @NonNull
  public final SwitcherX soundEffectSwitch;

  @NonNull
  public final TextView temperatureSpinner;

  @NonNull
  public final LinearLayout temperatureUnit;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final TextView windSpeedSpinner;

  @NonNull
  public final LinearLayout windSpeedUnit;

  /**
   * Private, so instances come only from bind after every view was found; many neighbouring
   * parameters share a type, so a swapped argument in the call from bind would still compile and
   * bind fields to the wrong views.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull TextView atmosphericPressureSpinner,
      @NonNull LinearLayout atmosphericPressureUnit, @NonNull ImageButton back,
      @NonNull TextView credits, @NonNull TextView feedback, @NonNull LinearLayout otherLayout,
      @NonNull TextView privacyPolicy, @NonNull View separator, @NonNull View separator1,
      @NonNull LinearLayout soundEffect, @NonNull SwitcherX soundEffectSwitch,
      @NonNull TextView temperatureSpinner, @NonNull LinearLayout temperatureUnit,
      @NonNull AppBarLayout toolbar, @NonNull LinearLayout unitLayout,
      @NonNull TextView windSpeedSpinner, @NonNull LinearLayout windSpeedUnit) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.atmosphericPressureSpinner = atmosphericPressureSpinner;
    this.atmosphericPressureUnit = atmosphericPressureUnit;
    this.back = back;
    this.credits = credits;
    this.feedback = feedback;
    this.otherLayout = otherLayout;
    this.privacyPolicy = privacyPolicy;
    this.separator = separator;
    this.separator1 = separator1;
    this.soundEffect = soundEffect;
    this.soundEffectSwitch = soundEffectSwitch;
    this.temperatureSpinner = temperatureSpinner;
    this.temperatureUnit = temperatureUnit;
    this.toolbar = toolbar;
    this.unitLayout = unitLayout;
    this.windSpeedSpinner = windSpeedSpinner;
    this.windSpeedUnit = windSpeedUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout parameters but returns the layout's own root
    // for bind, attaching only through the check below, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step writes id before testing the result, so after a break id holds the first absent
    // view; if separator is missing, id is R.id.separator when control reaches the exception and
    // the nine later lookups never run.
    missingId: {
      id = R.id.aboutLayout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.atmosphericPressureSpinner;
      TextView atmosphericPressureSpinner = ViewBindings.findChildViewById(rootView, id);
      if (atmosphericPressureSpinner == null) {
        break missingId;
      }

      id = R.id.atmosphericPressureUnit;
      LinearLayout atmosphericPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (atmosphericPressureUnit == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.credits;
      TextView credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.soundEffect;
      LinearLayout soundEffect = ViewBindings.findChildViewById(rootView, id);
      if (soundEffect == null) {
        break missingId;
      }

      // Typed lookup into SwitcherX; a view with this id of another class would fail with a
      // ClassCastException at this assignment rather than with the missing-view exception.
      id = R.id.soundEffectSwitch;
      SwitcherX soundEffectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundEffectSwitch == null) {
        break missingId;
      }

      id = R.id.temperatureSpinner;
      TextView temperatureSpinner = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSpinner == null) {
        break missingId;
      }

      id = R.id.temperatureUnit;
      LinearLayout temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unitLayout;
      LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.windSpeedSpinner;
      TextView windSpeedSpinner = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedSpinner == null) {
        break missingId;
      }

      id = R.id.windSpeedUnit;
      LinearLayout windSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedUnit == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast requires the inflated
      // root to be a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, aboutLayout,
          atmosphericPressureSpinner, atmosphericPressureUnit, back, credits, feedback, otherLayout,
          privacyPolicy, separator, separator1, soundEffect, soundEffectSwitch, temperatureSpinner,
          temperatureUnit, toolbar, unitLayout, windSpeedSpinner, windSpeedUnit);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
