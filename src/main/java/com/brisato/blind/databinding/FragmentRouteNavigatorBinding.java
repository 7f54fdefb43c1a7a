/*
 * Gives typed access to the views of the fragment_route_navigator layout and holds the
 * RouteNavigatorViewModel that the layout reads. Instances come from the static inflate overloads,
 * which inflate R.layout.fragment_route_navigator through ViewDataBinding.inflateInternal, or from
 * bind, which wraps a view tree already inflated from that layout. The two-argument convenience
 * forms fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * component-taking forms, which do the work. The constructor receives every view reference at once
 * and stores each in a public final field, so the references stay fixed for the binding's life.
 * The view model arrives afterwards through the abstract setVm, and getVm reads mVm back.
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

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.util.view.MapView;
import com.brisato.blind.view.routenavigator.RouteNavigatorViewModel;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract because setVm has no body here, so any object returned by inflate or bind is a concrete
 * subclass that supplies it.
 */
public abstract class FragmentRouteNavigatorBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout arrivalPlaceDetail;

  @NonNull
  public final RelativeLayout arrivalPlaceDetailNameDistance;

  @NonNull
  public final FontTextView arrivedName;

  @NonNull
  public final RelativeLayout beMyEyesAction;

  @NonNull
  public final FontTextView beMyEyesActionName;

  @NonNull
  public final RelativeLayout beMyEyesArrivedAction;

  @NonNull
  public final FontTextView beMyEyesArrivedActionName;

  @NonNull
  public final RelativeLayout beMyEyesPausedAction;

  @NonNull
  public final FontTextView beMyEyesPausedActionName;

  @NonNull
  public final ImageView compass;

  @NonNull
  public final FontTextView compassDirectionName;

  @NonNull
  public final RelativeLayout compassNameContainer;

  @NonNull
  public final RelativeLayout endRouteAction;

  @NonNull
  public final FontTextView endRouteActionName;

  @NonNull
  public final FontTextView interceptionName;

  /**
   * Typed as the app's own MapView from util.view, so callers reach that class's methods without
   * casting.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout mapPlaceContainer;

  @NonNull
  public final RelativeLayout navigatorDevLogContainer;

  @NonNull
  public final ImageView navigatorLogClose;

  @NonNull
  public final RelativeLayout newSearchAction;

  @NonNull
  public final FontTextView newSearchActionName;

  @NonNull
  public final FontTextView pauseName;

  @NonNull
  public final FontTextView placeName;

  @NonNull
  public final FontTextView placeWalkDistance;

  @NonNull
  public final FontTextView placeWalkTime;

  @NonNull
  public final RelativeLayout resumeAction;

  @NonNull
  public final FontTextView resumeActionName;

  @NonNull
  public final ImageView routeNavigatorCurrentInstructionIcon;

  @NonNull
  public final FontTextView routeNavigatorCurrentInstructionText;

  @NonNull
  public final RelativeLayout routeNavigatorInstructionContainerAction;

  @NonNull
  public final ImageView routeNavigatorNextInstructionIcon;

  @NonNull
  public final FontTextView routeNavigatorNextInstructionText;

  @NonNull
  public final RelativeLayout showDirectionAction;

  @NonNull
  public final FontTextView showDirectionActionName;

  @NonNull
  public final RelativeLayout showMapAction;

  @NonNull
  public final FontTextView showMapActionName;

  @Bindable
  public RouteNavigatorViewModel mVm;

  /**
   * The first three arguments go to ViewDataBinding; the 36 view arguments follow in alphabetical
   * order of field name. Many share a type, such as RelativeLayout and FontTextView, so passing
   * two of them in swapped positions still compiles but wires the wrong views.
   */
  public FragmentRouteNavigatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout arrivalPlaceDetail, RelativeLayout arrivalPlaceDetailNameDistance,
      FontTextView arrivedName, RelativeLayout beMyEyesAction, FontTextView beMyEyesActionName,
      RelativeLayout beMyEyesArrivedAction, FontTextView beMyEyesArrivedActionName,
      RelativeLayout beMyEyesPausedAction, FontTextView beMyEyesPausedActionName, ImageView compass,
      FontTextView compassDirectionName, RelativeLayout compassNameContainer,
      RelativeLayout endRouteAction, FontTextView endRouteActionName,
      FontTextView interceptionName, MapView map, LinearLayout mapPlaceContainer,
      RelativeLayout navigatorDevLogContainer, ImageView navigatorLogClose,
      RelativeLayout newSearchAction, FontTextView newSearchActionName, FontTextView pauseName,
      FontTextView placeName, FontTextView placeWalkDistance, FontTextView placeWalkTime,
      RelativeLayout resumeAction, FontTextView resumeActionName,
      ImageView routeNavigatorCurrentInstructionIcon,
      FontTextView routeNavigatorCurrentInstructionText,
      RelativeLayout routeNavigatorInstructionContainerAction,
      ImageView routeNavigatorNextInstructionIcon,
      FontTextView routeNavigatorNextInstructionText, RelativeLayout showDirectionAction,
      FontTextView showDirectionActionName, RelativeLayout showMapAction,
      FontTextView showMapActionName) {
    // Java requires this call before any field assignment, and the three leading arguments are
    // handed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalPlaceDetail = arrivalPlaceDetail;
    this.arrivalPlaceDetailNameDistance = arrivalPlaceDetailNameDistance;
    this.arrivedName = arrivedName;
    this.beMyEyesAction = beMyEyesAction;
    this.beMyEyesActionName = beMyEyesActionName;
    this.beMyEyesArrivedAction = beMyEyesArrivedAction;
    this.beMyEyesArrivedActionName = beMyEyesArrivedActionName;
    this.beMyEyesPausedAction = beMyEyesPausedAction;
    this.beMyEyesPausedActionName = beMyEyesPausedActionName;
    this.compass = compass;
    this.compassDirectionName = compassDirectionName;
    this.compassNameContainer = compassNameContainer;
    this.endRouteAction = endRouteAction;
    this.endRouteActionName = endRouteActionName;
    this.interceptionName = interceptionName;
    this.map = map;
    this.mapPlaceContainer = mapPlaceContainer;
    this.navigatorDevLogContainer = navigatorDevLogContainer;
    this.navigatorLogClose = navigatorLogClose;
    this.newSearchAction = newSearchAction;
    this.newSearchActionName = newSearchActionName;
    this.pauseName = pauseName;
    this.placeName = placeName;
    this.placeWalkDistance = placeWalkDistance;
    this.placeWalkTime = placeWalkTime;
    this.resumeAction = resumeAction;
    this.resumeActionName = resumeActionName;
    this.routeNavigatorCurrentInstructionIcon = routeNavigatorCurrentInstructionIcon;
    this.routeNavigatorCurrentInstructionText = routeNavigatorCurrentInstructionText;
    this.routeNavigatorInstructionContainerAction = routeNavigatorInstructionContainerAction;
    this.routeNavigatorNextInstructionIcon = routeNavigatorNextInstructionIcon;
    this.routeNavigatorNextInstructionText = routeNavigatorNextInstructionText;
    this.showDirectionAction = showDirectionAction;
    this.showDirectionActionName = showDirectionActionName;
    this.showMapAction = showMapAction;
    this.showMapActionName = showMapActionName;
  }

  public abstract void setVm(@Nullable RouteNavigatorViewModel vm);

  @Nullable
  public RouteNavigatorViewModel getVm() {
    // Returns the field directly, so the result is whatever was last assigned to mVm, or null
    // before any assignment.
    return mVm;
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot decides whether the inflated view
   * is also added to root, as with LayoutInflater.inflate.
   */
  public static FragmentRouteNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards with root null and attachToRoot false, so the returned root view has no parent and
   * the caller has to add it to a container itself.
   */
  public static FragmentRouteNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both three-argument inflate paths end here, passing the fragment_route_navigator layout id and
   * the explicit component to inflateInternal.
   */
  @Deprecated
  public static FragmentRouteNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteNavigatorBinding>inflateInternal(inflater, R.layout.fragment_route_navigator, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form, with root fixed to null and attachToRoot to false.
   */
  @Deprecated
  public static FragmentRouteNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteNavigatorBinding>inflateInternal(inflater, R.layout.fragment_route_navigator, null, false, component);
  }

  /**
   * Use this for a view that was inflated from fragment_route_navigator without a binding; the
   * default component is supplied.
   */
  public static FragmentRouteNavigatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouteNavigatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding.bind for a binding of view under the fragment_route_navigator id and
    // casts the result to this type.
    return (FragmentRouteNavigatorBinding)bind(component, view, R.layout.fragment_route_navigator);
  }
}
