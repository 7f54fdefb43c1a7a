/*
 * Holds typed references to the ten named views of the activity_search layout and a
 * SearchViewModel slot, with static entry points that inflate that layout or attach to a view
 * already inflated from it. The inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.activity_search, and the bind overloads route to ViewDataBinding.bind with the same
 * layout id. Model access is split: getVm reads mVm directly, while setVm is abstract so the
 * concrete subclass can store the model and mark its bindings dirty.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mati.fontview.FontEditText;
import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.searching.SearchViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final RelativeLayout addWaypointSearchCancelAction;
    public final FontTextView addWaypointSearchCancelActionName;
    public final FontTextView noResultsName;
    public final FontEditText searchPlaceEditname;
    public final FontTextView searchPlaceStaticname;
    public final RelativeLayout toolbar;
    public final ImageView toolbarClose;
    public final FontTextView toolbarTitle;
    public final RelativeLayout waypointSearchResultContainer;
    public final RecyclerView waypointSearchResultRecyclerview;
    /**
     * Starts as null; the subclass's setVm writes it before requesting a rebind.
     */
    public SearchViewModel mVm;

    /**
     * Parameters are positional: the subclass passes ten cast binding slots in this order, so
     * swapping two of the same type would still compile but bind the wrong view.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout addWaypointSearchCancelAction, FontTextView addWaypointSearchCancelActionName,
                                    FontTextView noResultsName, FontEditText searchPlaceEditname,
                                    FontTextView searchPlaceStaticname, RelativeLayout toolbar,
                                    ImageView toolbarClose, FontTextView toolbarTitle,
                                    RelativeLayout waypointSearchResultContainer, RecyclerView waypointSearchResultRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addWaypointSearchCancelAction = addWaypointSearchCancelAction;
        this.addWaypointSearchCancelActionName = addWaypointSearchCancelActionName;
        this.noResultsName = noResultsName;
        this.searchPlaceEditname = searchPlaceEditname;
        this.searchPlaceStaticname = searchPlaceStaticname;
        this.toolbar = toolbar;
        this.toolbarClose = toolbarClose;
        this.toolbarTitle = toolbarTitle;
        this.waypointSearchResultContainer = waypointSearchResultContainer;
        this.waypointSearchResultRecyclerview = waypointSearchResultRecyclerview;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, passing DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters, as in LayoutInflater.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater,
                                                ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding inflate(LayoutInflater inflater,
                                                ViewGroup root,
                                                boolean attachToRoot,
                                                Object bindingComponent) {
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater,
                R.layout.activity_search,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Passes a null parent and false for attachToRoot, so the returned root view is not attached
     * anywhere.
     */
    @Deprecated
    public static ActivitySearchBinding inflate(LayoutInflater inflater,
                                                Object bindingComponent) {
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater,
                R.layout.activity_search, null, false, bindingComponent);
    }

    /**
     * Attaches to an existing activity_search view instead of inflating a new one.
     */
    public static ActivitySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(View view,
                                             Object bindingComponent) {
        // Looks the binding up by the activity_search layout id and casts the result to this type.
        return (ActivitySearchBinding) bind(bindingComponent, view, R.layout.activity_search);
    }

    /**
     * Abstract so the subclass decides which dirty bit storing a new model raises.
     */
    public abstract void setVm(SearchViewModel vm);

    public SearchViewModel getVm() {
        return mVm;
    }
}
