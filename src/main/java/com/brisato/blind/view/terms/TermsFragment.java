/*
 * Shows the terms-and-conditions screen and adjusts the toolbar according to where the screen was
 * opened from. onCreateView reuses the existing binding and the view model stored in it when the
 * view is recreated. Otherwise it inflates the layout and builds a new TermsViewModel, with this
 * fragment as the listener that receives its UI actions. The Companion factory stores the origin
 * as an int argument, which onStart turns back into a TermsEnum to pick the toolbar setup. A back
 * press first closes the full terms view if it is open.
 */
package com.brisato.blind.view.terms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisato.blind.R;
import com.brisato.blind.databinding.FragmentTermsAndConditionsBinding;
import com.brisato.blind.model.database.LanguageDatabaseHelper;
import com.brisato.blind.util.TermsUtilsKt;
import com.brisato.blind.util.enums.TermsEnum;
import com.brisato.blind.util.enums.ToolbarAppearanceEnum;
import com.brisato.blind.util.enums.UIActionEnum;
import com.brisato.blind.view.BaseFragment;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TermsFragment
  extends BaseFragment<FragmentTermsAndConditionsBinding, TermsViewModel>
  implements TermsViewModel.ITermsListener
{
  /**
   * Single factory holder: newInstance writes the "from" argument that onStart reads back, so
   * fragments built any other way take the no-argument toolbar path.
   */
  public static final Companion Companion = new Companion();
  // Static form of the Companion factory, for Kotlin callers.
  @NotNull public static TermsFragment newInstance(@NotNull TermsEnum from) { return Companion.newInstance(from); }

  @Override
  @Nullable
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    if (inflater == null) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
    }
    // A binding kept from an earlier call means the view is being rebuilt, so the view model
    // stored in it is taken back instead of creating a new one.
    FragmentTermsAndConditionsBinding currentBinding = getBinding();
    boolean refreshed = false;
    if (currentBinding != null)
    {
      FragmentTermsAndConditionsBinding binding = getBinding();
      if (binding == null) {
        Intrinsics.throwNpe();
      }
      // getVm can be null if no view model was ever bound; refreshed then stays false and the
      // inflate path below runs.
      setViewModel(binding.getVm());
      TermsViewModel viewModel = getViewModel();
      if (viewModel != null)
      {
        viewModel.refreshLayout(currentBinding);
        refreshed = true;
      }
    }
    // Inflate a new layout when there is no binding or its view model could not be reused
    if (!refreshed)
    {
      // attachToParent is false because the fragment manager adds the returned root to the
      // container itself.
      setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_terms_and_conditions, container, false));
      // Passing this fragment as the listener is how the view model's actions reach onUIAction.
      setViewModel(new TermsViewModel(getControllerActivity(), this));
      FragmentTermsAndConditionsBinding binding = getBinding();
      if (binding == null) {
        Intrinsics.throwNpe();
      }
      // The view model is set on the binding before initLayout, which is what lets a later
      // onCreateView recover it through getVm.
      binding.setVm(getViewModel());
      TermsViewModel viewModel = getViewModel();
      if (viewModel != null)
      {
        FragmentTermsAndConditionsBinding newBinding = getBinding();
        if (newBinding == null) {
          Intrinsics.throwNpe();
        }
        viewModel.initLayout(newBinding);
      }
    }
    // Runs on both the reuse and the inflate path, so the activity always records this fragment as
    // current after its view is created.
    getControllerActivity().setCurrentFragment(this);
    FragmentTermsAndConditionsBinding binding = getBinding();
    if (binding == null) {
      Intrinsics.throwNpe();
    }
    return binding.getRoot();
  }
  
  @Override
  public void onUIAction(@NotNull Object action, @Nullable Object data)
  {
    if (action == null) {
      Intrinsics.checkNotNullParameter(action, "action");
    }
    // Only RELOAD_UI is handled, and only once a binding exists; any other action, or one arriving
    // before the view is created, does nothing.
    if ((action == UIActionEnum.RELOAD_UI) && (getBinding() != null))
    {
      TermsViewModel viewModel = getViewModel();
      if (viewModel != null)
      {
        FragmentTermsAndConditionsBinding binding = getBinding();
        if (binding == null) {
          Intrinsics.throwNpe();
        }
        viewModel.uiUpdate(binding);
      }
    }
  }
  
  @Override
  public boolean handleBackpress()
  {
    TermsViewModel viewModel = getViewModel();
    boolean fullVisible = false;
    if (viewModel != null) {
      fullVisible = viewModel.isFullVisible();
    }
    // Returning true consumes the back press while the full terms are open; with no view model it
    // returns false and leaves the press to the caller.
    if (fullVisible)
    {
      viewModel = getViewModel();
      if (viewModel != null) {
        viewModel.hideFullTerms();
      }
    }
    return fullVisible;
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
    Bundle arguments = getArguments();
    // With no "from" argument the switch is skipped and the toolbar is cleared and hidden below.
    if ((arguments != null) && (arguments.containsKey("from")))
    {
      arguments = getArguments();
      if (arguments == null) {
        Intrinsics.throwNpe();
      }
      // toTermsType reverses the termsToInt encoding used in Companion.newInstance.
      TermsEnum from = TermsUtilsKt.toTermsType(arguments.getInt("from"));
      switch (from)
      {
      // INIT only breaks out of the switch, so it falls through to the clear-and-hide steps below,
      // the same as having no argument.
      case INIT: 
        break;
      case SETTINGS: 
        // The appearance is reset with CLEAR before each new style is applied, here and in the
        // no-argument path.
        getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR);
        getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.BACK);
        TermsViewModel viewModel = getViewModel();
        if (viewModel != null) {
          viewModel.hideAccept();
        }
        // The title text is fetched from the language database by key, so it follows the current
        // language.
        getControllerActivity().changeToolbarTitle(LanguageDatabaseHelper.Companion.getInstance().getString("welcomeFlow_termsAndConditions_title"));
        return;
      // Any other origin returns without touching the toolbar.
      default: 
        return;
      }
    }
    getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR);
    getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.HIDE);
  }
  
  @Override
  public void reloadFragment() {}
  
  public static final class Companion
  {
    @NotNull
    public final TermsFragment newInstance(@NotNull TermsEnum from)
    {
      if (from == null) {
        Intrinsics.checkNotNullParameter(from, "from");
      }
      TermsFragment fragment = new TermsFragment();
      Bundle arguments = new Bundle();
      // The enum travels as an int in the Bundle; for example, an origin of SETTINGS comes back
      // through toTermsType in onStart as the same constant.
      arguments.putInt("from", TermsUtilsKt.termsToInt(from));
      fragment.setArguments(arguments);
      return fragment;
    }

    public Companion() {}
  }
}
