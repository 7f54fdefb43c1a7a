/*
 * Holds typed references to the views of the fragment_place_detail_new layout and to the bound
 * PlaceDetailViewModel, and provides static factories that inflate or bind that layout. Each
 * inflate or bind overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins call ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_place_detail_new. The abstract type only stores the views handed to its
 * constructor and exposes the view model through getVm. FragmentPlaceDetailNewBindingImpl supplies
 * setVm and all of the rebinding work.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.placedetail.PlaceDetailViewModel;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract base for the binding: callers hold this type, while construction and view updates
 * happen in FragmentPlaceDetailNewBindingImpl, which inflateInternal and bind return for this
 * layout.
 */
public abstract class FragmentPlaceDetailNewBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout favoriteEditPlaceAction;

  @NonNull
  public final FontTextView favoriteEditPlaceActionName;

  @NonNull
  public final RelativeLayout favoritePlaceAction;

  @NonNull
  public final FontTextView favoritePlaceActionName;

  @NonNull
  public final FontTextView placeAddress;

  @NonNull
  public final FontTextView placeDistance;

  @NonNull
  public final RelativeLayout placeMailAction;

  @NonNull
  public final FontTextView placeName;

  @NonNull
  public final RelativeLayout placePhoneAction;

  @NonNull
  public final RelativeLayout placeShowOnMapAction;

  @NonNull
  public final FontTextView placeWalkTime;

  @NonNull
  public final RelativeLayout placeWebAction;

  @NonNull
  public final RelativeLayout showRouteAction;

  @NonNull
  public final FontTextView showRouteActionName;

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

  /**
   * Written by setVm in the subclass and read by getVm and by the subclass's executeBindings, so
   * it is null until a view model is set.
   */
  @Bindable
  public PlaceDetailViewModel mVm;

  /**
   * Receives views that have already been resolved from the inflated layout. _localFieldCount is
   * the number of observable slots the superclass tracks; the subclass passes 9, one slot for each
   * observable view-model property it watches.
   */
  public FragmentPlaceDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout favoriteEditPlaceAction, FontTextView favoriteEditPlaceActionName,
      RelativeLayout favoritePlaceAction, FontTextView favoritePlaceActionName,
      FontTextView placeAddress, FontTextView placeDistance, RelativeLayout placeMailAction,
      FontTextView placeName, RelativeLayout placePhoneAction,
      RelativeLayout placeShowOnMapAction, FontTextView placeWalkTime,
      RelativeLayout placeWebAction, RelativeLayout showRouteAction,
      FontTextView showRouteActionName, RelativeLayout startRouteAction,
      FontTextView startRouteActionName, RelativeLayout transitPublicTransportAction,
      ImageView transitPublicTransportImage, RelativeLayout transitTaxiAction,
      ImageView transitTaxiImage, RelativeLayout transitWalkingAction,
      ImageView transitWalkingImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteEditPlaceAction = favoriteEditPlaceAction;
    this.favoriteEditPlaceActionName = favoriteEditPlaceActionName;
    this.favoritePlaceAction = favoritePlaceAction;
    this.favoritePlaceActionName = favoritePlaceActionName;
    this.placeAddress = placeAddress;
    this.placeDistance = placeDistance;
    this.placeMailAction = placeMailAction;
    this.placeName = placeName;
    this.placePhoneAction = placePhoneAction;
    this.placeShowOnMapAction = placeShowOnMapAction;
    this.placeWalkTime = placeWalkTime;
    this.placeWebAction = placeWebAction;
    this.showRouteAction = showRouteAction;
    this.showRouteActionName = showRouteActionName;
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
   * Implementations must store the model and schedule a rebind; passing null leaves the views
   * showing empty text and default visibility on the next pass.
   */
  public abstract void setVm(@Nullable PlaceDetailViewModel vm);

  @Nullable
  public PlaceDetailViewModel getVm() {
    // Returns whatever setVm last stored, so null before any call or after setVm(null).
    return mVm;
  }

  /**
   * Inflates with no parent and without attaching, passing DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static FragmentPlaceDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view has no parent and its
   * layout params are not resolved against one.
   */
  @Deprecated
  @NonNull
  public static FragmentPlaceDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaceDetailNewBinding>inflateInternal(inflater, R.layout.fragment_place_detail_new, null, false, component);
  }

  /**
   * root supplies the layout parameters, and with attachToRoot true the inflated view is also
   * added to it. Passes DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static FragmentPlaceDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the root must be non-null, since inflation adds the new view to that
   * parent.
   */
  @Deprecated
  @NonNull
  public static FragmentPlaceDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaceDetailNewBinding>inflateInternal(inflater, R.layout.fragment_place_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaceDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaceDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_place_detail_new inflation; the cast assumes the
    // binding returned for that layout id is of this type.
    return (FragmentPlaceDetailNewBinding)bind(component, view, R.layout.fragment_place_detail_new);
  }
}
