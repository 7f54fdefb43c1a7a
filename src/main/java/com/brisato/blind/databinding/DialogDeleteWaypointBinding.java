/*
 * Gives typed access to the five views of the waypoint-deletion dialog and offers static ways to
 * get them, either by inflating R.layout.dialog_delete_waypoint fresh or by binding to a view tree
 * that already uses that layout. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. When no component is supplied, DataBindingUtil's
 * default component is used. The concrete subclass finds the views and passes them to the
 * constructor, which stores each one once in a final field.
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

public abstract class DialogDeleteWaypointBinding extends ViewDataBinding {
  /**
   * Each action is a RelativeLayout container with a separate FontTextView field for its label,
   * for both the cancel and the delete entries.
   */
  public final RelativeLayout dialogWaypointDeleteCancelAction;

  public final FontTextView dialogWaypointDeleteCancelActionName;

  public final RelativeLayout dialogWaypointDeleteDeleteAction;

  public final FontTextView dialogWaypointDeleteDeleteActionName;

  public final FontTextView dialogWaypointDeleteTitle;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the subclass passes
   * 0, because the layout observes nothing.
   */
  public DialogDeleteWaypointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dialogWaypointDeleteCancelAction,
      FontTextView dialogWaypointDeleteCancelActionName,
      RelativeLayout dialogWaypointDeleteDeleteAction,
      FontTextView dialogWaypointDeleteDeleteActionName,
      FontTextView dialogWaypointDeleteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogWaypointDeleteCancelAction = dialogWaypointDeleteCancelAction;
    this.dialogWaypointDeleteCancelActionName = dialogWaypointDeleteCancelActionName;
    this.dialogWaypointDeleteDeleteAction = dialogWaypointDeleteDeleteAction;
    this.dialogWaypointDeleteDeleteActionName = dialogWaypointDeleteDeleteActionName;
    this.dialogWaypointDeleteTitle = dialogWaypointDeleteTitle;
  }

  public static DialogDeleteWaypointBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDeleteWaypointBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing the intended parent lets the inflater apply that parent's layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteWaypointBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogDeleteWaypointBinding>inflateInternal(inflater, R.layout.dialog_delete_waypoint, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogDeleteWaypointBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogDeleteWaypointBinding>inflateInternal(inflater, R.layout.dialog_delete_waypoint, null, false, component);
  }

  public static DialogDeleteWaypointBinding bind(View view) {
    // The view must be the root of a dialog_delete_waypoint layout, since the result of the shared
    // bind is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteWaypointBinding bind(View view, Object component) {
    return (DialogDeleteWaypointBinding)bind(component, view, R.layout.dialog_delete_waypoint);
  }
}
