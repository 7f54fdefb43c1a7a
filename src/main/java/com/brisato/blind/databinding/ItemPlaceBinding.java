/*
 * Typed handle for the R.layout.item_place tree, exposing its name, address and distance text
 * views, a container and a right-arrow image as final fields set once by the constructor. Every
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with item_place. The shorter overloads supply DataBindingUtil.getDefaultComponent(). The
 * subclass implements setVm, which pushes a PlaceItemViewModel's fields into the text views; getVm
 * returns the model last set.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.aroundme.PlaceItemViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ItemPlaceBinding extends ViewDataBinding {
  public final FontTextView placeItemAddressTextView;

  public final LinearLayout placeItemContainer;

  public final FontTextView placeItemDistanceTextView;

  public final FontTextView placeItemNameTextView;

  public final ImageView placeItemRightArrow;

  /**
   * Holds the model last passed to setVm; null until the first call.
   */
  public PlaceItemViewModel mVm;

  /**
   * The subclass passes views taken from its mapped bindings array in this parameter order.
   */
  public ItemPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView placeItemAddressTextView, LinearLayout placeItemContainer,
      FontTextView placeItemDistanceTextView, FontTextView placeItemNameTextView,
      ImageView placeItemRightArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeItemAddressTextView = placeItemAddressTextView;
    this.placeItemContainer = placeItemContainer;
    this.placeItemDistanceTextView = placeItemDistanceTextView;
    this.placeItemNameTextView = placeItemNameTextView;
    this.placeItemRightArrow = placeItemRightArrow;
  }

  public abstract void setVm(PlaceItemViewModel vm);

  public PlaceItemViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(). With no parent, the root element's layout_ attributes are not
   * turned into layout params.
   */
  public static ItemPlaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent and no attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<ItemPlaceBinding>inflateInternal(inflater, R.layout.item_place, null, false,
        bindingComponent);
  }

  public static ItemPlaceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // root supplies layout params, and attachToRoot decides whether the tree is also added to it.
    return ViewDataBinding.<ItemPlaceBinding>inflateInternal(inflater, R.layout.item_place, root, attachToRoot,
        bindingComponent);
  }

  public static ItemPlaceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceBinding bind(View view,
      Object bindingComponent) {
    // The lookup is keyed by the item_place layout id, so view should be the root of an item_place
    // tree.
    return (ItemPlaceBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_place);
  }
}
