/*
 * Concrete binding for the add-waypoint fragment that connects the done button's clicks to the
 * bound AddWaypointViewModel. setVm and invalidateAll raise a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under the lock and, if any were set, installs or
 * removes the click listener. One listener object is cached and repointed at each new view model.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;
import com.brisato.blind.view.addwaypoint.AddWaypointViewModel;

import androidx.databinding.DataBindingComponent;

public class FragmentAddWaypointBindingImpl extends FragmentAddWaypointBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only two views are mapped by id. Slot 1, the done button, has no entry here but is still
    // filled by mapBindings because it carries a binding expression. Slot 0 is the root, which
    // gives 4 slots.
    sViewsWithIds.put(R.id.waypoints_recyclerview, 2);
    sViewsWithIds.put(R.id.add_waypoint_done_action_name, 3);
  }
  @NonNull
  public final android.widget.RelativeLayout mboundView0;
  @Nullable
  public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

  public FragmentAddWaypointBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentAddWaypointBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (com.mati.fontview.FontTextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // The tags of the done button and of the root are cleared once the views have been mapped.
    this.addWaypointDoneAction.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone is enough for executeBindings to reapply the listener, because its mask
        // 0x3 covers it.
        mDirtyFlags = 2;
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
    if (BR.vm == variableId) {
      setVm((AddWaypointViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable AddWaypointViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      // Example: setVm(null) sets bit 0x1. The next executeBindings passes the 0x3 test, finds vm
      // null and removes the button's click listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so flags raised while binding schedule
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;
    AddWaypointViewModel vm = mVm;

    if ((dirtyFlags & 0x3L) != 0) {
        if (vm != null) {
          // reuse the cached listener, creating it on first use
          if (mVmOnClickAndroidViewViewOnClickListener == null) {
            mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
          }
          vmOnClickAndroidViewViewOnClickListener = mVmOnClickAndroidViewViewOnClickListener.setValue(vm);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.addWaypointDoneAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public AddWaypointViewModel value;
    public OnClickListenerImpl setValue(AddWaypointViewModel value) {
      this.value = value;
      // Returns null for a null model, so the caller clears the click listener rather than
      // installing one with nothing to forward to.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }
  // dirty flag: 0x1 vm changed, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
