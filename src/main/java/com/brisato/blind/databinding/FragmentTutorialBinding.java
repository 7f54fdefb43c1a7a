/*
 * Declares the view references and the model slot for the tutorial layout, plus static factories
 * that inflate it or bind an existing view of it. The layout pairs a ViewPager with a TabLayout
 * and a next label. A subclass supplies setVm. Every factory resolves against fragment_tutorial.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brisato.blind.R;
import com.brisato.blind.view.tutorial.TutorialViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
    public final TabLayout tabIndicator;
    public final com.mati.fontview.FontTextView tutorialNextName;
    public final ViewPager tutorialPager;
    /**
     * Set through the subclass's setVm; getVm returns it, and it is null before that.
     */
    public TutorialViewModel mVm;

    /**
     * The views are stored in final fields, so a binding keeps the same views for its whole
     * lifetime.
     */
    public FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabIndicator
        , com.mati.fontview.FontTextView tutorialNextName
        , ViewPager tutorialPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIndicator = tabIndicator;
        this.tutorialNextName = tutorialNextName;
        this.tutorialPager = tutorialPager;
    }
    public abstract void setVm(TutorialViewModel Vm);
    public TutorialViewModel getVm() {
        return mVm;
    }
    public static FragmentTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent() as the
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTutorialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentTutorialBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached: no parent supplies layout params, and the caller must add the root
        // view.
        return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
    }
    @Deprecated
    public static FragmentTutorialBinding bind(View view, Object component) {
        // Binds an existing view, which must come from fragment_tutorial for the cast to this type
        // to succeed.
        return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
    }
}
