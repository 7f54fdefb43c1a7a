/*
 * Holds typed references to the done button, its label and the waypoint list of the
 * fragment_add_waypoint layout, plus the AddWaypointViewModel the layout is bound to. Instances
 * come from inflating that layout or from wrapping an already inflated view, always through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_add_waypoint. The
 * view model is read through getVm and supplied through setVm, which subclasses implement.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.addwaypoint.AddWaypointViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentAddWaypointBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addWaypointDoneAction;

  @NonNull
  public final FontTextView addWaypointDoneActionName;

  @NonNull
  public final RecyclerView waypointsRecyclerview;

  /**
   * Backing field for the layout's vm variable. It stays null until a setVm implementation writes
   * to it.
   */
  public AddWaypointViewModel mVm;

  /**
   * Views arrive in alphabetical field-name order. _localFieldCount is handed to ViewDataBinding
   * as the number of observable fields to track.
   */
  public FragmentAddWaypointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addWaypointDoneAction, FontTextView addWaypointDoneActionName,
      RecyclerView waypointsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWaypointDoneAction = addWaypointDoneAction;
    this.addWaypointDoneActionName = addWaypointDoneActionName;
    this.waypointsRecyclerview = waypointsRecyclerview;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the binding component, so all three short overloads share one default component.
   */
  @NonNull
  public static FragmentAddWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAddWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddWaypointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads that take a component. Every shorter overload ends up here, passing DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentAddWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddWaypointBinding>inflateInternal(inflater, R.layout.fragment_add_waypoint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddWaypointBinding>inflateInternal(inflater, R.layout.fragment_add_waypoint, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddWaypointBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding from the layout id and returns a ViewDataBinding, hence the
    // cast.
    return (FragmentAddWaypointBinding)bind(component, view, R.layout.fragment_add_waypoint);
  }

  @Nullable
  public AddWaypointViewModel getVm() {
    return mVm;
  }

  /**
   * getVm only reflects what an implementation stores in mVm.
   */
  public abstract void setVm(@Nullable AddWaypointViewModel vm);
}
