/*
 * Supplies the tutorial pages to a ViewPager, with two pages or a third one when the module check
 * in ModuleUtils reports it available. Each position inflates its own data-binding layout, sets a
 * localized title and description, and adds the page root to the container. After layout, it sets
 * the image height from the measured width. That root is returned as the page key:
 * isViewFromObject matches views against it and destroyItem removes it. The page count must stay
 * in step with the last-page index that TutorialFragment uses to end the tutorial.
 */
package com.brisato.blind.view.tutorial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisato.blind.R;
import com.brisato.blind.databinding.PageTutorial1Binding;
import com.brisato.blind.databinding.PageTutorial2Binding;
import com.brisato.blind.databinding.PageTutorial3Binding;
import com.brisato.blind.util.LanguageUtilsKt;
import com.brisato.blind.util.ModuleUtils;
import com.brisato.blind.view.control.ControlActivity;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TutorialAdapter
  extends PagerAdapter
{
  /**
   * Used only for its LayoutInflater when building pages.
   */
  public final ControlActivity activity;
  
  public TutorialAdapter(@NotNull ControlActivity activity)
  {
    if (activity == null) {
      Intrinsics.checkNotNullParameter(activity, "activity");
    }
    this.activity = activity;
  }
  
  @Override
  public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object obj)
  {
    if (container == null) {
      Intrinsics.checkNotNullParameter(container, "container");
    }
    if (obj == null) {
      Intrinsics.checkNotNullParameter(obj, "obj");
    }
    // obj is the root view returned by instantiateItem, so it can be cast to View and removed
    // directly.
    container.removeView((View)obj);
  }
  
  @Override
  public int getCount()
  {
    // TutorialFragment uses the same check to choose its last page index: 3 pages give a last
    // index of 2, 2 pages give 1.
    return ModuleUtils.INSTANCE.isBeMyEyesAvailable() ? 3 : 2;
  }
  
  @Override
  @NotNull
  public Object instantiateItem(@NotNull ViewGroup container, int position)
  {
    if (container == null) {
      Intrinsics.checkNotNullParameter(container, "container");
    }
    // Only positions 0 to 2 build a page; any other position is handed to the PagerAdapter base
    // implementation.
    switch (position)
    {
    default: 
      Object item = super.instantiateItem(container, position);
      Intrinsics.checkNotNullExpressionValue(item, "super.instantiateItem(container, position)");
      return item;
    case 0: 
      // Inflated with attachToParent false, because the root is added to the container explicitly
      // further down.
      final PageTutorial1Binding firstBinding = DataBindingUtil.inflate(this.activity.getLayoutInflater(), R.layout.page_tutorial_1, container, false);
      // Posting defers the resize until after the view has been laid out; before that getWidth
      // returns 0, which would give a height of 0.
      firstBinding.onboardImage.post(new Runnable()
      {
        // Sets the image height from its measured width to keep the aspect ratio
        @Override
        public final void run()
        {
          ImageView onboardImage = firstBinding.onboardImage;
          Intrinsics.checkNotNullExpressionValue(onboardImage, "b.onboardImage");
          int width = onboardImage.getWidth();
          onboardImage = firstBinding.onboardImage;
          Intrinsics.checkNotNullExpressionValue(onboardImage, "b.onboardImage");
          ViewGroup.LayoutParams layoutParams = onboardImage.getLayoutParams();
          // Height is a fixed fraction of the width: a 1000 px wide image gets (int)(699.2014) =
          // 699 px, and the cast truncates the value toward zero.
          layoutParams.height = ((int)(0.6992014F * width));
          firstBinding.onboardImage.requestLayout();
        }
      });
      TextView firstTitle = firstBinding.title;
      Intrinsics.checkNotNullExpressionValue(firstTitle, "b.title");
      firstTitle.setText(LanguageUtilsKt.localize("welcomeFlow_tutorial_firstItemTitle"));
      TextView firstDescription = firstBinding.description;
      Intrinsics.checkNotNullExpressionValue(firstDescription, "b.description");
      firstDescription.setText(LanguageUtilsKt.localize("welcomeFlow_tutorial_firstItemText"));
      Intrinsics.checkNotNullExpressionValue(firstBinding, "b");
      // PagerAdapter requires instantiateItem to add the page to the container itself; the same
      // root is then returned as the key.
      container.addView(firstBinding.getRoot());
      View firstRoot = firstBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(firstRoot, "b.root");
      return firstRoot;
    case 1: 
      final PageTutorial2Binding secondBinding = DataBindingUtil.inflate(this.activity.getLayoutInflater(), R.layout.page_tutorial_2, container, false);
      secondBinding.onboardImage.post(new Runnable()
      {
        // Sets the image height from its measured width to keep the aspect ratio
        @Override
        public final void run()
        {
          ImageView onboardImage = secondBinding.onboardImage;
          Intrinsics.checkNotNullExpressionValue(onboardImage, "b.onboardImage");
          int width = onboardImage.getWidth();
          onboardImage = secondBinding.onboardImage;
          Intrinsics.checkNotNullExpressionValue(onboardImage, "b.onboardImage");
          ViewGroup.LayoutParams layoutParams = onboardImage.getLayoutParams();
          // Same ratio as the first page: a 1000 px width gives 699 px.
          layoutParams.height = ((int)(0.6992014F * width));
          secondBinding.onboardImage.requestLayout();
        }
      });
      TextView secondTitle = secondBinding.title;
      Intrinsics.checkNotNullExpressionValue(secondTitle, "b.title");
      secondTitle.setText(LanguageUtilsKt.localize("welcomeFlow_tutorial_secondItemTitle"));
      TextView secondDescription = secondBinding.description;
      Intrinsics.checkNotNullExpressionValue(secondDescription, "b.description");
      secondDescription.setText(LanguageUtilsKt.localize("welcomeFlow_tutorial_secondItemText"));
      Intrinsics.checkNotNullExpressionValue(secondBinding, "b");
      container.addView(secondBinding.getRoot());
      View secondRoot = secondBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(secondRoot, "b.root");
      return secondRoot;
    case 2: 
      // The third page is reached only when getCount returns 3.
      final PageTutorial3Binding thirdBinding = DataBindingUtil.inflate(this.activity.getLayoutInflater(), R.layout.page_tutorial_3, container, false);
      thirdBinding.onboardImage.post(new Runnable()
      {
        // Sets the image height from its measured width to keep the aspect ratio
        @Override
        public final void run()
        {
          ImageView onboardImage = thirdBinding.onboardImage;
          Intrinsics.checkNotNullExpressionValue(onboardImage, "b.onboardImage");
          int width = onboardImage.getWidth();
          onboardImage = thirdBinding.onboardImage;
          Intrinsics.checkNotNullExpressionValue(onboardImage, "b.onboardImage");
          ViewGroup.LayoutParams layoutParams = onboardImage.getLayoutParams();
          // The third page uses a slightly smaller ratio: a 1000 px width gives (int)(696.53946) =
          // 696 px.
          layoutParams.height = ((int)(0.69653946F * width));
          thirdBinding.onboardImage.requestLayout();
        }
      });
      TextView thirdTitle = thirdBinding.title;
      Intrinsics.checkNotNullExpressionValue(thirdTitle, "b.title");
      thirdTitle.setText(LanguageUtilsKt.localize("welcomeFlow_tutorial_thirdItemTitle"));
      TextView thirdDescription = thirdBinding.description;
      Intrinsics.checkNotNullExpressionValue(thirdDescription, "b.description");
      thirdDescription.setText(LanguageUtilsKt.localize("welcomeFlow_tutorial_thirdItemText"));
      Intrinsics.checkNotNullExpressionValue(thirdBinding, "b");
      container.addView(thirdBinding.getRoot());
      View thirdRoot = thirdBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(thirdRoot, "b.root");
      return thirdRoot;
    }
  }
  
  @Override
  public boolean isViewFromObject(@NotNull View view, @NotNull Object obj)
  {
    if (view == null) {
      Intrinsics.checkNotNullParameter(view, "p0");
    }
    if (obj == null) {
      Intrinsics.checkNotNullParameter(obj, "p1");
    }
    // Works because instantiateItem returns the page root itself as the key, so a view matches
    // only the object created for it.
    return Intrinsics.areEqual(view, obj);
  }
}
