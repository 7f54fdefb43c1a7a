/*
 * Declares the view references and the model slot for the taxi services layout, plus static
 * factories that inflate it or bind an existing view. A subclass supplies setVm. Every factory
 * resolves against fragment_taxi_services, so a view passed to bind must come from that layout.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;
import com.brisato.blind.view.taxiservice.TaxiServiceViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentTaxiServicesBinding extends ViewDataBinding {
    public final com.mati.fontview.FontTextView placeholder;
    public final androidx.recyclerview.widget.RecyclerView taxiRecyclerview;
    public final com.mati.fontview.FontTextView taxiServiceDetailName;
    /**
     * Holds the model last given to setVm. getVm returns it as it is, and it is null until set.
     */
    public TaxiServiceViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The three views
     * come from the subclass's mapped bindings array, in this argument order.
     */
    public FragmentTaxiServicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mati.fontview.FontTextView placeholder
        , androidx.recyclerview.widget.RecyclerView taxiRecyclerview
        , com.mati.fontview.FontTextView taxiServiceDetailName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholder = placeholder;
        this.taxiRecyclerview = taxiRecyclerview;
        this.taxiServiceDetailName = taxiServiceDetailName;
    }
    public abstract void setVm(TaxiServiceViewModel Vm);
    public TaxiServiceViewModel getVm() {
        return mVm;
    }
    public static FragmentTaxiServicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent() as the
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout params apply and the
     * caller must add the root view itself.
     */
    public static FragmentTaxiServicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTaxiServicesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaxiServicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentTaxiServicesBinding>inflateInternal(inflater, R.layout.fragment_taxi_services, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentTaxiServicesBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentTaxiServicesBinding>inflateInternal(inflater, R.layout.fragment_taxi_services, null, false, component);
    }
    @Deprecated
    public static FragmentTaxiServicesBinding bind(View view, Object component) {
        // The cast holds only when the view was inflated from fragment_taxi_services.
        return (FragmentTaxiServicesBinding)bind(component, view, R.layout.fragment_taxi_services);
    }
}
