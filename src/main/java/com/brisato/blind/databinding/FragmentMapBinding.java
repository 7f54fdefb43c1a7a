/*
 * Declares the abstract binding for the fragment_map layout. It holds final references to nineteen
 * views and the current MapViewModel, and leaves setVm to a subclass. Every static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_map. The shorter overloads supply DataBindingUtil's default component.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentMapBinding extends ViewDataBinding {
    public final android.widget.LinearLayout controllerContainer;
    public final android.widget.RelativeLayout favoritePlacesContainer;
    public final com.brisato.blind.util.view.MapView map;
    public final android.widget.RelativeLayout mapAroundMe;
    public final android.widget.RelativeLayout mapFavoriteAction;
    public final android.widget.ImageView mapFavoritesArrow;
    public final com.mati.fontview.FontTextView mapFavoritesName;
    public final androidx.recyclerview.widget.RecyclerView mapFavoritesRecyclerview;
    public final android.widget.RelativeLayout mapPlan;
    public final com.mati.fontview.FontEditText mapSearchPlaceEditname;
    public final com.mati.fontview.FontTextView mapSearchPlaceStaticname;
    public final android.widget.RelativeLayout placesSearchResultAction;
    public final android.widget.ImageView placesSearchResultArrow;
    public final android.widget.RelativeLayout placesSearchResultContainer;
    public final android.widget.LinearLayout placesSearchResultContainerLl;
    public final com.mati.fontview.FontTextView placesSearchResultName;
    public final androidx.recyclerview.widget.RecyclerView placesSearchResultRecyclerview;
    public final android.widget.RelativeLayout topActionBarContainer;
    public final android.widget.LinearLayout topActionBarLlContainer;
    /**
     * Holds the view model last passed to setVm. It is null until then, and getVm returns it
     * unchanged.
     */
    public com.brisato.blind.view.map.MapViewModel mVm;

    /**
     * Subclasses pass views already found in the inflated layout. _localFieldCount is the number
     * of observable slots the subclass will register. Many parameters share a type, so arguments
     * passed in the wrong order would still compile but store the wrong views.
     */
    public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout controllerContainer
        , android.widget.RelativeLayout favoritePlacesContainer
        , com.brisato.blind.util.view.MapView map
        , android.widget.RelativeLayout mapAroundMe
        , android.widget.RelativeLayout mapFavoriteAction
        , android.widget.ImageView mapFavoritesArrow
        , com.mati.fontview.FontTextView mapFavoritesName
        , androidx.recyclerview.widget.RecyclerView mapFavoritesRecyclerview
        , android.widget.RelativeLayout mapPlan
        , com.mati.fontview.FontEditText mapSearchPlaceEditname
        , com.mati.fontview.FontTextView mapSearchPlaceStaticname
        , android.widget.RelativeLayout placesSearchResultAction
        , android.widget.ImageView placesSearchResultArrow
        , android.widget.RelativeLayout placesSearchResultContainer
        , android.widget.LinearLayout placesSearchResultContainerLl
        , com.mati.fontview.FontTextView placesSearchResultName
        , androidx.recyclerview.widget.RecyclerView placesSearchResultRecyclerview
        , android.widget.RelativeLayout topActionBarContainer
        , android.widget.LinearLayout topActionBarLlContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controllerContainer = controllerContainer;
        this.favoritePlacesContainer = favoritePlacesContainer;
        this.map = map;
        this.mapAroundMe = mapAroundMe;
        this.mapFavoriteAction = mapFavoriteAction;
        this.mapFavoritesArrow = mapFavoritesArrow;
        this.mapFavoritesName = mapFavoritesName;
        this.mapFavoritesRecyclerview = mapFavoritesRecyclerview;
        this.mapPlan = mapPlan;
        this.mapSearchPlaceEditname = mapSearchPlaceEditname;
        this.mapSearchPlaceStaticname = mapSearchPlaceStaticname;
        this.placesSearchResultAction = placesSearchResultAction;
        this.placesSearchResultArrow = placesSearchResultArrow;
        this.placesSearchResultContainer = placesSearchResultContainer;
        this.placesSearchResultContainerLl = placesSearchResultContainerLl;
        this.placesSearchResultName = placesSearchResultName;
        this.placesSearchResultRecyclerview = placesSearchResultRecyclerview;
        this.topActionBarContainer = topActionBarContainer;
        this.topActionBarLlContainer = topActionBarLlContainer;
    }

    /**
     * FragmentMapBindingImpl stores the model in mVm, sets a dirty bit and requests a rebind.
     */
    public abstract void setVm(com.brisato.blind.view.map.MapViewModel Vm);

    public com.brisato.blind.view.map.MapViewModel getVm() {
        return mVm;
    }

    /**
     * Delegates to the four-argument overload with the default component, so both paths inflate
     * the same layout.
     */
    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the caller must attach the root view itself.
     */
    public static FragmentMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_map under the given parent and returns the
        // binding created for it.
        return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, com.brisato.blind.R.layout.fragment_map, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static FragmentMapBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false for attachment; the caller adds the returned root view
        // wherever it is needed.
        return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, com.brisato.blind.R.layout.fragment_map, null, false, bindingComponent);
    }
	/**
	 * The view must be the root of an inflated fragment_map layout. ViewDataBinding.bind looks up
	 * the binding for that layout id, and the result is cast to this type.
	 */
	public static FragmentMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMapBinding bind(View view, Object bindingComponent) {
        return (FragmentMapBinding)ViewDataBinding.bind(bindingComponent, view, com.brisato.blind.R.layout.fragment_map);
    }
}
