/*
 * Typed handle for the R.layout.item_pagination view tree, whose concrete subclass implements
 * setVm to push a PaginationViewModel into the views. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * that take no binding component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes one, so both routes share one code path.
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

public abstract class ItemPaginationBinding extends ViewDataBinding {
  /**
   * View found by the place_load_more id, set once in the constructor.
   */
  public final FontTextView placeLoadMore;

  /**
   * Last model handed to setVm, read back by getVm and by the subclass when it rebinds.
   */
  public PaginationViewModel mVm;

  public ItemPaginationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView placeLoadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeLoadMore = placeLoadMore;
  }

  public abstract void setVm(PaginationViewModel vm);

  public PaginationViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(). The view gets no parent and is not attached, so the root
   * element's layout_ attributes are not turned into layout params.
   */
  public static ItemPaginationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaginationBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root, which the caller adds to a
    // parent later.
    return ViewDataBinding.<ItemPaginationBinding>inflateInternal(inflater, R.layout.item_pagination, null, false,
        bindingComponent);
  }

  public static ItemPaginationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaginationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemPaginationBinding>inflateInternal(inflater, R.layout.item_pagination, root,
        attachToRoot, bindingComponent);
  }

  public static ItemPaginationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaginationBinding bind(View view,
      Object bindingComponent) {
    // The lookup is keyed by the item_pagination layout id, so view should be the root of a tree
    // inflated from that layout.
    return (ItemPaginationBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_pagination);
  }
}
