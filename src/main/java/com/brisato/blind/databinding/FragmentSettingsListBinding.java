/*
 * Exposes the layout's RecyclerView and a SettingsListViewModel variable, which a subclass stores
 * through setVm and getVm reads back. Static helpers build a binding either by inflating the
 * layout or by binding a view already inflated from it.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brisato.blind.R;
import com.brisato.blind.view.settings.lists.SettingsListViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentSettingsListBinding extends ViewDataBinding {
  public final RecyclerView settingsListRecyclerview;

  /**
   * Read by getVm and written by the subclass's setVm.
   */
  public SettingsListViewModel mVm;

  public FragmentSettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView settingsListRecyclerview) {
    // _localFieldCount tells the base class how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsListRecyclerview = settingsListRecyclerview;
  }

  public abstract void setVm(SettingsListViewModel vm);

  public SettingsListViewModel getVm() {
    return mVm;
  }

  /**
   * The overloads without a component use DataBindingUtil.getDefaultComponent(). The deprecated
   * ones take the component explicitly and inflate R.layout.fragment_settings_list.
   */
  public static FragmentSettingsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is passed through; when it is false, root only supplies layout parameters and
    // the view is not added to it.
    return ViewDataBinding.<FragmentSettingsListBinding>inflateInternal(inflater, R.layout.fragment_settings_list, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSettingsListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSettingsListBinding>inflateInternal(inflater, R.layout.fragment_settings_list, null, false, component);
  }

  /**
   * The view is expected to be the root of a fragment_settings_list layout, and the result is cast
   * to this type.
   */
  public static FragmentSettingsListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsListBinding bind(View view,
      Object component) {
    return (FragmentSettingsListBinding)bind(component, view, R.layout.fragment_settings_list);
  }
}
