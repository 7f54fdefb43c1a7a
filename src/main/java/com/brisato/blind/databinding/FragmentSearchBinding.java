/*
 * Declares typed references to the search screen's views and a slot for its SearchViewModel.
 * Static entry points either inflate R.layout.fragment_search or bind an existing view, and return
 * the result as a FragmentSearchBinding. The constructor fills the view fields once. The view
 * model is held in mVm, which a subclass writes in setVm and getVm reads back. The short inflate
 * and bind forms pass DataBindingUtil's default component to the longer deprecated forms, and
 * those call into ViewDataBinding.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;

/**
 * The view fields are public and final, so callers reach the views directly and the set cannot
 * change after construction.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    public final com.mati.fontview.FontTextView addWaypointName;
    public final android.widget.RelativeLayout placeFromFavoriteAction;
    public final android.widget.RelativeLayout placeToFavoriteAction;
    public final com.mati.fontview.FontTextView placeholder;
    public final android.widget.LinearLayout searchContainer;
    public final android.widget.ImageView searchCurrentLocationAction;
    public final com.mati.fontview.FontTextView searchCurrentLocationName;
    public final android.widget.LinearLayout searchFromContainer;
    public final com.mati.fontview.FontTextView searchFromName;
    public final com.brisato.blind.util.view.MapView searchMap;
    public final android.widget.LinearLayout searchToContainer;
    public final com.mati.fontview.FontTextView searchToEditName;
    public final android.widget.ImageView searchToLocationDeleteAction;
    public final com.mati.fontview.FontTextView searchToName;
    public final android.widget.RelativeLayout showRouteAction;
    public final com.mati.fontview.FontTextView showRouteActionName;
    public final android.widget.RelativeLayout startRouteAction;
    public final com.mati.fontview.FontTextView startRouteActionName;
    public final android.widget.LinearLayout waypointsContainer;
    /**
     * View model currently bound. It starts as null and is not final, so setVm can replace it.
     */
    public com.brisato.blind.view.search.SearchViewModel mVm;
    public FragmentSearchBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.mati.fontview.FontTextView addWaypointName,
        android.widget.RelativeLayout placeFromFavoriteAction,
        android.widget.RelativeLayout placeToFavoriteAction, com.mati.fontview.FontTextView placeholder,
        android.widget.LinearLayout searchContainer, android.widget.ImageView searchCurrentLocationAction,
        com.mati.fontview.FontTextView searchCurrentLocationName, android.widget.LinearLayout searchFromContainer,
        com.mati.fontview.FontTextView searchFromName, com.brisato.blind.util.view.MapView searchMap,
        android.widget.LinearLayout searchToContainer, com.mati.fontview.FontTextView searchToEditName,
        android.widget.ImageView searchToLocationDeleteAction, com.mati.fontview.FontTextView searchToName,
        android.widget.RelativeLayout showRouteAction, com.mati.fontview.FontTextView showRouteActionName,
        android.widget.RelativeLayout startRouteAction, com.mati.fontview.FontTextView startRouteActionName,
        android.widget.LinearLayout waypointsContainer) {
        // _localFieldCount sizes the parent's table of observable registrations. The view
        // arguments are stored as given, in the order the subclass passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.addWaypointName = addWaypointName;
        this.placeFromFavoriteAction = placeFromFavoriteAction;
        this.placeToFavoriteAction = placeToFavoriteAction;
        this.placeholder = placeholder;
        this.searchContainer = searchContainer;
        this.searchCurrentLocationAction = searchCurrentLocationAction;
        this.searchCurrentLocationName = searchCurrentLocationName;
        this.searchFromContainer = searchFromContainer;
        this.searchFromName = searchFromName;
        this.searchMap = searchMap;
        this.searchToContainer = searchToContainer;
        this.searchToEditName = searchToEditName;
        this.searchToLocationDeleteAction = searchToLocationDeleteAction;
        this.searchToName = searchToName;
        this.showRouteAction = showRouteAction;
        this.showRouteActionName = showRouteActionName;
        this.startRouteAction = startRouteAction;
        this.startRouteActionName = startRouteActionName;
        this.waypointsContainer = waypointsContainer;
    }
    /**
     * FragmentSearchBindingImpl implements this by storing the model, marking it dirty and
     * requesting a rebind.
     */
    public abstract void setVm(com.brisato.blind.view.search.SearchViewModel Vm);
    /**
     * Returns the last model set, without triggering any binding.
     */
    public com.brisato.blind.view.search.SearchViewModel getVm() {
        return mVm;
    }
    /**
     * Delegates to the four-argument form, using androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
     */
    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Ends in the two-argument deprecated form, which inflates with no parent and does not attach
     * the view.
     */
    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static FragmentSearchBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding typed as FragmentSearchBinding.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static FragmentSearchBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot set to false, the caller has to add the returned
        // root view to a hierarchy itself.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentSearchBinding bind(View view, Object bindingComponent) {
        // The cast relies on the view having been inflated from R.layout.fragment_search, the
        // layout id passed here.
        return (FragmentSearchBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_search);
    }
}
