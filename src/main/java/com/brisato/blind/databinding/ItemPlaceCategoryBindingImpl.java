/*
 * Concrete binding for item_place_category that writes a PlaceCategoryViewModel's title into the
 * name text and sends root clicks to the model. Local field 0 watches the title ObservableField
 * and field 1 watches the model, with dirty bits 0x1 and 0x2; invalidateAll uses 0x4. setVm and
 * change notices only set bits and request a rebind. executeBindings later takes the bits,
 * re-reads the title and the listener where their masks match, and writes the views.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.BR;
import com.brisato.blind.R;
import com.brisato.blind.view.aroundme.PlaceCategoryViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

public class ItemPlaceCategoryBindingImpl extends ItemPlaceCategoryBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Id-only views: the icon at slot 2 and the arrow at slot 3. Slot 0 holds the root and slot 1
    // the name text, which gets the title.
    sViewsWithIds.put(R.id.place_category_item_image_view, 2);
    sViewsWithIds.put(R.id.place_category_item_right_arrow, 3);
  }
  // views
  public final RelativeLayout mboundView0;
  // variables
  public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

  public ItemPlaceCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4 , sIncludes, sViewsWithIds));
  }
  public ItemPlaceCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (ImageView) bindings[2]
        , (FontTextView) bindings[1]
        , (ImageView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.placeCategoryItemNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is inside both masks used in executeBindings (0x6 and 0x7), so every view is
        // rewritten.
        mDirtyFlags = 0x4L;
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
      setVm((PlaceCategoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(PlaceCategoryViewModel Vm) {
    // Registered as field 1, so a whole-object notice from the model reaches onChangeVm and sets
    // 0x2.
    updateRegistration(1, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is filled by updateRegistration(0, vmTitle) in executeBindings, which is what
        // makes this cast hold.
        return onChangeVmTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeVm((PlaceCategoryViewModel) object, fieldId);
    }
    return false;
  }

  // field id 0 means every property changed
  private boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
    // Only the whole-field notice marks the title dirty; other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVm(PlaceCategoryViewModel Vm, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the bits out under the lock lets notices that arrive mid-pass set bits for another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    ObservableField<String> vmTitle = null;
    java.lang.String vmTitleGet = null;
    PlaceCategoryViewModel vm = mVm;
    android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x7L) != 0) {




      // Example: a title set() leaves only 0x1 set. 0x1 & 0x6 is 0, so the listener is kept, while
      // 0x1 & 0x7 is 1, so the title is re-read and written.
      if ((dirtyFlags & 0x6L) != 0) {
          // read vm::onClick
        if (vm != null) {
          if (mVmOnClickAndroidViewViewOnClickListener == null) {
            mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
          }
          vmOnClickAndroidViewViewOnClickListener = mVmOnClickAndroidViewViewOnClickListener.setValue(vm);
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {


        if (vm != null) {
          // read vm.title
          vmTitle = vm.getTitle();
        }
        // Moves the slot 0 watch onto the title field of the current model, null included, so
        // later set() calls on that field raise bit 0x1.
        updateRegistration(0, vmTitle);


        if (vmTitle != null) {
          // read vm.title's value
          vmTitleGet = vmTitle.get();
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // With a null model this passes null and removes the root's click handler.
      this.mboundView0.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.placeCategoryItemNameText, vmTitleGet);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public PlaceCategoryViewModel value;
    public OnClickListenerImpl setValue(PlaceCategoryViewModel value) {
      this.value = value;
      // Returns null for a null model, so the caller can assign the result straight to the root.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
