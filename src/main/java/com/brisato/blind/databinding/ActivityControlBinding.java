/*
 * Abstract binding for the control screen layout. The inflate and bind factories return a concrete
 * subclass through ViewDataBinding, and its constructor fills the final view fields once. The
 * short factory forms pass the default binding component to the deprecated forms, which name the
 * layout. The vm is handed over afterward through setVm, and getVm only returns the field that the
 * subclass stores.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.control.ControlViewModel;

/**
 * Typed handles to the views of R.layout.activity_control (the toolbar, the fragment container
 * and the progress view) plus the vm variable. The concrete setVm is in ActivityControlBindingImpl.
 */
public abstract class ActivityControlBinding extends ViewDataBinding {
    /**
     * Found by id only, so unlike the toolbar views it receives no bound value.
     */
    public final FrameLayout mainContainer;
    public final ProgressBar progress;
    public final RelativeLayout toolbar;
    public final ImageView toolbarBack;
    public final ImageView toolbarHome;
    public final ImageView toolbarSettings;
    public final FontTextView toolbarTitle;
    /**
     * Null until setVm is called, so getVm returns null before that.
     */
    public ControlViewModel mVm;

    /**
     * The view arguments arrive in the order the subclass pulls them from its bindings array.
     * _localFieldCount is the number of observables the subclass watches.
     */
    public ActivityControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout mainContainer
        , ProgressBar progress
        , RelativeLayout toolbar
        , ImageView toolbarBack
        , ImageView toolbarHome
        , ImageView toolbarSettings
        , FontTextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContainer = mainContainer;
        this.progress = progress;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarHome = toolbarHome;
        this.toolbarSettings = toolbarSettings;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind, so the views change in
     * a later pass rather than at once.
     */
    public abstract void setVm(ControlViewModel Vm);
    public ControlViewModel getVm() {
        return mVm;
    }
    /**
     * With attachToRoot true, the inflated root is added to root, as LayoutInflater does.
     */
    public static ActivityControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static ActivityControlBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.activity_control and returns the binding tied to its
        // root view.
        return ViewDataBinding.<ActivityControlBinding>inflateInternal(inflater, R.layout.activity_control, root, attachToRoot, component);
    }
    @Deprecated
    public static ActivityControlBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityControlBinding>inflateInternal(inflater, R.layout.activity_control, null, false, component);
    }
    @Deprecated
    public static ActivityControlBinding bind(View view, Object component) {
        // The view must be the root of an activity_control layout, or the cast fails.
        return (ActivityControlBinding)bind(component, view, R.layout.activity_control);
    }
}
