/*
 * Binds the taxi services layout without any expressions. It finds the placeholder, title and list
 * views by id, clears the root's tag and keeps a model reference for getVm. No observable is
 * registered, and setVm neither sets a mask bit nor requests a rebind, so executeBindings only
 * clears the pending flags and changes no view.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;
import com.brisato.blind.view.taxiservice.TaxiServiceViewModel;

import androidx.databinding.DataBindingComponent;

public class FragmentTaxiServicesBindingImpl extends FragmentTaxiServicesBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three views are found by id and placed in slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholder, 1);
        sViewsWithIds.put(R.id.taxi_service_detail_name, 2);
        sViewsWithIds.put(R.id.taxi_recyclerview, 3);
    }
    // views
    public final RelativeLayout mboundView0;

    public FragmentTaxiServicesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentTaxiServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, which matches onFieldChange reporting no change for
        // any id.
        super(bindingComponent, root, 0
            , (com.mati.fontview.FontTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.mati.fontview.FontTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x2 keeps hasPendingBindings true until the first executeBindings pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((TaxiServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(TaxiServiceViewModel Vm) {
        // Only stores the model. No dirty bit is set, no notifyPropertyChanged is sent and no
        // rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; it ends the pending state that invalidateAll
            // set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
