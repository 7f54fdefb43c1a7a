/*
 * Gives typed access to the views of the fragment_route_summary layout and holds the
 * RouteSummaryViewModel that the layout reads. Callers get an instance from inflate, which
 * inflates R.layout.fragment_route_summary through ViewDataBinding.inflateInternal, or from bind,
 * which wraps an existing view tree from that layout. The convenience overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking forms. The
 * constructor stores the 26 view references in public final fields, and the view model is set
 * afterwards through the abstract setVm and read back through getVm.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.util.view.MapView;
import com.brisato.blind.view.routesummary.RouteSummaryViewModel;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract because setVm is left to a concrete subclass, which is what inflate and bind hand back.
 */
public abstract class FragmentRouteSummaryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout arrivalPlaceDetail;

  @NonNull
  public final RelativeLayout arrivalPlaceDetailNameDistance;

  @NonNull
  public final RelativeLayout favoriteEditPlaceAction;

  @NonNull
  public final FontTextView favoriteEditPlaceActionName;

  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout mapPlaceContainer;

  @NonNull
  public final FontTextView placeName;

  @NonNull
  public final FontTextView placeWalkDistance;

  @NonNull
  public final FontTextView placeWalkTime;

  @NonNull
  public final RelativeLayout routeShareAction;

  @NonNull
  public final ImageView routeShareImage;

  /**
   * Nothing here attaches an adapter or layout manager, so the list shows no rows until code
   * outside this class sets them.
   */
  @NonNull
  public final RecyclerView routeSummaryRecyclerview;

  @NonNull
  public final RelativeLayout saveFavoriteAction;

  @NonNull
  public final FontTextView saveFavoriteActionName;

  @NonNull
  public final RelativeLayout showDirectionAction;

  @NonNull
  public final FontTextView showDirectionActionName;

  @NonNull
  public final RelativeLayout showMapAction;

  @NonNull
  public final FontTextView showMapActionName;

  @NonNull
  public final RelativeLayout startRouteAction;

  @NonNull
  public final FontTextView startRouteActionName;

  @NonNull
  public final RelativeLayout transitPublicTransportAction;

  @NonNull
  public final ImageView transitPublicTransportImage;

  @NonNull
  public final RelativeLayout transitTaxiAction;

  @NonNull
  public final ImageView transitTaxiImage;

  @NonNull
  public final RelativeLayout transitWalkingAction;

  @NonNull
  public final ImageView transitWalkingImage;

  @Bindable
  public RouteSummaryViewModel mVm;

  /**
   * The view arguments come in alphabetical order of field name after the three base-class
   * arguments. RelativeLayout, FontTextView and ImageView each occur several times, so a wrong
   * order still compiles but binds the wrong views.
   */
  public FragmentRouteSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout arrivalPlaceDetail, RelativeLayout arrivalPlaceDetailNameDistance,
      RelativeLayout favoriteEditPlaceAction, FontTextView favoriteEditPlaceActionName,
      MapView map, LinearLayout mapPlaceContainer, FontTextView placeName,
      FontTextView placeWalkDistance, FontTextView placeWalkTime, RelativeLayout routeShareAction,
      ImageView routeShareImage, RecyclerView routeSummaryRecyclerview,
      RelativeLayout saveFavoriteAction, FontTextView saveFavoriteActionName,
      RelativeLayout showDirectionAction, FontTextView showDirectionActionName,
      RelativeLayout showMapAction, FontTextView showMapActionName,
      RelativeLayout startRouteAction, FontTextView startRouteActionName,
      RelativeLayout transitPublicTransportAction, ImageView transitPublicTransportImage,
      RelativeLayout transitTaxiAction, ImageView transitTaxiImage,
      RelativeLayout transitWalkingAction, ImageView transitWalkingImage) {
    // Must precede the field assignments, as Java requires; the component, root view and local
    // field count pass to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalPlaceDetail = arrivalPlaceDetail;
    this.arrivalPlaceDetailNameDistance = arrivalPlaceDetailNameDistance;
    this.favoriteEditPlaceAction = favoriteEditPlaceAction;
    this.favoriteEditPlaceActionName = favoriteEditPlaceActionName;
    this.map = map;
    this.mapPlaceContainer = mapPlaceContainer;
    this.placeName = placeName;
    this.placeWalkDistance = placeWalkDistance;
    this.placeWalkTime = placeWalkTime;
    this.routeShareAction = routeShareAction;
    this.routeShareImage = routeShareImage;
    this.routeSummaryRecyclerview = routeSummaryRecyclerview;
    this.saveFavoriteAction = saveFavoriteAction;
    this.saveFavoriteActionName = saveFavoriteActionName;
    this.showDirectionAction = showDirectionAction;
    this.showDirectionActionName = showDirectionActionName;
    this.showMapAction = showMapAction;
    this.showMapActionName = showMapActionName;
    this.startRouteAction = startRouteAction;
    this.startRouteActionName = startRouteActionName;
    this.transitPublicTransportAction = transitPublicTransportAction;
    this.transitPublicTransportImage = transitPublicTransportImage;
    this.transitTaxiAction = transitTaxiAction;
    this.transitTaxiImage = transitTaxiImage;
    this.transitWalkingAction = transitWalkingAction;
    this.transitWalkingImage = transitWalkingImage;
  }

  /**
   * Implemented by the concrete subclass; a null argument is permitted by the annotation.
   */
  public abstract void setVm(@Nullable RouteSummaryViewModel vm);

  @Nullable
  public RouteSummaryViewModel getVm() {
    // Reads the field directly, giving the last model assigned or null if none has been.
    return mVm;
  }

  /**
   * root, when non-null, provides layout parameters, and attachToRoot controls whether the
   * inflated view is added to it, matching LayoutInflater.inflate.
   */
  public static FragmentRouteSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRouteSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToRoot false, leaving the caller to place the returned
    // root view in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouteSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both three-argument inflate paths arrive here, where the fragment_route_summary id and the
    // explicit component are passed to inflateInternal.
    return ViewDataBinding.<FragmentRouteSummaryBinding>inflateInternal(inflater, R.layout.fragment_route_summary, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentRouteSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentRouteSummaryBinding>inflateInternal(inflater, R.layout.fragment_route_summary, null, false, component);
  }

  public static FragmentRouteSummaryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_route_summary, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouteSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Requests a binding of view for the fragment_route_summary id from ViewDataBinding.bind and
    // casts it to this type.
    return (FragmentRouteSummaryBinding)bind(component, view, R.layout.fragment_route_summary);
  }
}
