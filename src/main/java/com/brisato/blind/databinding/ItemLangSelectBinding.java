/*
 * Declares the typed binding for one row of the item_lang_select layout: a clickable
 * RelativeLayout container, a FontTextView holding the language name, and an ImageView marking the
 * selected language, plus the LanguageViewModel slot mVm. The static inflate overloads create a
 * row, and bind wraps a row view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated forms, which call into ViewDataBinding.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.langselect.LanguageViewModel;

/**
 * The three view fields are final and non-null once the subclass constructor has run.
 */
public abstract class ItemLangSelectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout langContainer;

  @NonNull
  public final FontTextView langName;

  @NonNull
  public final ImageView selectedLanguage;

  /**
   * Set only through the subclass's setVm, which also subscribes to the vm's changes.
   */
  public LanguageViewModel mVm;

  /**
   * The subclass passes 1 as the local field count, for observing the vm itself.
   */
  public ItemLangSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout langContainer, FontTextView langName, ImageView selectedLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.langContainer = langContainer;
    this.langName = langName;
    this.selectedLanguage = selectedLanguage;
  }

  /**
   * Implementations register on the vm and mark it dirty so the name, selection marker and click
   * handler are refreshed.
   */
  public abstract void setVm(@Nullable LanguageViewModel vm);

  @Nullable
  public LanguageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemLangSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row with no parent; an adapter would usually call the parent-taking overload
    // instead.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives correct layout params without adding the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_lang_select and returns its binding.
    return ViewDataBinding.<ItemLangSelectBinding>inflateInternal(inflater, R.layout.item_lang_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless and unattached; otherwise the same as the overload above.
    return ViewDataBinding.<ItemLangSelectBinding>inflateInternal(inflater, R.layout.item_lang_select, null, false, component);
  }

  public static ItemLangSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLangSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views of the item_lang_select layout, the id used for the lookup.
    return (ItemLangSelectBinding)bind(component, view, R.layout.item_lang_select);
  }
}
