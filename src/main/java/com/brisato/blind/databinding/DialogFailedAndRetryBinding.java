/*
 * Exposes the five views of the load-failure dialog: a title plus a retry action and a cancel
 * action. Static factories either inflate R.layout.dialog_failed_and_retry or attach to a tree
 * already built from it. The three-argument inflate and bind(View) fill in DataBindingUtil's
 * default component. The single-argument inflate passes it to the two-argument inflate, which then
 * calls inflateInternal with a null parent and attachToRoot false. The constructor takes the views
 * already located by the subclass and keeps them in final fields.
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

public abstract class DialogFailedAndRetryBinding extends ViewDataBinding {
  /**
   * cancelLoadingAction and retryLoadingAction are RelativeLayout containers, each paired with a
   * FontTextView field that holds its label.
   */
  public final RelativeLayout cancelLoadingAction;

  public final FontTextView cancelLoadingActionName;

  public final FontTextView errorDialogTitle;

  public final RelativeLayout retryLoadingAction;

  public final FontTextView retryLoadingActionName;

  /**
   * The constructor parameters run in alphabetical field order, and the subclass must supply the
   * views in exactly this order.
   */
  public DialogFailedAndRetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cancelLoadingAction, FontTextView cancelLoadingActionName,
      FontTextView errorDialogTitle, RelativeLayout retryLoadingAction,
      FontTextView retryLoadingActionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLoadingAction = cancelLoadingAction;
    this.cancelLoadingActionName = cancelLoadingActionName;
    this.errorDialogTitle = errorDialogTitle;
    this.retryLoadingAction = retryLoadingAction;
    this.retryLoadingActionName = retryLoadingActionName;
  }

  public static DialogFailedAndRetryBinding inflate(LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the dialog host is responsible for placing the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFailedAndRetryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The given root supplies layout params; the tree is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFailedAndRetryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogFailedAndRetryBinding>inflateInternal(inflater, R.layout.dialog_failed_and_retry, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogFailedAndRetryBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogFailedAndRetryBinding>inflateInternal(inflater, R.layout.dialog_failed_and_retry, null, false, component);
  }

  public static DialogFailedAndRetryBinding bind(View view) {
    // The view must be the root of a dialog_failed_and_retry layout, because the shared bind
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFailedAndRetryBinding bind(View view, Object component) {
    return (DialogFailedAndRetryBinding)bind(component, view, R.layout.dialog_failed_and_retry);
  }
}
