/*
 * Concrete binding for the share-route dialog. One pass over the view tree fills eight slots, and
 * the seven identified views go to the parent class. Only a pending-rebind flag is kept. Nothing
 * in the layout is bound to data, so executing bindings only resets the flag.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class DialogShareRouteBindingImpl extends DialogShareRouteBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots are numbered in registration order, with the title at 1 and slot 0 reserved for the
   * root, which is why mapBindings is asked for 8 slots.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.share_dialog_title, 1);
    sViewsWithIds.put(R.id.option_one_action, 2);
    sViewsWithIds.put(R.id.option_one_action_name, 3);
    sViewsWithIds.put(R.id.option_two_action, 4);
    sViewsWithIds.put(R.id.option_two_action_name, 5);
    sViewsWithIds.put(R.id.option_three_action, 6);
    sViewsWithIds.put(R.id.option_three_action_name, 7);
  }
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public DialogShareRouteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public DialogShareRouteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical parameters, so slots are passed out of order:
    // option one uses 2 and 3, option three uses 6 and 7, option two uses 4 and 5, and the title
    // comes last at 1.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (com.mati.fontview.FontTextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        , (com.mati.fontview.FontTextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.mati.fontview.FontTextView) bindings[5]
        , (com.mati.fontview.FontTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The field initializer has already run when the constructor calls this, so the all-ones start
    // value becomes 1 and a rebind is requested.
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
