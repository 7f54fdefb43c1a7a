/*
 * Declares the typed views and the view-model slot for the item_map_place row, plus the static
 * factories that create a binding for it. The inflate overloads pass R.layout.item_map_place to
 * ViewDataBinding.inflateInternal and bind passes it to ViewDataBinding.bind, so the concrete
 * subclass is chosen by layout id. The four text views and the container are final and set once;
 * mVm is written by the subclass's setVm and read back by getVm.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.placeadapter.ResultPlaceViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ItemMapPlaceBinding extends ViewDataBinding {
  public final LinearLayout mapPlaceContainer;

  public final FontTextView placeName;

  public final FontTextView placeShowDetailsAction;

  public final FontTextView placeWalkDistance;

  public final FontTextView placeWalkTime;

  /**
   * Holds the current place view model; it is null until setVm runs.
   */
  public ResultPlaceViewModel mVm;

  public ItemMapPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mapPlaceContainer, FontTextView placeName, FontTextView placeShowDetailsAction,
      FontTextView placeWalkDistance, FontTextView placeWalkTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapPlaceContainer = mapPlaceContainer;
    this.placeName = placeName;
    this.placeShowDetailsAction = placeShowDetailsAction;
    this.placeWalkDistance = placeWalkDistance;
    this.placeWalkTime = placeWalkTime;
  }

  /**
   * ItemMapPlaceBindingImpl stores the model, observes it in slot 0 and requests a rebind.
   */
  public abstract void setVm(ResultPlaceViewModel vm);

  public ResultPlaceViewModel getVm() {
    return mVm;
  }

  public static ItemMapPlaceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, passing DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapPlaceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemMapPlaceBinding>inflateInternal(inflater, R.layout.item_map_place, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller attaches the returned view.
   */
  public static ItemMapPlaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapPlaceBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ItemMapPlaceBinding>inflateInternal(inflater, R.layout.item_map_place, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from item_map_place, using the default binding component.
   */
  public static ItemMapPlaceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapPlaceBinding bind(View view, Object bindingComponent) {
    return (ItemMapPlaceBinding)bind(bindingComponent, view, R.layout.item_map_place);
  }
}
