/*
 * Holds typed references to the views of the activity_favorites layout and a FavoritesViewModel
 * slot, and offers static entry points that either inflate that layout or attach to a view already
 * inflated from it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_favorites, and each bind overload ends in ViewDataBinding.bind with the same
 * layout id. The model lives in mVm: getVm only reads it, while setVm is abstract so the concrete
 * subclass can store it and schedule a rebind.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.favorites.FavoritesViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityFavoritesBinding extends ViewDataBinding {
    public final RecyclerView favoritesRecyclerview;
    public final RelativeLayout toolbar;
    public final ImageView toolbarBack;
    public final LinearLayout toolbarLeftControl;
    public final FontTextView toolbarTitle;
    /**
     * Starts as null; the subclass's setVm writes it and getVm hands it back unchanged.
     */
    public FavoritesViewModel mVm;

    /**
     * Only stores the views it is given; _localFieldCount goes to ViewDataBinding, which uses it
     * to size its slots for observed fields.
     */
    public ActivityFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RecyclerView favoritesRecyclerview, RelativeLayout toolbar,
                                       ImageView toolbarBack, LinearLayout toolbarLeftControl,
                                       FontTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoritesRecyclerview = favoritesRecyclerview;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarLeftControl = toolbarLeftControl;
        this.toolbarTitle = toolbarTitle;
    }

    public static ActivityFavoritesBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, passing DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters, as in LayoutInflater.
     */
    public static ActivityFavoritesBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFavoritesBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root,
                                                   boolean attachToRoot,
                                                   Object bindingComponent) {
        return ViewDataBinding.<ActivityFavoritesBinding>inflateInternal(inflater,
                R.layout.activity_favorites,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Passes a null parent and false for attachToRoot, so the returned root view is not attached
     * anywhere.
     */
    @Deprecated
    public static ActivityFavoritesBinding inflate(LayoutInflater inflater,
                                                   Object bindingComponent) {
        return ViewDataBinding.<ActivityFavoritesBinding>inflateInternal(inflater,
                R.layout.activity_favorites, null, false, bindingComponent);
    }

    public static ActivityFavoritesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFavoritesBinding bind(View view,
                                                Object bindingComponent) {
        // Looks the binding up by the activity_favorites layout id and casts the result to this
        // type.
        return (ActivityFavoritesBinding)bind(bindingComponent, view, R.layout.activity_favorites);
    }

    public abstract void setVm(FavoritesViewModel vm);

    public FavoritesViewModel getVm() {
        return mVm;
    }
}
