/*
 * Base type for the save-location layout's binding: it holds final references to eight views of
 * fragment_save_location and the SaveLocationViewModel variable, leaving setVm to a subclass. The
 * static inflate and bind methods with no component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which call inflateInternal or bind with the
 * fragment_save_location layout id. getVm returns whatever the subclass last stored in mVm.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;

public abstract class FragmentSaveLocationBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout favoritePlaceCancelAction;
    @NonNull
    public final com.mati.fontview.FontTextView favoritePlaceCancelActionName;
    @NonNull
    public final android.widget.RelativeLayout favoritePlaceDeleteAction;
    @NonNull
    public final com.mati.fontview.FontTextView favoritePlaceDeleteActionName;
    @NonNull
    public final com.mati.fontview.FontEditText favoritePlaceEditname;
    @NonNull
    public final android.widget.RelativeLayout favoritePlaceSaveAction;
    @NonNull
    public final com.mati.fontview.FontTextView favoritePlaceSaveActionName;
    @NonNull
    public final com.mati.fontview.FontTextView favoritePlaceStaticname;
    // variables
    public com.brisato.blind.view.savelocation.SaveLocationViewModel mVm;

    public FragmentSaveLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout favoritePlaceCancelAction
        , com.mati.fontview.FontTextView favoritePlaceCancelActionName
        , android.widget.RelativeLayout favoritePlaceDeleteAction
        , com.mati.fontview.FontTextView favoritePlaceDeleteActionName
        , com.mati.fontview.FontEditText favoritePlaceEditname
        , android.widget.RelativeLayout favoritePlaceSaveAction
        , com.mati.fontview.FontTextView favoritePlaceSaveActionName
        , com.mati.fontview.FontTextView favoritePlaceStaticname
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.favoritePlaceCancelAction = favoritePlaceCancelAction;
        this.favoritePlaceCancelActionName = favoritePlaceCancelActionName;
        this.favoritePlaceDeleteAction = favoritePlaceDeleteAction;
        this.favoritePlaceDeleteActionName = favoritePlaceDeleteActionName;
        this.favoritePlaceEditname = favoritePlaceEditname;
        this.favoritePlaceSaveAction = favoritePlaceSaveAction;
        this.favoritePlaceSaveActionName = favoritePlaceSaveActionName;
        this.favoritePlaceStaticname = favoritePlaceStaticname;
    }
    /**
     * An implementation is expected to store the model in mVm so getVm returns it.
     */
    public abstract void setVm(@Nullable com.brisato.blind.view.savelocation.SaveLocationViewModel vm);
    @Nullable
    public com.brisato.blind.view.savelocation.SaveLocationViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentSaveLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSaveLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSaveLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSaveLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated, so the result is always cast to this
        // binding type.
        return ViewDataBinding.<FragmentSaveLocationBinding>inflateInternal(inflater, R.layout.fragment_save_location, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentSaveLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSaveLocationBinding>inflateInternal(inflater, R.layout.fragment_save_location, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentSaveLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view using the given component and this layout's id, then casts the
        // result to this type.
        return (FragmentSaveLocationBinding)bind(component, view, R.layout.fragment_save_location);
    }
}
