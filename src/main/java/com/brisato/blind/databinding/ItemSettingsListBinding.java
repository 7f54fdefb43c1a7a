/*
 * Declares the three views of the item_settings_list layout, a FontTextView, an ImageView and the
 * RelativeLayout container, with no binding variables. The inflate overloads build a new view tree
 * from R.layout.item_settings_list through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view tree that already exists. In both cases the library creates the concrete subclass
 * and passes the located views to the constructor, which only stores them in the final fields.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemSettingsListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FontTextView listName;
    @NonNull
    public final ImageView listSelected;
    @NonNull
    public final RelativeLayout settingsItemContainerAction;

    public ItemSettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FontTextView listName
        , ImageView listSelected
        , RelativeLayout settingsItemContainerAction
    ) {
        // The local field count sets how many observable slots ViewDataBinding keeps for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.listName = listName;
        this.listSelected = listSelected;
        this.settingsItemContainerAction = settingsItemContainerAction;
    }
    @NonNull
    public static ItemSettingsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemSettingsListBinding>inflateInternal(inflater, R.layout.item_settings_list, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemSettingsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<ItemSettingsListBinding>inflateInternal(inflater, R.layout.item_settings_list, null, false, component);
    }
    public static ItemSettingsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSettingsListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view; the cast assumes that view was inflated from
        // R.layout.item_settings_list.
        return (ItemSettingsListBinding)bind(component, view, R.layout.item_settings_list);
    }
}
