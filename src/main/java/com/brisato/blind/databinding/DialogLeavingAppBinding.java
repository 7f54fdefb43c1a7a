/*
 * Exposes the five views of the leaving-app confirmation dialog: a title, a cancel action and a
 * continue action, each action with its own label. Static factories inflate
 * R.layout.dialog_leaving_app or bind to an existing tree of it. Each factory ends in
 * inflateInternal or the shared bind with that layout id. When no component is given,
 * DataBindingUtil's default is used. The views are located by the subclass and stored once in
 * final fields by the constructor.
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

public abstract class DialogLeavingAppBinding extends ViewDataBinding {
  /**
   * The cancel and continue actions are each a RelativeLayout container with a FontTextView label
   * kept in a separate field.
   */
  public final RelativeLayout dialogCancelAction;

  public final FontTextView dialogCancelName;

  public final RelativeLayout dialogContinueAction;

  public final FontTextView dialogContinueName;

  /**
   * Despite its name, this field holds the title view of the leaving-app layout, mapped from the
   * share_dialog_title id.
   */
  public final FontTextView shareDialogTitle;

  /**
   * The subclass must pass the views in this parameter order and a local field count of 0, because
   * nothing is observed.
   */
  public DialogLeavingAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dialogCancelAction, FontTextView dialogCancelName,
      RelativeLayout dialogContinueAction, FontTextView dialogContinueName,
      FontTextView shareDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancelAction = dialogCancelAction;
    this.dialogCancelName = dialogCancelName;
    this.dialogContinueAction = dialogContinueAction;
    this.dialogContinueName = dialogContinueName;
    this.shareDialogTitle = shareDialogTitle;
  }

  public static DialogLeavingAppBinding inflate(LayoutInflater inflater) {
    // The tree is created detached, with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLeavingAppBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The supplied parent's layout params apply, and the tree is attached only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLeavingAppBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogLeavingAppBinding>inflateInternal(inflater, R.layout.dialog_leaving_app, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogLeavingAppBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogLeavingAppBinding>inflateInternal(inflater, R.layout.dialog_leaving_app, null, false, component);
  }

  public static DialogLeavingAppBinding bind(View view) {
    // The view must be the root of a dialog_leaving_app layout, since the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLeavingAppBinding bind(View view, Object component) {
    return (DialogLeavingAppBinding)bind(component, view, R.layout.dialog_leaving_app);
  }
}
