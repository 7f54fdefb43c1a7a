/*
 * Concrete binding for the single-button dialog. One pass over the view tree finds the root and
 * three identified views, and the three go to the parent class. The only state kept is whether a
 * rebind is pending. The layout has no variables or expressions, so executing bindings only clears
 * that flag.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class DialogMessageWithButtonBindingImpl extends DialogMessageWithButtonBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each view id maps to a slot in the bindings array. Slot 0 holds the root, so mapBindings is
   * asked for 4 slots for these 3 ids.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dialog_title, 1);
    sViewsWithIds.put(R.id.positive_action, 2);
    sViewsWithIds.put(R.id.positive_action_name, 3);
  }
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public DialogMessageWithButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DialogMessageWithButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.mati.fontview.FontTextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.mati.fontview.FontTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field initializer has already run by the time the constructor calls this, so the
        // all-ones start value becomes 1 and a rebind is queued.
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
