/*
 * Holds typed references to four containers, the language list and two text views of the
 * fragment_lang_select layout, together with the LanguageSelectViewModel bound to it. Instances
 * come from inflating that layout or from wrapping a view already inflated from it, always through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_lang_select. The
 * model is read with getVm and set through setVm, which subclasses implement.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.langselect.LanguageSelectViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentLangSelectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout langSelectContainer;

  @NonNull
  public final RelativeLayout languageAcceptContainer;

  @NonNull
  public final FontTextView languageAcceptName;

  @NonNull
  public final RelativeLayout languageListContainer;

  @NonNull
  public final RelativeLayout languageListOverlayContainer;

  @NonNull
  public final RecyclerView languageListRecyclerview;

  @NonNull
  public final FontTextView selectLanguageName;

  /**
   * Backing field for the layout's vm variable. It stays null until an implementation of setVm
   * stores a model in it.
   */
  public LanguageSelectViewModel mVm;

  /**
   * Seven views arrive in alphabetical field-name order, so a subclass passing them positionally
   * must match that order. _localFieldCount goes to ViewDataBinding as the count of observable
   * fields to track.
   */
  public FragmentLangSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout langSelectContainer, RelativeLayout languageAcceptContainer,
      FontTextView languageAcceptName, RelativeLayout languageListContainer,
      RelativeLayout languageListOverlayContainer, RecyclerView languageListRecyclerview,
      FontTextView selectLanguageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.langSelectContainer = langSelectContainer;
    this.languageAcceptContainer = languageAcceptContainer;
    this.languageAcceptName = languageAcceptName;
    this.languageListContainer = languageListContainer;
    this.languageListOverlayContainer = languageListOverlayContainer;
    this.languageListRecyclerview = languageListRecyclerview;
    this.selectLanguageName = selectLanguageName;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the binding component, so all three short overloads share one default component.
   */
  @NonNull
  public static FragmentLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentLangSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_lang_select instead of creating new views.
   */
  @NonNull
  public static FragmentLangSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads that take a component. Every shorter overload ends up here, passing DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLangSelectBinding>inflateInternal(inflater, R.layout.fragment_lang_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLangSelectBinding>inflateInternal(inflater, R.layout.fragment_lang_select, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLangSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding selected by the layout
    // id.
    return (FragmentLangSelectBinding)bind(component, view, R.layout.fragment_lang_select);
  }

  @Nullable
  public LanguageSelectViewModel getVm() {
    return mVm;
  }

  /**
   * getVm reflects only what an implementation writes into mVm.
   */
  public abstract void setVm(@Nullable LanguageSelectViewModel vm);
}
