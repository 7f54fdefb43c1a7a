/*
 * Declares the typed binding for the fragmet_around_me layout, which holds the category and place
 * RecyclerViews and the AroundMeViewModel slot mVm. The concrete subclass stores the vm and binds
 * each list's visibility. The static inflate and bind overloads build or attach the binding, and
 * those without a component pass DataBindingUtil's default component on to the deprecated forms.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brisato.blind.R;
import com.brisato.blind.view.aroundme.AroundMeViewModel;

/**
 * The two RecyclerView fields are final and non-null once construction has finished.
 */
public abstract class FragmetAroundMeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aroundMeCategoryRecyclerView;

  @NonNull
  public final RecyclerView aroundMePlaceRecyclerView;

  /**
   * Written by the subclass's setVm; executeBindings reads the two visibility observables from it.
   */
  public AroundMeViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 2.
   */
  public FragmetAroundMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView aroundMeCategoryRecyclerView, RecyclerView aroundMePlaceRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aroundMeCategoryRecyclerView = aroundMeCategoryRecyclerView;
    this.aroundMePlaceRecyclerView = aroundMePlaceRecyclerView;
  }

  /**
   * Implementations must mark the vm dirty and request a rebind so both visibilities are read
   * again.
   */
  public abstract void setVm(@Nullable AroundMeViewModel vm);

  @Nullable
  public AroundMeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmetAroundMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmetAroundMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmetAroundMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates fragmet_around_me and returns the binding created for it.
    return ViewDataBinding.<FragmetAroundMeBinding>inflateInternal(inflater, R.layout.fragmet_around_me, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmetAroundMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless, unattached variant of the overload above.
    return ViewDataBinding.<FragmetAroundMeBinding>inflateInternal(inflater, R.layout.fragmet_around_me, null, false, component);
  }

  public static FragmetAroundMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmetAroundMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to fragmet_around_me, the layout id used for the
    // lookup.
    return (FragmetAroundMeBinding)bind(component, view, R.layout.fragmet_around_me);
  }
}
