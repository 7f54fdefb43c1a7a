/*
 * Concrete binding for map_marker_instruction_windows that resolves the five views with a single
 * mapBindings pass and passes them to the base constructor. The layout declares no variables, so
 * dirty tracking is one bit. The constructor sets it through invalidateAll, and executeBindings
 * clears it without updating views. onFieldChange never asks for a rebind because there are no
 * observed fields.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.R;

public class MapMarkerInstructionWindowsBindingImpl extends MapMarkerInstructionWindowsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order differs from the base constructor order: shadow_bottom_holder takes 2 and
        // info_content 3, with slot 0 the root. A size of 5 therefore covers every view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_bg, 1);
        sViewsWithIds.put(R.id.shadow_bottom_holder, 2);
        sViewsWithIds.put(R.id.info_content, 3);
        sViewsWithIds.put(R.id.name, 4);
    }

    public MapMarkerInstructionWindowsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MapMarkerInstructionWindowsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced against the map above: infoBg from 1, infoContent from 3, infoWindowContainer
        // from root slot 0, name from 4 and shadowBottomHolder from 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.mati.fontview.FontTextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // The root's tag has served its purpose once mapBindings has found it, so it is cleared
        // here before setRootTag stores this binding on the root.
        this.infoWindowContainer.setTag(null);
        setRootTag(root);
        // Must come after the fields are set, because it schedules a rebind that acts on this
        // fully built object.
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
            // Accepts any variable id and keeps nothing, as there is no variable field to assign.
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
