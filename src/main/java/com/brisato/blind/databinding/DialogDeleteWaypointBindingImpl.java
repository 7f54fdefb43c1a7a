/*
 * Builds the waypoint-deletion dialog binding. It walks the inflated tree once, collects the root
 * and five identified views into an array, and passes them to the parent constructor in the field
 * order the parent expects. The layout binds no variables or expressions, so the rebind cycle
 * tracks a single dirty bit. invalidateAll sets that bit and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class DialogDeleteWaypointBindingImpl extends DialogDeleteWaypointBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * why mapBindings is given a size of 6 for five ids.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_waypoint_delete_title, 1);
        sViewsWithIds.put(R.id.dialog_waypoint_delete_delete_action, 2);
        sViewsWithIds.put(R.id.dialog_waypoint_delete_delete_action_name, 3);
        sViewsWithIds.put(R.id.dialog_waypoint_delete_cancel_action, 4);
        sViewsWithIds.put(R.id.dialog_waypoint_delete_cancel_action_name, 5);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public DialogDeleteWaypointBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings searches the tree under root and returns the views placed in their slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogDeleteWaypointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. The cancel action is in slot
        // 4 and its label in slot 5, so bindings[4] goes first, and the title in slot 1 goes last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (com.mati.fontview.FontTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.mati.fontview.FontTextView) bindings[3]
            , (com.mati.fontview.FontTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings has finished reading the tree.
        this.mboundView0.setTag(null);
        // Stores this binding against the root view so it can be found from that view later.
        setRootTag(root);
        // Starts with one pending rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this lock, which keeps invalidateAll,
        // hasPendingBindings and executeBindings consistent across threads.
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
        // The layout declares no variables, so any id is accepted, nothing is stored, and true is
        // returned.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so no field
        // change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only clears the dirty bit, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
