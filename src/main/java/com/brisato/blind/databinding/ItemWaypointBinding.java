/*
 * Declares the views of the item_waypoint layout, a RelativeLayout and a FontTextView, with no
 * binding variables. Static inflate overloads build a new tree from R.layout.item_waypoint through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree. In both paths the
 * library creates the concrete subclass, which hands the located views to this constructor.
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

public abstract class ItemWaypointBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout addWaypointContainer;
    @NonNull
    public final FontTextView name;

    public ItemWaypointBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout addWaypointContainer
        , FontTextView name
    ) {
        // The local field count decides how many observable slots ViewDataBinding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.addWaypointContainer = addWaypointContainer;
        this.name = name;
    }
    @NonNull
    public static ItemWaypointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWaypointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWaypointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false only takes layout parameters
        // from root.
        return ViewDataBinding.<ItemWaypointBinding>inflateInternal(inflater, R.layout.item_waypoint, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemWaypointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root view is detached.
        return ViewDataBinding.<ItemWaypointBinding>inflateInternal(inflater, R.layout.item_waypoint, null, false, component);
    }
    public static ItemWaypointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWaypointBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast expects the view to come from
        // R.layout.item_waypoint.
        return (ItemWaypointBinding)bind(component, view, R.layout.item_waypoint);
    }
}
