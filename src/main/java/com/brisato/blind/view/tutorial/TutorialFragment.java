/*
 * Hosts the onboarding tutorial pager and ends the welcome flow. View creation follows the same
 * pattern as the other fragments: it reuses the binding and its stored view model when present,
 * otherwise it inflates the layout and creates a TutorialViewModel that reports back through
 * onUIAction. A TUTORIAL_NEXT action either moves the pager one page forward or, on the last page,
 * finishes onboarding. Finishing marks the initial steps as done, clears the back stack, opens the
 * map and runs the location checks. onStart hides the toolbar and reports the screen to analytics.
 */
package com.brisato.blind.view.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.brisato.blind.R;
import com.brisato.blind.databinding.FragmentTutorialBinding;
import com.brisato.blind.model.analytics.AnalyticsHelper;
import com.brisato.blind.model.manager.PrefManager;
import com.brisato.blind.util.ModuleUtils;
import com.brisato.blind.util.enums.ToolbarAppearanceEnum;
import com.brisato.blind.util.enums.UIActionEnum;
import com.brisato.blind.view.BaseFragment;
import com.brisato.blind.view.map.MapFragment;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TutorialFragment
  extends BaseFragment<FragmentTutorialBinding, TutorialViewModel>
  implements TutorialViewModel.ITutorialListener
{
  /**
   * The factory takes no arguments, so this fragment reads no Bundle values.
   */
  public static final Companion Companion = new Companion();
  // Static form of the Companion factory, for Kotlin callers.
  @NotNull public static TutorialFragment newInstance() { return Companion.newInstance(); }

  @Override
  @Nullable
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    if (inflater == null) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
    }
    // A stored binding means the view is being rebuilt, so the view model bound to it is recovered
    // instead of being replaced.
    FragmentTutorialBinding currentBinding = getBinding();
    boolean refreshed = false;
    if (currentBinding != null)
    {
      FragmentTutorialBinding binding = getBinding();
      if (binding == null) {
        Intrinsics.throwNpe();
      }
      setViewModel(binding.getVm());
      TutorialViewModel viewModel = getViewModel();
      if (viewModel != null)
      {
        viewModel.refreshLayout(currentBinding);
        refreshed = true;
      }
    }
    // Inflate a new layout when there is no binding or its view model could not be reused
    if (!refreshed)
    {
      // attachToParent is false because the fragment manager attaches the returned root.
      setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false));
      setViewModel(new TutorialViewModel(getControllerActivity(), this));
      FragmentTutorialBinding binding = getBinding();
      if (binding == null) {
        Intrinsics.throwNpe();
      }
      // Storing the view model in the binding is what allows the reuse path above to find it with
      // getVm.
      binding.setVm(getViewModel());
      TutorialViewModel viewModel = getViewModel();
      if (viewModel != null)
      {
        FragmentTutorialBinding newBinding = getBinding();
        if (newBinding == null) {
          Intrinsics.throwNpe();
        }
        viewModel.initLayout(newBinding);
      }
    }
    // Runs on both paths, so the activity always records this fragment as current.
    getControllerActivity().setCurrentFragment(this);
    FragmentTutorialBinding binding = getBinding();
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
    // Any other action is ignored.
    if (action == UIActionEnum.TUTORIAL_NEXT)
    {
      // Index of the last tutorial page
      int lastPage = ModuleUtils.INSTANCE.isBeMyEyesAvailable() ? 2 : 1;
      // Without a binding there is no pager to read, so the action is dropped.
      if (getBinding() != null)
      {
        FragmentTutorialBinding binding = getBinding();
        if (binding == null) {
          Intrinsics.throwNpe();
        }
        ViewPager tutorialPager = binding.tutorialPager;
        Intrinsics.checkNotNullExpressionValue(tutorialPager, "binding!!.tutorialPager");
        // Last index is 2 with three pages or 1 with two, matching TutorialAdapter.getCount.
        if (tutorialPager.getCurrentItem() == lastPage)
        {
          // The flag is saved before the map is loaded.
          PrefManager.Companion.instance().setInitSteps(true);
          // Clearing the back stack before loading the map takes the earlier onboarding screens
          // off the back stack.
          getControllerActivity().clearBackStack();
          getControllerActivity().loadFragment(MapFragment.Companion.newInstance("tutorial"), false);
          // The location checks run only after the map fragment has been requested.
          getControllerActivity().checkLocationPermission();
          getControllerActivity().checkGPS();
          getControllerActivity().checkInitLocation();
        }
        else
        {
          FragmentTutorialBinding pagerBinding = getBinding();
          if (pagerBinding == null) {
            Intrinsics.throwNpe();
          }
          ViewPager pager = pagerBinding.tutorialPager;
          FragmentTutorialBinding currentBinding = getBinding();
          if (currentBinding == null) {
            Intrinsics.throwNpe();
          }
          ViewPager currentPager = currentBinding.tutorialPager;
          Intrinsics.checkNotNullExpressionValue(currentPager, "binding!!.tutorialPager");
          // Moves forward by exactly one page with smooth scrolling; it never passes the end
          // because the last page takes the branch above.
          pager.setCurrentItem(currentPager.getCurrentItem() + 1, true);
        }
      }
    }
  }
  
  @Override
  public boolean handleBackpress()
  {
    // Never consumes the back press; it is always left to the caller.
    return false;
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
    getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR);
    getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.HIDE);
    // Reports the screen to analytics under "tutorial" on each start, including a return to this
    // fragment.
    AnalyticsHelper.INSTANCE.setCurrentScreen(getControllerActivity(), "tutorial", "tutorial");
  }
  
  @Override
  public void onStop()
  {
    // Adds nothing beyond the base class behaviour.
    super.onStop();
  }
  
  @Override
  public void reloadFragment() {}
  
  public static final class Companion
  {
    public Companion() {}

    @NotNull
    public final TutorialFragment newInstance()
    {
      // Unlike the terms screen, no arguments Bundle is set.
      return new TutorialFragment();
    }
  }
}
