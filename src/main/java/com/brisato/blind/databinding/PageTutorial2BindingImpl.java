/*
 * Concrete binding for page_tutorial_2. Its constructor gathers the root RelativeLayout and three
 * id'd views through one mapBindings call and passes the id'd ones to the base class. There are no
 * variables, so the binding lifecycle reduces to one dirty bit. invalidateAll raises it and asks
 * for a rebind, and executeBindings lowers it without touching any view.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;

public class PageTutorial2BindingImpl extends PageTutorial2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so onboard_image, title and description take 1 to 3 and
        // the array size is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onboard_image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public PageTutorial2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PageTutorial2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // description comes from slot 3, onboardImage from 1 and title from 2, in the base
        // parameter order.
        super(bindingComponent, root, 0
            , (com.mati.fontview.FontTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.mati.fontview.FontTextView) bindings[2]
            );
        // Kept here because the base class exposes no field for the root container.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 1 and queues the first, empty bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id while assigning nothing, as no variable fields exist.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
