/*
 * Holds typed references to the title and the single positive button of the
 * dialog_message_with_button layout. It builds itself either by inflating that layout or by
 * wrapping a view already inflated from it. Every factory method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_message_with_button. Callers then use the public view fields directly, for
 * example to set text or to attach a click handler to positiveAction.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;

import androidx.databinding.DataBindingUtil;

public abstract class DialogMessageWithButtonBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView dialogTitle;

  @NonNull
  public final RelativeLayout positiveAction;

  @NonNull
  public final FontTextView positiveActionName;

  /**
   * Takes views that a subclass has already located and stores them in final fields.
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields it must
   * track.
   */
  public DialogMessageWithButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView dialogTitle, RelativeLayout positiveAction, FontTextView positiveActionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.positiveAction = positiveAction;
    this.positiveActionName = positiveActionName;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the binding component, so all three short overloads share one default component.
   */
  @NonNull
  public static DialogMessageWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout is inflated detached, so its root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogMessageWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static DialogMessageWithButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads that take a component. Every shorter overload ends up here, passing DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static DialogMessageWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMessageWithButtonBinding>inflateInternal(inflater, R.layout.dialog_message_with_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMessageWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMessageWithButtonBinding>inflateInternal(inflater, R.layout.dialog_message_with_button, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogMessageWithButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding, chosen by the
    // layout id.
    return (DialogMessageWithButtonBinding)bind(component, view, R.layout.dialog_message_with_button);
  }
}
