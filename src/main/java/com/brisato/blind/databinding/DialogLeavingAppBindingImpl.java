/*
 * Builds the leaving-app dialog binding by scanning the inflated tree once into six slots, one for
 * the root and one for each of five ids, and passing the identified views to the parent. The
 * layout has no variables, so its binding state is one dirty bit guarded by this object's lock.
 * invalidateAll sets the bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class DialogLeavingAppBindingImpl extends DialogLeavingAppBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 5 in the order the table is filled, and slot 0 is reserved for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_dialog_title, 1);
        sViewsWithIds.put(R.id.dialog_cancel_action, 2);
        sViewsWithIds.put(R.id.dialog_cancel_name, 3);
        sViewsWithIds.put(R.id.dialog_continue_action, 4);
        sViewsWithIds.put(R.id.dialog_continue_name, 5);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public DialogLeavingAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogLeavingAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order matches the parent's parameters except for the title: the cancel and
        // continue pairs are slots 2 to 5 and go first, and the title in slot 1 goes last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (com.mati.fontview.FontTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.mati.fontview.FontTextView) bindings[5]
            , (com.mati.fontview.FontTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding against the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All access to mDirtyFlags goes through this lock.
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
        // No variable ids exist in this layout, yet every call returns true and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, executing bindings only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
