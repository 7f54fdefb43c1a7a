/*
 * Binds item_settings_list, whose views carry no expressions. It locates the text view, the image
 * view and the root container, then only keeps dirty-flag bookkeeping. invalidateAll sets flag 0x1
 * and requests a rebind, and executeBindings clears the flags, so hasPendingBindings is true only
 * between those two steps.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class ItemSettingsListBindingImpl extends ItemSettingsListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root container takes index 0 of the bindings array, and the two ids take indexes 1
        // and 2.
        sViewsWithIds.put(R.id.list_name, 1);
        sViewsWithIds.put(R.id.list_selected, 2);
    }

    public ItemSettingsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three entries: the root plus two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSettingsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing is observed.
        super(bindingComponent, root, 0
            , (FontTextView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        // Removes the root's inflation tag before setRootTag attaches this binding.
        this.settingsItemContainerAction.setTag(null);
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
            // With no observed fields, no change ever needs handling.
            return false;
    }




    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
