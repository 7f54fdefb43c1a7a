/*
 * Declares the views of the item_taxi_service layout, a FontTextView and the RelativeLayout
 * container that holds it, with no binding variables. Static inflate overloads create a new view
 * tree from R.layout.item_taxi_service through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view tree that already exists. The library then instantiates the concrete
 * subclass, whose constructor hands the located views to this constructor to store.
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

public abstract class ItemTaxiServiceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FontTextView taxiServiceName;
    @NonNull
    public final RelativeLayout taxiserviceContainer;

    public ItemTaxiServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FontTextView taxiServiceName
        , RelativeLayout taxiserviceContainer
    ) {
        // The local field count tells ViewDataBinding how many observable slots to allocate.
        super(_bindingComponent, _root, _localFieldCount);
        this.taxiServiceName = taxiServiceName;
        this.taxiserviceContainer = taxiserviceContainer;
    }
    @NonNull
    public static ItemTaxiServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTaxiServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaxiServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Standard LayoutInflater behaviour: attachToRoot true adds the new view to root; false
        // uses root only for layout parameters.
        return ViewDataBinding.<ItemTaxiServiceBinding>inflateInternal(inflater, R.layout.item_taxi_service, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemTaxiServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the inflated root detached, without parent layout parameters.
        return ViewDataBinding.<ItemTaxiServiceBinding>inflateInternal(inflater, R.layout.item_taxi_service, null, false, component);
    }
    public static ItemTaxiServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTaxiServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view; the cast assumes the view comes from
        // R.layout.item_taxi_service.
        return (ItemTaxiServiceBinding)bind(component, view, R.layout.item_taxi_service);
    }
}
