/*
 * Declares the view references and the model slot for the terms and conditions layout, plus static
 * factories that inflate it or bind an existing view of it. The two RelativeLayout fields are the
 * containers that receive click handlers, and the four text views are labels. A subclass supplies
 * setVm and the bindings that use the model. Every factory resolves against
 * fragment_terms_and_conditions.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;
import com.brisato.blind.view.terms.TermsViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentTermsAndConditionsBinding extends ViewDataBinding {
    public final RelativeLayout readFullTermAction;
    public final com.mati.fontview.FontTextView readFullTermName;
    public final RelativeLayout termsAcceptAction;
    public final com.mati.fontview.FontTextView termsAcceptName;
    public final com.mati.fontview.FontTextView termsAndConditionsName;
    public final com.mati.fontview.FontTextView termsAndConditionsTextName;
    /**
     * Holds the model last passed to the subclass's setVm. It is null until then, and getVm
     * returns it unchanged.
     */
    public TermsViewModel mVm;

    /**
     * The argument order must match the order in which the subclass casts views out of its
     * bindings array. Swapping two would assign the wrong view to a field or make the cast fail.
     */
    public FragmentTermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout readFullTermAction
        , com.mati.fontview.FontTextView readFullTermName
        , RelativeLayout termsAcceptAction
        , com.mati.fontview.FontTextView termsAcceptName
        , com.mati.fontview.FontTextView termsAndConditionsName
        , com.mati.fontview.FontTextView termsAndConditionsTextName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.readFullTermAction = readFullTermAction;
        this.readFullTermName = readFullTermName;
        this.termsAcceptAction = termsAcceptAction;
        this.termsAcceptName = termsAcceptName;
        this.termsAndConditionsName = termsAndConditionsName;
        this.termsAndConditionsTextName = termsAndConditionsTextName;
    }
    public abstract void setVm(TermsViewModel Vm);
    public TermsViewModel getVm() {
        return mVm;
    }
    public static FragmentTermsAndConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent() as the
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent and no attach, the returned root is a detached view that the caller must add
     * itself.
     */
    public static FragmentTermsAndConditionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTermsAndConditionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTermsAndConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentTermsAndConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentTermsAndConditionsBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentTermsAndConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions, null, false, component);
    }
    @Deprecated
    public static FragmentTermsAndConditionsBinding bind(View view, Object component) {
        // The cast holds only when the view was inflated from fragment_terms_and_conditions.
        return (FragmentTermsAndConditionsBinding)bind(component, view, R.layout.fragment_terms_and_conditions);
    }
}
