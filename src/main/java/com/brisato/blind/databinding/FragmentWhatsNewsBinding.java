/*
 * Declares the typed binding for the fragment_whats_news layout, with final references to the
 * image, the continue-action container and three FontTextView labels, plus the mVm slot that the
 * concrete subclass fills through setVm. The static inflate overloads create the view tree and the
 * binding together, and bind attaches a binding to a view that is already inflated. The overloads
 * with no component argument pass DataBindingUtil's default component on to the deprecated
 * overloads, which do the work through ViewDataBinding.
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
import com.brisato.blind.view.whatsnews.WhatsNewsViewModel;

public abstract class FragmentWhatsNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView onboardImage;

  @NonNull
  public final RelativeLayout whatsNewContinueAction;

  @NonNull
  public final FontTextView whatsNewContinueActionName;

  @NonNull
  public final FontTextView whatsNewDescriptionName;

  @NonNull
  public final FontTextView whatsNewTitleName;

  /**
   * Only the subclass's setVm writes this, and executeBindings reads it when applying the click
   * handler.
   */
  public WhatsNewsViewModel mVm;

  /**
   * Subclasses pass the views already cast from the mapped binding array, along with their own
   * count of observed local fields.
   */
  public FragmentWhatsNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView onboardImage, RelativeLayout whatsNewContinueAction,
      FontTextView whatsNewContinueActionName, FontTextView whatsNewDescriptionName,
      FontTextView whatsNewTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardImage = onboardImage;
    this.whatsNewContinueAction = whatsNewContinueAction;
    this.whatsNewContinueActionName = whatsNewContinueActionName;
    this.whatsNewDescriptionName = whatsNewDescriptionName;
    this.whatsNewTitleName = whatsNewTitleName;
  }

  /**
   * Implemented by the subclass so that storing the vm also marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable WhatsNewsViewModel vm);

  @Nullable
  public WhatsNewsViewModel getVm() {
    // Returns the vm as last set, which the views may not show yet if a rebind is still pending.
    return mVm;
  }

  @NonNull
  public static FragmentWhatsNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWhatsNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new root is added to root or only uses it for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhatsNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates fragment_whats_news and returns the binding created for that
    // layout.
    return ViewDataBinding.<FragmentWhatsNewsBinding>inflateInternal(inflater, R.layout.fragment_whats_news, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWhatsNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload, but with no parent and no attaching.
    return ViewDataBinding.<FragmentWhatsNewsBinding>inflateInternal(inflater, R.layout.fragment_whats_news, null, false, component);
  }

  public static FragmentWhatsNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWhatsNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_whats_news, since the binding is looked
    // up by that layout id.
    return (FragmentWhatsNewsBinding)bind(component, view, R.layout.fragment_whats_news);
  }
}
