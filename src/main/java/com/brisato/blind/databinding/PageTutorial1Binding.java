/*
 * Binds the page_tutorial_1 layout, exposing its title, description and image as typed fields. The
 * static inflate and bind methods turn a LayoutInflater or an existing view into a binding
 * instance. The short overloads feed DataBindingUtil's default component into the deprecated
 * component-taking ones. Those call ViewDataBinding with R.layout.page_tutorial_1, which creates
 * the subclass that fills the fields.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;

public abstract class PageTutorial1Binding extends ViewDataBinding {
  @NonNull
  public final FontTextView description;

  @NonNull
  public final ImageView onboardImage;

  @NonNull
  public final FontTextView title;

  /**
   * The parameter order description, onboardImage, title is alphabetical; a subclass must cast its
   * mapped views in this order or the two text views trade places.
   */
  public PageTutorial1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView description, ImageView onboardImage, FontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.onboardImage = onboardImage;
    this.title = title;
  }

  @NonNull
  public static PageTutorial1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated page is added to root immediately; otherwise root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageTutorial1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageTutorial1Binding>inflateInternal(inflater, R.layout.page_tutorial_1, root, attachToRoot, component);
  }

  @NonNull
  public static PageTutorial1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageTutorial1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached page with no parent, which a pager or container must add itself.
    return ViewDataBinding.<PageTutorial1Binding>inflateInternal(inflater, R.layout.page_tutorial_1, null, false, component);
  }

  public static PageTutorial1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageTutorial1Binding bind(@NonNull View view, @Nullable Object component) {
    // Reuses whatever binding is already associated with view when one exists, so repeated calls
    // need not inflate again.
    return (PageTutorial1Binding)bind(component, view, R.layout.page_tutorial_1);
  }
}
