/*
 * Binds the page_tutorial_2 layout, exposing title, description and onboardImage as typed final
 * fields. The static inflate and bind methods create a binding from a LayoutInflater or from a
 * view already inflated from that layout. Variants without a component pass the default
 * DataBindingUtil component to the deprecated variants. Those call ViewDataBinding with
 * R.layout.page_tutorial_2, which builds the subclass that assigns the fields.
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

public abstract class PageTutorial2Binding extends ViewDataBinding {
  @NonNull
  public final FontTextView description;

  @NonNull
  public final ImageView onboardImage;

  @NonNull
  public final FontTextView title;

  /**
   * Fields come in alphabetical order. The subclass casts slot 3, slot 1 and slot 2 into these
   * three parameters, so reordering here requires matching changes there.
   */
  public PageTutorial2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView description, ImageView onboardImage, FontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.onboardImage = onboardImage;
    this.title = title;
  }

  @NonNull
  public static PageTutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the page to root only if attachToRoot is true; either way root, if given, shapes the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageTutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageTutorial2Binding>inflateInternal(inflater, R.layout.page_tutorial_2, root, attachToRoot, component);
  }

  @NonNull
  public static PageTutorial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageTutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<PageTutorial2Binding>inflateInternal(inflater, R.layout.page_tutorial_2, null, false, component);
  }

  public static PageTutorial2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageTutorial2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tied to view when there is one, so this can be called again on
    // the same view.
    return (PageTutorial2Binding)bind(component, view, R.layout.page_tutorial_2);
  }
}
