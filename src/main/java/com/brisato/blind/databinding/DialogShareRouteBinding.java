/*
 * Holds typed references to the title and three option buttons, each with a label, of the
 * dialog_share_route layout. It is built by inflating that layout or by wrapping a view already
 * inflated from it. Both routes end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.dialog_share_route. The option buttons and labels are exposed as public fields for
 * callers to configure.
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

public abstract class DialogShareRouteBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout optionOneAction;

  @NonNull
  public final FontTextView optionOneActionName;

  @NonNull
  public final RelativeLayout optionThreeAction;

  @NonNull
  public final FontTextView optionThreeActionName;

  @NonNull
  public final RelativeLayout optionTwoAction;

  @NonNull
  public final FontTextView optionTwoActionName;

  @NonNull
  public final FontTextView shareDialogTitle;

  /**
   * Views are taken in alphabetical field-name order, so optionThree comes before optionTwo and
   * shareDialogTitle comes last. A subclass passing them positionally must follow that order.
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields to track.
   */
  public DialogShareRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout optionOneAction, FontTextView optionOneActionName,
      RelativeLayout optionThreeAction, FontTextView optionThreeActionName,
      RelativeLayout optionTwoAction, FontTextView optionTwoActionName,
      FontTextView shareDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionOneAction = optionOneAction;
    this.optionOneActionName = optionOneActionName;
    this.optionThreeAction = optionThreeAction;
    this.optionThreeActionName = optionThreeActionName;
    this.optionTwoAction = optionTwoAction;
    this.optionTwoActionName = optionTwoActionName;
    this.shareDialogTitle = shareDialogTitle;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the binding component, so all three short overloads share one default component.
   */
  @NonNull
  public static DialogShareRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent to supply layout parameters to the root view.
   */
  @NonNull
  public static DialogShareRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses an existing view from this layout instead of inflating new ones.
   */
  @NonNull
  public static DialogShareRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads that take a component. Every shorter overload ends up here, passing DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static DialogShareRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareRouteBinding>inflateInternal(inflater, R.layout.dialog_share_route, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogShareRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareRouteBinding>inflateInternal(inflater, R.layout.dialog_share_route, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogShareRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because the base bind returns a ViewDataBinding that it chooses from
    // the layout id.
    return (DialogShareRouteBinding)bind(component, view, R.layout.dialog_share_route);
  }
}
