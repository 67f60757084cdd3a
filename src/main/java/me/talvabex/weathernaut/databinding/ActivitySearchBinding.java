/*
 * Gives typed access to the views of the search screen layout. Either inflate overload builds the
 * tree from R.layout.activity_search and passes its root to bind, which finds each required child
 * by id and hands them all to the private constructor. bind also accepts a tree that was inflated
 * elsewhere. A missing child stops bind at the first gap with an exception, so a partly filled
 * binding is never returned.
 */
package me.talvabex.weathernaut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.talvabex.weathernaut.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelSearch;

  @NonNull
  public final RecyclerView citiesRecyclerView;

  @NonNull
  public final Button locateMe;

  @NonNull
  public final SearchView searchCity;

  @NonNull
  public final TextView searchPlaceholderTV;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelSearch, @NonNull RecyclerView citiesRecyclerView,
      @NonNull Button locateMe, @NonNull SearchView searchCity,
      @NonNull TextView searchPlaceholderTV) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
    this.citiesRecyclerView = citiesRecyclerView;
    this.locateMe = locateMe;
    this.searchCity = searchCity;
    this.searchPlaceholderTV = searchPlaceholderTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the parent's layout parameters while returning the
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its check, so a break leaves id naming the absent view; if
    // citiesRecyclerView is missing, id stays R.id.citiesRecyclerView and the last three lookups
    // are skipped.
    missingId: {
      id = R.id.cancelSearch;
      TextView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.citiesRecyclerView;
      RecyclerView citiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (citiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.locateMe;
      Button locateMe = ViewBindings.findChildViewById(rootView, id);
      if (locateMe == null) {
        break missingId;
      }

      id = R.id.searchCity;
      SearchView searchCity = ViewBindings.findChildViewById(rootView, id);
      if (searchCity == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderTV;
      TextView searchPlaceholderTV = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderTV == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, cancelSearch,
          citiesRecyclerView, locateMe, searchCity, searchPlaceholderTV);
    }
    // Only the first missing view in check order is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
