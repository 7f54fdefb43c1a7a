/*
 * Binds item_waypoint with no expressions. The root RelativeLayout becomes addWaypointContainer at
 * index 0, and the text view with id name takes index 1. After the root's tag is cleared and this
 * binding is attached, invalidateAll sets flag 0x1, and executeBindings later resets it to zero.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class ItemWaypointBindingImpl extends ItemWaypointBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 for the text view; index 0 is reserved for the root.
        sViewsWithIds.put(R.id.name, 1);
    }

    public ItemWaypointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two entries: the root and one view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemWaypointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since no variables exist.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (FontTextView) bindings[1]
            );
        // addWaypointContainer is the root here, so its inflation tag is cleared before
        // setRootTag.
        this.addWaypointContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single full-rebind flag.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observed fields means no change events to handle.
            return false;
    }




    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass does nothing but reset the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
