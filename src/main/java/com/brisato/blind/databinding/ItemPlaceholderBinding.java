/*
 * Typed handle for the R.layout.item_placeholder tree, which exposes no child views and carries
 * only a PaginationViewModel in mVm. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with item_placeholder. The overloads
 * without a binding component supply DataBindingUtil.getDefaultComponent(). setVm is abstract, so
 * a concrete subclass decides how the model reaches the views.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;
import com.brisato.blind.view.placeadapter.PaginationViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ItemPlaceholderBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setVm and returned by getVm; null until the first call.
   */
  public PaginationViewModel mVm;

  /**
   * Passes on only the root and the local field count, since this class keeps no child view
   * fields.
   */
  public ItemPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(PaginationViewModel vm);

  public PaginationViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(). With no parent, the root element's layout_ attributes are not
   * turned into layout params.
   */
  public static ItemPlaceholderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceholderBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Null parent and attachToRoot false, so the caller gets a detached root to add itself.
    return ViewDataBinding.<ItemPlaceholderBinding>inflateInternal(inflater, R.layout.item_placeholder, null,
        false, bindingComponent);
  }

  public static ItemPlaceholderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceholderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.<ItemPlaceholderBinding>inflateInternal(inflater, R.layout.item_placeholder, root,
        attachToRoot, bindingComponent);
  }

  public static ItemPlaceholderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceholderBinding bind(View view,
      Object bindingComponent) {
    // The lookup is keyed by the item_placeholder layout id, so view should be the root of an
    // item_placeholder tree.
    return (ItemPlaceholderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_placeholder);
  }
}
