/*
 * Gives typed access to the views of the map_marker_instruction_windows layout and supplies static
 * factories that inflate that layout or bind to an existing view of it. Overloads that omit the
 * component pass DataBindingUtil's default component to their deprecated counterparts. Those
 * counterparts reach ViewDataBinding.inflateInternal or bind with
 * R.layout.map_marker_instruction_windows. shadowBottomHolder is typed as a plain View because
 * only its position and visibility can be used through this field; nothing in the binding writes
 * to any view.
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

public abstract class MapMarkerInstructionWindowsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView infoBg;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final RelativeLayout infoWindowContainer;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final View shadowBottomHolder;

  /**
   * Arguments follow the alphabetical field order infoBg, infoContent, infoWindowContainer, name,
   * shadowBottomHolder. A subclass must cast its array slots to match, because a swapped pair of
   * same-typed views compiles silently.
   */
  public MapMarkerInstructionWindowsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView infoBg, LinearLayout infoContent,
      RelativeLayout infoWindowContainer, FontTextView name, View shadowBottomHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoBg = infoBg;
    this.infoContent = infoContent;
    this.infoWindowContainer = infoWindowContainer;
    this.name = name;
    this.shadowBottomHolder = shadowBottomHolder;
  }

  @NonNull
  public static MapMarkerInstructionWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root and the binding's root is still the
    // inflated container, not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapMarkerInstructionWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapMarkerInstructionWindowsBinding>inflateInternal(inflater, R.layout.map_marker_instruction_windows, root, attachToRoot, component);
  }

  @NonNull
  public static MapMarkerInstructionWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapMarkerInstructionWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the top view gets no layout params from a parent until
    // it is added somewhere.
    return ViewDataBinding.<MapMarkerInstructionWindowsBinding>inflateInternal(inflater, R.layout.map_marker_instruction_windows, null, false, component);
  }

  public static MapMarkerInstructionWindowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapMarkerInstructionWindowsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from map_marker_instruction_windows; any
    // other layout yields a different binding type.
    return (MapMarkerInstructionWindowsBinding)bind(component, view, R.layout.map_marker_instruction_windows);
  }
}
