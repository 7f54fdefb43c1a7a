/*
 * Holds typed references to the title and to the positive and negative buttons, each with its
 * label, of the dialog_message_with_buttons layout. It is created by inflating that layout or by
 * wrapping a view already inflated from it. Every factory path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_message_with_buttons. Callers work with the public view fields, such as wiring
 * click handlers onto positiveAction and negativeAction.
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

public abstract class DialogMessageWithButtonsBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView dialogTitle;

  @NonNull
  public final RelativeLayout negativeAction;

  @NonNull
  public final FontTextView negativeActionName;

  @NonNull
  public final RelativeLayout positiveAction;

  @NonNull
  public final FontTextView positiveActionName;

  /**
   * Parameters come in alphabetical order of the field names (dialogTitle, negativeAction,
   * negativeActionName, positiveAction, positiveActionName), so a caller must match views to
   * positions by name. _localFieldCount goes to ViewDataBinding as the number of observable fields
   * to track.
   */
  public DialogMessageWithButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontTextView dialogTitle, RelativeLayout negativeAction,
      FontTextView negativeActionName, RelativeLayout positiveAction,
      FontTextView positiveActionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.negativeAction = negativeAction;
    this.negativeActionName = negativeActionName;
    this.positiveAction = positiveAction;
    this.positiveActionName = positiveActionName;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the binding component, so all three short overloads share one default component.
   */
  @NonNull
  public static DialogMessageWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogMessageWithButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from this layout rather than creating new views.
   */
  @NonNull
  public static DialogMessageWithButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads that take a component. Every shorter overload ends up here, passing DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static DialogMessageWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMessageWithButtonsBinding>inflateInternal(inflater, R.layout.dialog_message_with_buttons, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMessageWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMessageWithButtonsBinding>inflateInternal(inflater, R.layout.dialog_message_with_buttons, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogMessageWithButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding picked by the layout id, hence the cast.
    return (DialogMessageWithButtonsBinding)bind(component, view, R.layout.dialog_message_with_buttons);
  }
}
