/*
 * Typed handle for the R.layout.item_place_category tree, holding its icon image, name text and
 * right arrow as final fields and a PlaceCategoryViewModel in mVm. The inflate and bind overloads
 * all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with item_place_category.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent(). The subclass
 * implements setVm, storing the model in mVm before it rebinds the views.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.aroundme.PlaceCategoryViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ItemPlaceCategoryBinding extends ViewDataBinding {
  public final ImageView placeCategoryItemImageView;

  public final FontTextView placeCategoryItemNameText;

  public final ImageView placeCategoryItemRightArrow;

  /**
   * Model from the last setVm call, returned by getVm; null before the first call.
   */
  public PlaceCategoryViewModel mVm;

  public ItemPlaceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView placeCategoryItemImageView, FontTextView placeCategoryItemNameText,
      ImageView placeCategoryItemRightArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeCategoryItemImageView = placeCategoryItemImageView;
    this.placeCategoryItemNameText = placeCategoryItemNameText;
    this.placeCategoryItemRightArrow = placeCategoryItemRightArrow;
  }

  public abstract void setVm(PlaceCategoryViewModel vm);

  public PlaceCategoryViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(). With no parent, the root element's layout_ attributes are not
   * turned into layout params.
   */
  public static ItemPlaceCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceCategoryBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Detached result: no parent is given and nothing is attached.
    return ViewDataBinding.<ItemPlaceCategoryBinding>inflateInternal(inflater, R.layout.item_place_category, null,
        false, bindingComponent);
  }

  public static ItemPlaceCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // root gives layout params, and attachToRoot controls whether the tree is also added to it.
    return ViewDataBinding.<ItemPlaceCategoryBinding>inflateInternal(inflater, R.layout.item_place_category, root,
        attachToRoot, bindingComponent);
  }

  public static ItemPlaceCategoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceCategoryBinding bind(View view,
      Object bindingComponent) {
    // The lookup is keyed by item_place_category, so view should be the root of that layout.
    return (ItemPlaceCategoryBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_place_category);
  }
}
