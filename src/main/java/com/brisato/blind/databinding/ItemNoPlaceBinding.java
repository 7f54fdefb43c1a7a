/*
 * Declares the single text view and the pagination view-model slot for the item_no_place row, with
 * static factories that create a binding for it. The inflate overloads pass R.layout.item_no_place
 * to ViewDataBinding.inflateInternal and bind passes it to ViewDataBinding.bind, which selects the
 * concrete subclass by layout id. setVm is implemented by ItemNoPlaceBindingImpl, and getVm
 * returns what it stored.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.placeadapter.PaginationViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ItemNoPlaceBinding extends ViewDataBinding {
  public final FontTextView noPlaceName;

  /**
   * Holds the current PaginationViewModel, or null before setVm.
   */
  public PaginationViewModel mVm;

  public ItemNoPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView noPlaceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noPlaceName = noPlaceName;
  }

  /**
   * The implementation observes the model and wires the row's click to it.
   */
  public abstract void setVm(PaginationViewModel vm);

  public PaginationViewModel getVm() {
    return mVm;
  }

  public static ItemNoPlaceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, passing DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoPlaceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemNoPlaceBinding>inflateInternal(inflater, R.layout.item_no_place, root, attachToRoot, bindingComponent);
  }

  /**
   * Uses a null root and attachToRoot false, so the caller must attach the view.
   */
  public static ItemNoPlaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoPlaceBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ItemNoPlaceBinding>inflateInternal(inflater, R.layout.item_no_place, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated item_no_place view with the default component.
   */
  public static ItemNoPlaceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoPlaceBinding bind(View view, Object bindingComponent) {
    return (ItemNoPlaceBinding)bind(bindingComponent, view, R.layout.item_no_place);
  }
}
