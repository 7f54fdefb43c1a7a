/*
 * Declares the single text view for the item_no_taxi_service row and static factories that create
 * its binding. The row carries no view model; the inflate overloads pass
 * R.layout.item_no_taxi_service to ViewDataBinding.inflateInternal and bind passes it to
 * ViewDataBinding.bind, which pick the concrete subclass by layout id. taxiServiceName is set once
 * in the constructor.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemNoTaxiServiceBinding extends ViewDataBinding {
  /**
   * The root view of the layout, held as a FontTextView.
   */
  public final FontTextView taxiServiceName;

  public ItemNoTaxiServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView taxiServiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taxiServiceName = taxiServiceName;
  }

  public static ItemNoTaxiServiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, passing DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoTaxiServiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemNoTaxiServiceBinding>inflateInternal(inflater, R.layout.item_no_taxi_service, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null root and attachToRoot false, leaving attachment to the caller.
   */
  public static ItemNoTaxiServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoTaxiServiceBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ItemNoTaxiServiceBinding>inflateInternal(inflater, R.layout.item_no_taxi_service, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated item_no_taxi_service view using the default binding component.
   */
  public static ItemNoTaxiServiceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoTaxiServiceBinding bind(View view, Object bindingComponent) {
    return (ItemNoTaxiServiceBinding)bind(bindingComponent, view, R.layout.item_no_taxi_service);
  }
}
