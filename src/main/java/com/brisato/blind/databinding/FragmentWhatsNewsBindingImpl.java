/*
 * Binds the "what's new" screen to a WhatsNewsViewModel, and its one expression routes clicks on
 * the whatsNewContinueAction container to the vm's onClick. The image and the three text labels
 * are found by id only and get no expressions. Changes flow from setVm or invalidateAll into
 * mDirtyFlags, then requestRebind, then executeBindings. That last method takes the flags
 * atomically and sets or clears the container's click listener, using one cached
 * OnClickListenerImpl that it points at the current vm.
 */
package com.brisato.blind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisato.blind.BR;
import com.brisato.blind.R;

/**
 * Fills the views declared in FragmentWhatsNewsBinding and carries the dirty-flag state that
 * drives rebinding.
 */
public class FragmentWhatsNewsBindingImpl extends FragmentWhatsNewsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-only views take slots 2 to 5, while slots 0 (root) and 1 (the continue
        // container) are tagged views.
        sViewsWithIds.put(R.id.onboard_image, 2);
        sViewsWithIds.put(R.id.whats_new_title_name, 3);
        sViewsWithIds.put(R.id.whats_new_description_name, 4);
        sViewsWithIds.put(R.id.whats_new_continue_action_name, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public FragmentWhatsNewsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the highest index, 5, used by the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentWhatsNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots to fit the base constructor: container from 1, continue label
        // from 5, description from 4, title from 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.mati.fontview.FontTextView) bindings[5]
            , (com.mati.fontview.FontTextView) bindings[4]
            , (com.mati.fontview.FontTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the two tagged views have their binding tags cleared; the id-only views never had
        // one.
        this.whatsNewContinueAction.setTag(null);
        setRootTag(root);
        // Schedules an initial full pass so the click listener is set even if setVm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it overwrites any earlier bits because
                // everything will be recomputed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writers of mDirtyFlags, so a nonzero value seen here is current.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted, and its cast throws if the object is some other type.
        if (BR.vm == variableId) {
            setVm((com.brisato.blind.view.whatsnews.WhatsNewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brisato.blind.view.whatsnews.WhatsNewsViewModel Vm) {
        // Stored before the flag is set, so a rebind that sees the flag also sees the new vm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Calls the base requestRebind directly, which batches several setVm calls into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a local field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the same lock as the writers, so no flag set meanwhile
            // is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brisato.blind.view.whatsnews.WhatsNewsViewModel vm = mVm;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read (vm::onClick)
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // 0x3 covers both the vm bit and the full-rebind bit; with neither set, the view is
            // left untouched.
            this.whatsNewContinueAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brisato.blind.view.whatsnews.WhatsNewsViewModel value;
        /**
         * The single instance is kept in mVmOnClickAndroidViewViewOnClickListener and re-pointed
         * on each rebind, so no new listener is allocated per pass.
         */
        public OnClickListenerImpl setValue(com.brisato.blind.view.whatsnews.WhatsNewsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the vm stored at the last rebind.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
