/*
 * Exposes the three views of the favourite-saved dialog and creates them either by inflating
 * R.layout.dialog_favourite_saved or by binding an existing tree of that layout. Each factory
 * reaches inflateInternal or the shared bind with that layout id. Calls made without a component
 * use DataBindingUtil's default one. Unlike the other dialog bindings, the root view itself is one
 * of the named fields.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;

import androidx.databinding.DataBindingUtil;

public abstract class DialogFavouriteSavedBinding extends ViewDataBinding {
  /**
   * dialogContainer is a child container inside the root, not the root itself.
   */
  public final RelativeLayout dialogContainer;

  /**
   * This field holds the layout's root view; the subclass fills it from slot 0 of its bindings
   * array.
   */
  public final RelativeLayout dialogRootContainer;

  public final FontTextView shareDialogTitle;

  /**
   * The views must come in the order container, root, then title, matching the subclass's casts.
   */
  public DialogFavouriteSavedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout dialogContainer, RelativeLayout dialogRootContainer,
      FontTextView shareDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContainer = dialogContainer;
    this.dialogRootContainer = dialogRootContainer;
    this.shareDialogTitle = shareDialogTitle;
  }

  public static DialogFavouriteSavedBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFavouriteSavedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The parent provides layout params, and attachToRoot decides whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFavouriteSavedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogFavouriteSavedBinding>inflateInternal(inflater, R.layout.dialog_favourite_saved, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogFavouriteSavedBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogFavouriteSavedBinding>inflateInternal(inflater, R.layout.dialog_favourite_saved, null, false, component);
  }

  public static DialogFavouriteSavedBinding bind(View view) {
    // The view must be the root of dialog_favourite_saved for the cast to the returned type to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFavouriteSavedBinding bind(View view, Object component) {
    return (DialogFavouriteSavedBinding)bind(component, view, R.layout.dialog_favourite_saved);
  }
}
