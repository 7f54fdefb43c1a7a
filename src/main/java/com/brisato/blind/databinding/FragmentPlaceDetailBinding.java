/*
 * Exposes the views of the place-detail layout as typed, non-null fields and holds the
 * PlaceDetailViewModel that drives them. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_place_detail. The
 * shorter overloads fill in DataBindingUtil.getDefaultComponent() before delegating. A concrete
 * subclass receives the resolved views through the constructor and implements setVm, which is
 * where the model is stored and view updates are scheduled; getVm only reads back mVm.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.placedetail.PlaceDetailViewModel;

/**
 * Callers work with this abstract type, while the object returned by inflate or bind is a subclass
 * that implements setVm and the update logic.
 */
public abstract class FragmentPlaceDetailBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so a binding always refers to
   * the same view objects for its whole life.
   */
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
  public final FontTextView placeMail;

  @NonNull
  public final RelativeLayout placeMailAction;

  @NonNull
  public final FontTextView placeName;

  @NonNull
  public final RelativeLayout placeNameContainerAction;

  @NonNull
  public final FontTextView placePhone;

  @NonNull
  public final RelativeLayout placePhoneAction;

  @NonNull
  public final RelativeLayout placeShowOnMapAction;

  @NonNull
  public final FontTextView placeWeb;

  @NonNull
  public final RelativeLayout placeWebAction;

  @NonNull
  public final RelativeLayout routeShareAction;

  @NonNull
  public final ImageView routeShareImage;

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

  @Bindable
  public PlaceDetailViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * listeners. The view arguments are assigned purely by position, so swapping two arguments of
   * the same type would bind the wrong view without any error.
   */
  public FragmentPlaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout favoriteEditPlaceAction, FontTextView favoriteEditPlaceActionName,
      RelativeLayout favoritePlaceAction, FontTextView favoritePlaceActionName,
      FontTextView placeAddress, FontTextView placeDistance, FontTextView placeMail,
      RelativeLayout placeMailAction, FontTextView placeName,
      RelativeLayout placeNameContainerAction, FontTextView placePhone,
      RelativeLayout placePhoneAction, RelativeLayout placeShowOnMapAction, FontTextView placeWeb,
      RelativeLayout placeWebAction, RelativeLayout routeShareAction, ImageView routeShareImage,
      RelativeLayout showRouteAction, FontTextView showRouteActionName,
      RelativeLayout startRouteAction, FontTextView startRouteActionName,
      RelativeLayout transitPublicTransportAction, ImageView transitPublicTransportImage,
      RelativeLayout transitTaxiAction, ImageView transitTaxiImage,
      RelativeLayout transitWalkingAction, ImageView transitWalkingImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteEditPlaceAction = favoriteEditPlaceAction;
    this.favoriteEditPlaceActionName = favoriteEditPlaceActionName;
    this.favoritePlaceAction = favoritePlaceAction;
    this.favoritePlaceActionName = favoritePlaceActionName;
    this.placeAddress = placeAddress;
    this.placeDistance = placeDistance;
    this.placeMail = placeMail;
    this.placeMailAction = placeMailAction;
    this.placeName = placeName;
    this.placeNameContainerAction = placeNameContainerAction;
    this.placePhone = placePhone;
    this.placePhoneAction = placePhoneAction;
    this.placeShowOnMapAction = placeShowOnMapAction;
    this.placeWeb = placeWeb;
    this.placeWebAction = placeWebAction;
    this.routeShareAction = routeShareAction;
    this.routeShareImage = routeShareImage;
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
   * Implementations store the model in mVm and request a rebind. Null is accepted, and the views
   * then receive default values instead of model data.
   */
  public abstract void setVm(@Nullable PlaceDetailViewModel vm);

  @Nullable
  public PlaceDetailViewModel getVm() {
    // Returns whatever mVm currently holds, which is null until a model has been set.
    return mVm;
  }

  @NonNull
  public static FragmentPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlaceDetailBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, with the layout fixed to R.layout.fragment_place_detail. When
    // attachToRoot is true the inflated tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentPlaceDetailBinding>inflateInternal(inflater, R.layout.fragment_place_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, attaching is impossible, so attachToRoot is always false here.
    return ViewDataBinding.<FragmentPlaceDetailBinding>inflateInternal(inflater, R.layout.fragment_place_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPlaceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_place_detail layout
    // for the lookup to return this binding.
    return (FragmentPlaceDetailBinding)bind(component, view, R.layout.fragment_place_detail);
  }
}
