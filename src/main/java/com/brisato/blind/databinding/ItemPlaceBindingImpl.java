/*
 * Concrete binding for item_place that shows a PlaceItemViewModel's name, address and distance and
 * forwards clicks on the root to the model. It watches four local fields: 0 for distance, 1 for
 * address, 2 for the model and 3 for name. Each one raises its own dirty bit (0x1, 0x2, 0x4, 0x8),
 * and invalidateAll uses 0x10. setVm and change notices only set bits and request a rebind.
 * executeBindings takes the bits, re-reads only the fields whose mask matches, re-registers on the
 * current ObservableField objects and then writes the views.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.BR;
import com.brisato.blind.R;
import com.brisato.blind.view.aroundme.PlaceItemViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

public class ItemPlaceBindingImpl extends ItemPlaceBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views that have an id but receive no bound value: the container at slot 4 and the arrow at
    // slot 5. Slots 0 to 3 hold the root and the name, address and distance views, which do
    // receive values.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.place_item_container, 4);
    sViewsWithIds.put(R.id.place_item_right_arrow, 5);
  }
  // views
  public final RelativeLayout mboundView0;
  // variables
  public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

  public ItemPlaceBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots in all, one for each view that the base class or this class keeps.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6 , sIncludes, sViewsWithIds));
  }
  public ItemPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of local fields this class observes, matching the cases in onFieldChange.
    super(bindingComponent, root, 4
        , (FontTextView) bindings[2]
        , (LinearLayout) bindings[4]
        , (FontTextView) bindings[3]
        , (FontTextView) bindings[1]
        , (ImageView) bindings[5]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.placeItemAddressTextView.setTag(null);
    this.placeItemDistanceTextView.setTag(null);
    this.placeItemNameTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask in executeBindings, so this bit alone forces every view to be
        // rewritten.
        mDirtyFlags = 0x10L;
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
      setVm((PlaceItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(PlaceItemViewModel Vm) {
    // Watches the model as field 2, so a whole-object notice from it sets bit 0x4 through
    // onChangeVm.
    updateRegistration(2, Vm);
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x4 is in all four masks, so a new model re-reads the listener and all three text
      // fields.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is registered with the distance field in executeBindings, which is what makes
        // this cast hold.
        return onChangeVmDistance((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeVmAddress((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeVm((PlaceItemViewModel) object, fieldId);
      case 3 :
        return onChangeVmName((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  // field id 0 means every property changed
  private boolean onChangeVmDistance(ObservableField<String> VmDistance, int fieldId) {
    // Only the whole-field notice, which ObservableField.set raises, marks the distance text
    // dirty.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmAddress(ObservableField<String> VmAddress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVm(PlaceItemViewModel Vm, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmName(ObservableField<String> VmName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means that notices arriving while views are
      // written set new bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    ObservableField<String> vmDistance = null;
    java.lang.String vmDistanceGet = null;
    ObservableField<String> vmName = null;
    ObservableField<String> vmAddress = null;
    java.lang.String vmAddressGet = null;
    java.lang.String vmNameGet = null;
    PlaceItemViewModel vm = mVm;
    android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;

    // 0x1f is the union of all five bits, so the reads run whenever anything is pending.
    if ((dirtyFlags & 0x1fL) != 0) {




      // Example: a distance notice leaves only 0x1 set. 0x1 & 0x14 is 0, so the listener is left
      // as is, while 0x1 & 0x15 is 1, so only distance is read and written.
      if ((dirtyFlags & 0x14L) != 0) {
          // read vm::onClick
        if (vm != null) {
          if (mVmOnClickAndroidViewViewOnClickListener == null) {
            mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
          }
          vmOnClickAndroidViewViewOnClickListener = mVmOnClickAndroidViewViewOnClickListener.setValue(vm);
        }
      }
      if ((dirtyFlags & 0x15L) != 0) {


        if (vm != null) {
          // read vm.distance
          vmDistance = vm.getDistance();
        }
        // Called even when vmDistance is null, so the watch on slot 0 moves to whatever field the
        // current model returns.
        updateRegistration(0, vmDistance);


        if (vmDistance != null) {
          // read vm.distance's value
          vmDistanceGet = vmDistance.get();
        }
      }
      if ((dirtyFlags & 0x16L) != 0) {


        if (vm != null) {
          // read vm.address
          vmAddress = vm.getAddress();
        }
        // Same pattern as distance, on slot 1 with bit 0x2.
        updateRegistration(1, vmAddress);


        if (vmAddress != null) {
          // read vm.address's value
          vmAddressGet = vmAddress.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {


        if (vm != null) {
          // read vm.name
          vmName = vm.getName();
        }
        updateRegistration(3, vmName);


        if (vmName != null) {
          // read vm.name's value
          vmNameGet = vmName.get();
        }
      }
    }
    if ((dirtyFlags & 0x14L) != 0) {

      // A null model leaves the local listener null, which clears the root's click handler.
      this.mboundView0.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x16L) != 0) {

      // A null model or field leaves vmAddressGet null, and that null is passed to the adapter as
      // is.
      TextViewBindingAdapter.setText(this.placeItemAddressTextView, vmAddressGet);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      TextViewBindingAdapter.setText(this.placeItemDistanceTextView, vmDistanceGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      TextViewBindingAdapter.setText(this.placeItemNameTextView, vmNameGet);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public PlaceItemViewModel value;
    public OnClickListenerImpl setValue(PlaceItemViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Passes the clicked root view on to the model.
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
