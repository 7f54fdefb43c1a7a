/*
 * Concrete binding for item_pagination that keeps a click listener on the root layout in step with
 * the current PaginationViewModel. setVm and change notices from the model only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes the bits out under the lock and
 * rewrites the listener. Bit 0x1 marks a new or changed model and bit 0x2 is set by invalidateAll,
 * so the mask 0x3 catches either one. The model is watched as local field 0, the only local field
 * declared to the superclass.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.BR;
import com.brisato.blind.R;
import com.brisato.blind.view.placeadapter.PaginationViewModel;

import androidx.databinding.DataBindingComponent;

public class ItemPaginationBindingImpl extends ItemPaginationBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the place_load_more id to slot 1 of the bindings array; slot 0 holds the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.place_load_more, 1);
  }
  // views
  public final RelativeLayout mboundView0;
  // variables
  public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

  public ItemPaginationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 for the RelativeLayout root and 1 for the load-more text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2 , sIncludes, sViewsWithIds));
  }
  public ItemPaginationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FontTextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything pending, so the first executeBindings sets the listener even before any
    // model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x2 on its own matches every mask in executeBindings.
        mDirtyFlags = 0x2L;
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

  // variable id 1 is the "vm" variable
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((PaginationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(PaginationViewModel Vm) {
    // Registers the model as local field 0, so a whole-object notice from it reaches onFieldChange
    // and sets bit 0x1.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((PaginationViewModel) object, fieldId);
    }
    return false;
  }

  // field id 0 means every property changed
  private boolean onChangeVm(PaginationViewModel Vm, int fieldId) {
    // Only whole-object notices mark the model dirty; a notice for a single property returns false
    // and leaves the views unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setVm that arrives during the rest of this
      // method sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Read once, so the whole pass works on one model even if setVm runs at the same time.
    PaginationViewModel vm = mVm;
    android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {




      if ((dirtyFlags & 0x3L) != 0) {
          // read vm::onClick
        if (vm != null) {
          if (mVmOnClickAndroidViewViewOnClickListener == null) {
            mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
          }
          vmOnClickAndroidViewViewOnClickListener = mVmOnClickAndroidViewViewOnClickListener.setValue(vm);
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView0.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public PaginationViewModel value;
    public OnClickListenerImpl setValue(PaginationViewModel value) {
      this.value = value;
      // Returning null for a null model lets the caller clear the root's listener with the same
      // assignment.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Forwards the click, with the clicked view, to the model's onClick.
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
