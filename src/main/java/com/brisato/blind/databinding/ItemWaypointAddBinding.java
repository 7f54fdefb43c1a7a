/*
 * Declares the four views of the item_waypoint_add layout: a LinearLayout container, a
 * RelativeLayout section, a FontTextView and a second RelativeLayout, with no binding variables.
 * The inflate overloads create a fresh tree from R.layout.item_waypoint_add through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a tree that already exists. The
 * library instantiates the concrete subclass, which passes the located views to this constructor
 * to keep in final fields.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemWaypointAddBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout addWaypointContainer;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FontTextView name;
    @NonNull
    public final RelativeLayout placeFromFavoriteAction;

    public ItemWaypointAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout addWaypointContainer
        , LinearLayout container
        , FontTextView name
        , RelativeLayout placeFromFavoriteAction
    ) {
        // The local field count sets how many observable slots ViewDataBinding reserves.
        super(_bindingComponent, _root, _localFieldCount);
        this.addWaypointContainer = addWaypointContainer;
        this.container = container;
        this.name = name;
        this.placeFromFavoriteAction = placeFromFavoriteAction;
    }
    @NonNull
    public static ItemWaypointAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWaypointAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWaypointAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // provides layout parameters.
        return ViewDataBinding.<ItemWaypointAddBinding>inflateInternal(inflater, R.layout.item_waypoint_add, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemWaypointAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the resulting root is detached.
        return ViewDataBinding.<ItemWaypointAddBinding>inflateInternal(inflater, R.layout.item_waypoint_add, null, false, component);
    }
    public static ItemWaypointAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWaypointAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view; the cast holds only if the view was inflated from
        // R.layout.item_waypoint_add.
        return (ItemWaypointAddBinding)bind(component, view, R.layout.item_waypoint_add);
    }
}
