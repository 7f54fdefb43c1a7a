/*
 * Maps the dialog_deeplink views into six slots and keeps the dirty-flag bookkeeping that
 * ViewDataBinding expects, while binding no values: there are no variables and no observed fields.
 * The constructor sets the single flag through invalidateAll, and executeBindings only clears it.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class DialogDeeplinkBindingImpl extends DialogDeeplinkBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 5 come from these ids; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_dialog_title, 1);
        sViewsWithIds.put(R.id.continue_loading_action, 2);
        sViewsWithIds.put(R.id.continue_loading_action_name, 3);
        sViewsWithIds.put(R.id.cancel_loading_action, 4);
        sViewsWithIds.put(R.id.cancel_loading_action_name, 5);
    }
    // views
    public final RelativeLayout mboundView0;

    public DialogDeeplinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogDeeplinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (FontTextView) bindings[5]
            , (RelativeLayout) bindings[2]
            , (FontTextView) bindings[3]
            , (FontTextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // True only between invalidateAll and the next executeBindings, since the latter writes 0
        // and nothing else in this class sets a bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and reports true without storing anything; this class has no variable to
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag; there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
