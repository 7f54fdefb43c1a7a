/*
 * Binds item_waypoint_add, whose root LinearLayout container holds three views with ids, none of
 * them driven by expressions. The constructor maps the four views into the bindings array, clears
 * the root's tag, attaches this binding and requests a rebind through invalidateAll. That rebind
 * sets flag 0x1, and executeBindings clears it, so hasPendingBindings is true only between the two
 * steps.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class ItemWaypointAddBindingImpl extends ItemWaypointAddBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take indexes 1 to 3, because index 0 belongs to the root LinearLayout, which is
        // passed on as container.
        sViewsWithIds.put(R.id.add_waypoint_container, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.place_from_favorite_action, 3);
    }

    public ItemWaypointAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four entries: the root plus three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemWaypointAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, since no variables are bound.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (FontTextView) bindings[2]
            , (RelativeLayout) bindings[3]
            );
        // container is the root, so its inflation tag is cleared before setRootTag runs.
        this.container.setTag(null);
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
            // Nothing is observed, so no field change is ever handled.
            return false;
    }




    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
