/*
 * Concrete binding for the two-button dialog. It locates the root and five identified views in one
 * pass, passes the five to the parent, and keeps only a pending-rebind flag. The layout binds no
 * variables, so executing bindings just resets that flag.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class DialogMessageWithButtonsBindingImpl extends DialogMessageWithButtonsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots follow id registration, with slot 0 for the root; 5 ids plus the root give the 6 slots
   * requested from mapBindings.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dialog_title, 1);
    sViewsWithIds.put(R.id.positive_action, 2);
    sViewsWithIds.put(R.id.positive_action_name, 3);
    sViewsWithIds.put(R.id.negative_action, 4);
    sViewsWithIds.put(R.id.negative_action_name, 5);
  }
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public DialogMessageWithButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public DialogMessageWithButtonsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical parameters, not the slot order. The negative
    // button sits in slots 4 and 5 but is passed before the positive button in slots 2 and 3.
    super(bindingComponent, root, 0
        , (com.mati.fontview.FontTextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.mati.fontview.FontTextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.mati.fontview.FontTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // By the time the constructor calls this, the field initializer has run, so the all-ones
        // start value becomes 1 and a rebind is queued.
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
