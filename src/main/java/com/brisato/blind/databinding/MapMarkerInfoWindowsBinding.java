/*
 * Exposes the views of the map_marker_info_windows layout as typed final fields and offers static
 * entry points that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil's default component. The twins call the ViewDataBinding helpers with
 * R.layout.map_marker_info_windows, so every path ends in the subclass constructor that fills the
 * fields. The class declares no data variables, so callers set text and images on the view fields
 * directly.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;

public abstract class MapMarkerInfoWindowsBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView details;

  @NonNull
  public final FontTextView distance;

  @NonNull
  public final ImageView infoBg;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final RelativeLayout infoWindowContainer;

  @NonNull
  public final FontTextView name;

  /**
   * Views arrive in alphabetical order of field name, not layout order. A subclass must pass them
   * in exactly this order: swapping two FontTextView arguments still compiles but points name,
   * details and distance at the wrong views.
   */
  public MapMarkerInfoWindowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView details, FontTextView distance, ImageView infoBg, LinearLayout infoContent,
      RelativeLayout infoWindowContainer, FontTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.details = details;
    this.distance = distance;
    this.infoBg = infoBg;
    this.infoContent = infoContent;
    this.infoWindowContainer = infoWindowContainer;
    this.name = name;
  }

  @NonNull
  public static MapMarkerInfoWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater uses root to build layout params for the top view and adds the tree to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapMarkerInfoWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapMarkerInfoWindowsBinding>inflateInternal(inflater, R.layout.map_marker_info_windows, root, attachToRoot, component);
  }

  @NonNull
  public static MapMarkerInfoWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapMarkerInfoWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree stands alone until the
    // caller adds getRoot() to a parent.
    return ViewDataBinding.<MapMarkerInfoWindowsBinding>inflateInternal(inflater, R.layout.map_marker_info_windows, null, false, component);
  }

  public static MapMarkerInfoWindowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapMarkerInfoWindowsBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapMarkerInfoWindowsBinding)bind(component, view, R.layout.map_marker_info_windows);
  }
}
