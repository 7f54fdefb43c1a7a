/*
 * Wires a FavoritesViewModel to the favorites screen, where the only bound value is the back
 * button's click listener. The constructor maps six view slots, clears two view tags and calls
 * invalidateAll, so the first executeBindings pass sets the listener even before a model arrives.
 * setVm and invalidateAll raise bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings snapshots and clears those bits, then points toolbarBack at a reused
 * OnClickListenerImpl wrapping the current model, or at null when there is none.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mati.fontview.FontTextView;
import com.brisato.blind.BR;
import com.brisato.blind.R;
import com.brisato.blind.view.favorites.FavoritesViewModel;

import androidx.databinding.DataBindingComponent;

public class ActivityFavoritesBindingImpl extends ActivityFavoritesBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six slots, 0 to 5: slots 2 to 5 come from these ids, slot 0 is the root and slot 1 is
     * toolbarBack, which this table does not list.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_left_control, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.favorites_recyclerview, 5);
    }
    // views
    public final RelativeLayout mboundView0;
    // variables
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public ActivityFavoritesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (FontTextView) bindings[4]
            );
        // Tags of the root and toolbarBack are cleared, then setRootTag marks the root with this
        // binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 replaces pending bits, and mask 0x3 in
                // executeBindings still covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setVm.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 1 is vm
        if (BR.vm == variableId) {
            setVm((FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(FavoritesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; notifyPropertyChanged then reports BR.vm to
            // callbacks registered on this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0 and nothing is registered, so there is never a field change to
        // report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock, so a setVm arriving mid-pass raises bits for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoritesViewModel vm = mVm;
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 is vm bit 0x1 or invalidate bit 0x2; with vm null the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setVm(null) raises 0x1, 0x1 & 0x3 is non-zero, and null is passed here,
            // removing any click handler from toolbarBack.
            this.toolbarBack.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        public FavoritesViewModel value;
        /**
         * Reused across passes; returns null for a null model so no listener is attached.
         */
        public OnClickListenerImpl setValue(FavoritesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
