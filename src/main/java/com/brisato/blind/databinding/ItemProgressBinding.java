/*
 * Declares the views of the item_progress layout, a ProgressBar and its RelativeLayout container,
 * together with the bindable PaginationViewModel variable mVm, and offers static inflate and bind
 * entry points. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_progress, and every bind overload ends in the library's bind with that same layout
 * id. The library then builds the concrete subclass, which receives the found views through the
 * constructor. Changes to mVm are meant to go through the abstract setVm, which a subclass
 * implements.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;
import com.brisato.blind.view.placeadapter.PaginationViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ItemProgressBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RelativeLayout progressContainer;
    // variables
    @Bindable
    public PaginationViewModel mVm;

    public ItemProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progress
        , RelativeLayout progressContainer
    ) {
        // The local field count tells ViewDataBinding how many observable slots to track for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.progressContainer = progressContainer;
    }
    /**
     * Subclasses decide how setting the model schedules view updates.
     */
    public abstract void setVm(@Nullable PaginationViewModel Vm);
    @Nullable
    public PaginationViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: with attachToRoot false, root supplies only layout
        // parameters; with true, the new view is added to root.
        return ViewDataBinding.<ItemProgressBinding>inflateInternal(inflater, R.layout.item_progress, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the new root view is detached and gets no layout parameters from a
        // container.
        return ViewDataBinding.<ItemProgressBinding>inflateInternal(inflater, R.layout.item_progress, null, false, component);
    }
    public static ItemProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast relies on that view coming from
        // R.layout.item_progress.
        return (ItemProgressBinding)bind(component, view, R.layout.item_progress);
    }
}
