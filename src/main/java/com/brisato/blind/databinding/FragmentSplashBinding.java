/*
 * Holds references to the splash layout's views, which are several FontTextViews and
 * RelativeLayouts, together with a SplashViewModel variable. A subclass passes in the views
 * through the constructor and stores the view model through setVm. Static helpers create the
 * binding by inflating fragment_splash or by binding an already inflated view, with or without an
 * explicit component.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.splash.SplashViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  public final FontTextView appUpdaterDescription;

  public final RelativeLayout appUpdaterLaterAction;

  public final FontTextView appUpdaterLaterActionName;

  public final RelativeLayout appUpdaterNowAction;

  public final FontTextView appUpdaterNowActionName;

  public final RelativeLayout appUpdaterOverlay;

  public final FontTextView appVersion;

  /**
   * Read by getVm and written by the subclass's setVm.
   */
  public SplashViewModel mVm;

  public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView appUpdaterDescription, RelativeLayout appUpdaterLaterAction,
      FontTextView appUpdaterLaterActionName, RelativeLayout appUpdaterNowAction,
      FontTextView appUpdaterNowActionName, RelativeLayout appUpdaterOverlay,
      FontTextView appVersion) {
    // Each view reference is final and assigned once here, so it cannot change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.appUpdaterDescription = appUpdaterDescription;
    this.appUpdaterLaterAction = appUpdaterLaterAction;
    this.appUpdaterLaterActionName = appUpdaterLaterActionName;
    this.appUpdaterNowAction = appUpdaterNowAction;
    this.appUpdaterNowActionName = appUpdaterNowActionName;
    this.appUpdaterOverlay = appUpdaterOverlay;
    this.appVersion = appVersion;
  }

  public abstract void setVm(SplashViewModel vm);

  public SplashViewModel getVm() {
    return mVm;
  }

  /**
   * The overloads without a component use DataBindingUtil.getDefaultComponent(). Both deprecated
   * overloads inflate R.layout.fragment_splash, and the one without a parent never attaches to
   * one.
   */
  public static FragmentSplashBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout id; attachToRoot decides
    // whether the inflated view is added to root.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSplashBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  public static FragmentSplashBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(View view, Object component) {
    // The view must be the root of a fragment_splash layout, and the returned binding is cast to
    // this type.
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
