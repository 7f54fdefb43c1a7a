/*
 * Builds the favourite-saved dialog binding from one mapBindings pass over an array of three
 * slots. Slot 0 is the root, and the other two slots come from the id table. The root goes
 * straight into the parent's dialogRootContainer field, so this class keeps no separate root
 * field. No variables are bound, so the rebind cycle only sets and clears one dirty bit under the
 * object's lock.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class DialogFavouriteSavedBindingImpl extends DialogFavouriteSavedBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two ids take slots 1 and 2, and the root takes slot 0, which gives the array size of 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_container, 1);
        sViewsWithIds.put(R.id.share_dialog_title, 2);
    }

    public DialogFavouriteSavedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogFavouriteSavedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the container, bindings[0] the root and bindings[2] the title, matching
        // the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.mati.fontview.FontTextView) bindings[2]
            );
        // The tag is cleared through the parent field, because that field holds the root.
        this.dialogRootContainer.setTag(null);
        setRootTag(root);
        // Marks one rebind as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is touched only under this lock.
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so every id is accepted without being stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work is clearing the dirty bit, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
