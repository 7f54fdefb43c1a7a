/*
 * Exposes the two views of the listening dialog, a container and a title, and offers static
 * factories that inflate R.layout.dialog_listening or bind to a tree already built from it. Each
 * factory calls inflateInternal or the shared bind with that layout id, using DataBindingUtil's
 * default component when none is passed.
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

public abstract class DialogListeningBinding extends ViewDataBinding {
  public final RelativeLayout dialogContainer;

  /**
   * The title view of the listening layout is kept under the shareDialogTitle name.
   */
  public final FontTextView shareDialogTitle;

  /**
   * Views must arrive in the order container, then title; the subclass passes a local field count
   * of 0.
   */
  public DialogListeningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dialogContainer, FontTextView shareDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContainer = dialogContainer;
    this.shareDialogTitle = shareDialogTitle;
  }

  public static DialogListeningBinding inflate(LayoutInflater inflater) {
    // Creates a detached tree with no parent params; the caller must place the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogListeningBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The parent's layout params apply, and the tree is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogListeningBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogListeningBinding>inflateInternal(inflater, R.layout.dialog_listening, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogListeningBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogListeningBinding>inflateInternal(inflater, R.layout.dialog_listening, null, false, component);
  }

  public static DialogListeningBinding bind(View view) {
    // The view must be the root of a dialog_listening layout for the returned cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogListeningBinding bind(View view, Object component) {
    return (DialogListeningBinding)bind(component, view, R.layout.dialog_listening);
  }
}
