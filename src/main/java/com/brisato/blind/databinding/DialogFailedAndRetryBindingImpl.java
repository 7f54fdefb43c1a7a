/*
 * Builds the load-failure dialog binding by collecting the root and five identified views in one
 * pass over the tree, then handing them to the parent constructor. The layout has no variables, so
 * binding state is a single dirty bit behind this object's lock. The constructor sets that bit
 * through invalidateAll and requests a rebind. executeBindings clears the bit, and
 * hasPendingBindings reads it.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class DialogFailedAndRetryBindingImpl extends DialogFailedAndRetryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 belong to the identified views, and slot 0 to the root, giving an array size of
     * 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_dialog_title, 1);
        sViewsWithIds.put(R.id.retry_loading_action, 2);
        sViewsWithIds.put(R.id.retry_loading_action_name, 3);
        sViewsWithIds.put(R.id.cancel_loading_action, 4);
        sViewsWithIds.put(R.id.cancel_loading_action_name, 5);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public DialogFailedAndRetryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogFailedAndRetryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the title is in slot 1 but is the parent's third field, so bindings[1] is
        // the third argument; the cancel pair in slots 4 and 5 comes first.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (com.mati.fontview.FontTextView) bindings[5]
            , (com.mati.fontview.FontTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.mati.fontview.FontTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that one rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent access from invalidateAll,
        // hasPendingBindings and executeBindings.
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
        // The method returns true for every id even though no variable exists to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running bindings only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
