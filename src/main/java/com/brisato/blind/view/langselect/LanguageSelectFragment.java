/*
 * A screen fragment that builds or reuses a data binding and its LanguageSelectViewModel, then
 * registers itself with the controller activity as the current fragment. When a binding already
 * exists, the fragment takes over the view model bound to it and tells it to refresh the layout.
 * Otherwise it creates a new binding and view model, attaches the view model, sets up its layout
 * and loads its data, in that order. UI actions only trigger a uiUpdate on the same binding, and
 * onStart sets the toolbar appearance each time the fragment starts.
 */
package com.brisato.blind.view.langselect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisato.blind.R;
import com.brisato.blind.databinding.FragmentLangSelectBinding;
import com.brisato.blind.util.enums.ToolbarAppearanceEnum;
import com.brisato.blind.view.BaseFragment;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LanguageSelectFragment extends BaseFragment<FragmentLangSelectBinding, LanguageSelectViewModel> implements LanguageSelectViewModel.ILanguageSelectListener {
    public static final Companion Companion = new Companion();
    // Static form of the Companion factory, for Kotlin callers.
    @NotNull public static LanguageSelectFragment newInstance() { return Companion.newInstance(); }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentLangSelectBinding binding = getBinding();

        // reuse the existing binding when its view model can be refreshed, otherwise inflate a new one
        boolean refreshed = false;

        if (binding != null) {
            if (getBinding() == null) {
                Intrinsics.throwNpe();
            }

            // Reuse path: the view model is taken from the binding rather than created, so the
            // state it holds carries over.
            setViewModel(getBinding().getVm());
            LanguageSelectViewModel vm = getViewModel();
            if (vm != null) {
                // refreshed stays false if the binding has no view model, and the code below then
                // inflates a new binding that replaces the old one.
                vm.refreshLayout(binding);
                refreshed = true;
            }
        }

        if (!refreshed) {
            setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_lang_select, container, false));
            // The fragment passes itself as the view model's ILanguageSelectListener, so the view
            // model holds a reference back to this fragment.
            setViewModel(new LanguageSelectViewModel(getControllerActivity(), this));

            if (getBinding() == null) {
                Intrinsics.throwNpe();
            }

            // Attached before initLayout and load so that binding expressions read this view
            // model.
            getBinding().setVm(getViewModel());

            LanguageSelectViewModel vm = getViewModel();
            if (vm != null) {
                if (getBinding() == null) {
                    Intrinsics.throwNpe();
                }

                vm.initLayout(getBinding());
            }

            vm = getViewModel();
            if (vm != null) {
                // Only the path that creates a new binding calls load; the reuse path calls
                // refreshLayout instead.
                vm.load();
            }
        }

        // Runs on both paths, each time the view is created.
        getControllerActivity().setCurrentFragment(this);

        if (getBinding() == null) {
            Intrinsics.throwNpe();
        }

        return getBinding().getRoot();
    }

    @Override
    public void onUIAction(@NotNull Object code,
                           @Nullable Object data) {
        // The code and data arguments are ignored, and with no binding the call does nothing.
        if (getBinding() != null) {
            LanguageSelectViewModel vm = getViewModel();
            if (vm != null) {
                if (getBinding() == null) {
                    Intrinsics.throwNpe();
                }

                vm.uiUpdate(getBinding());
            }
        }
    }

    @Override
    public boolean handleBackpress() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // CLEAR is applied first and HIDE second, so HIDE is the last appearance set.
        getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR);
        getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.HIDE);
    }

    @Override
    public void reloadFragment() {
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final LanguageSelectFragment newInstance() {
            // Creates the fragment with no arguments bundle.
            return new LanguageSelectFragment();
        }
    }
}
