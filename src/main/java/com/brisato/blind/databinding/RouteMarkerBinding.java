/*
 * Wraps the route_marker layout and exposes its single id'd ImageView as action. The static
 * inflate methods build the layout from a LayoutInflater, and the bind methods wrap an existing
 * view of that layout. Overloads without a component forward DataBindingUtil's default component
 * to the deprecated ones. Those call ViewDataBinding with R.layout.route_marker so the subclass
 * constructor can assign action.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;

public abstract class RouteMarkerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView action;

  /**
   * Receives only the action view; the root container is kept by the subclass, not here.
   */
  public RouteMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
  }

  @NonNull
  public static RouteMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the marker view and becomes its parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RouteMarkerBinding>inflateInternal(inflater, R.layout.route_marker, root, attachToRoot, component);
  }

  @NonNull
  public static RouteMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the marker with no parent, so the caller decides where its view goes.
    return ViewDataBinding.<RouteMarkerBinding>inflateInternal(inflater, R.layout.route_marker, null, false, component);
  }

  public static RouteMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from route_marker; a view already bound returns its existing
    // binding.
    return (RouteMarkerBinding)bind(component, view, R.layout.route_marker);
  }
}
