/*
 * Builds the listening dialog binding from one pass over the tree into three slots: the root in
 * slot 0, then the container and the title. The root is kept in its own field here, and the two
 * other views go to the parent. No variables are bound, so the rebind cycle is a single dirty bit
 * that is set by invalidateAll and cleared by executeBindings under this object's lock.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class DialogListeningBindingImpl extends DialogListeningBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The container maps to slot 1 and the title to slot 2; slot 0 holds the root, so mapBindings
     * gets a size of 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_container, 1);
        sViewsWithIds.put(R.id.share_dialog_title, 2);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public DialogListeningBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogListeningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the parent's parameter order, so bindings[1] and bindings[2] go
        // through unchanged.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.mati.fontview.FontTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding against the root so it can be looked up from the view.
        setRootTag(root);
        // Leaves one rebind pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock.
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
        // Any id is accepted and nothing is stored, because the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the only work here, and hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
