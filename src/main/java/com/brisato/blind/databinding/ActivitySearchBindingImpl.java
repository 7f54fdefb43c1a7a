/*
 * Binds a SearchViewModel to the search screen: vm.title and vm.search fill two text views,
 * vm.noResultsText sets the visibility of noResultsName, and the model's click and after-text
 * handlers go on the cancel row, the search field and the close button. The three observables are
 * watched through slots 0 to 2 with updateRegistration, and their notifications arrive in
 * onFieldChange, which turns each into its own dirty bit. executeBindings snapshots the bits,
 * reads only the values whose masks are hit, then applies them, so a change to one observable
 * touches only its own view. Typed text travels the other way, through
 * searchPlaceEditnameandroidTextAttrChanged into vm.search.
 */
package com.brisato.blind.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mati.fontview.FontEditText;
import com.mati.fontview.FontTextView;
import com.brisato.blind.BR;
import com.brisato.blind.R;
import com.brisato.blind.view.searching.SearchViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 10 come from these ids; slots 1 to 5 are the views whose tags the constructor
     * clears, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.waypoint_search_result_container, 7);
        sViewsWithIds.put(R.id.search_place_staticname, 8);
        sViewsWithIds.put(R.id.waypoint_search_result_recyclerview, 9);
        sViewsWithIds.put(R.id.add_waypoint_search_cancel_action_name, 10);
    }
    // views
    public final RelativeLayout mboundView0;
    // variables
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
    /**
     * Cached across passes like the click listener; setValue retargets it at the current model.
     */
    public AfterTextChangedImpl mVmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // Inverse Binding Event Handlers
    public InverseBindingListener searchPlaceEditnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into vm.search
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchPlaceEditname);
            // localize variables for thread safety
            // vm
            SearchViewModel vm = mVm;
            // vm.search != null
            boolean vmSearchJavaLangObjectNull = false;
            // vm.search
            androidx.databinding.ObservableField<String> vmSearch = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearch = vm.getSearch();

                vmSearchJavaLangObjectNull = (vmSearch) != (null);
                if (vmSearchJavaLangObjectNull) {




                    // Once executeBindings has registered vm.search in slot 2, a notification from
                    // this set comes back through onChangeVmSearch and raises bit 0x4.
                    vmSearch.set(callbackArg_0);
                }
            }
        }
    };

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the root, 1 to 5 the tagged views, 6 to 10 the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three slots, 0 to 2, that executeBindings registers.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[5]
            , (FontTextView) bindings[10]
            , (FontTextView) bindings[4]
            , (FontEditText) bindings[3]
            , (FontTextView) bindings[8]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[1]
            , (FontTextView) bindings[2]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[9]
            );
        this.addWaypointSearchCancelAction.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noResultsName.setTag(null);
        this.searchPlaceEditname.setTag(null);
        this.toolbarClose.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x10 set, so the first pass binds everything even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask in executeBindings (0x18, 0x19, 0x1a, 0x1c), so an
                // invalidate reattaches handlers and re-reads all three values.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id but BR.vm, leaving the model untouched.
        boolean variableSet = true;
        // variable id 1 is vm
        if (BR.vm == variableId) {
            setVm((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 also lies in every mask: a new model means new observables to register and
            // new handler targets.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 title, 1 noResultsText, 2 search; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmNoResultsText((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmSearch((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<String> VmTitle, int fieldId) {
        // Only a whole-value notification (BR._all) raises 0x1 and returns true; any other field
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoResultsText(androidx.databinding.ObservableInt VmNoResultsText, int fieldId) {
        // Same rule for slot 1, raising 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearch(androidx.databinding.ObservableField<String> VmSearch, int fieldId) {
        // Same rule for slot 2, raising 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock, so a notification arriving mid-pass raises bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel vm = mVm;
        String vmTitleGet = null;
        String vmSearchGet = null;
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<String> vmSearch = null;
        androidx.databinding.ObservableField<String> vmTitle = null;
        androidx.databinding.ObservableInt vmNoResultsText = null;
        // Stays 0 when vm or the ObservableInt is null, and 0 is View.VISIBLE, so noResultsName is
        // shown in that case.
        int vmNoResultsTextGet = 0;
        AfterTextChangedImpl vmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // 0x1f is the union of all five bits; when none is set nothing is read or applied.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Handlers depend only on the model, hence mask 0x18 (vm 0x8 | invalidate 0x10); value
            // changes in the observables never reattach them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (vm != null) {
                        // read vm::afterSearchChanged
                        vmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mVmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mVmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mVmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(vm));
                        // read vm::onClick
                        vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Runs even when vmTitle is null, which drops the observer left on a previous
                    // model's title.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title value
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (vm != null) {
                        // read vm.noResultsText
                        vmNoResultsText = vm.getNoResultsText();
                    }
                    // Example: only vm.noResultsText changes, flags 0x2; 0x2 & 0x1a is non-zero so
                    // this block runs, while 0x2 & 0x19 and 0x2 & 0x1c are 0, so title and search
                    // are not re-read.
                    updateRegistration(1, vmNoResultsText);


                    if (vmNoResultsText != null) {
                        // read vm.noResultsText value
                        vmNoResultsTextGet = vmNoResultsText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (vm != null) {
                        // read vm.search
                        vmSearch = vm.getSearch();
                    }
                    // Registered before the read, so slot 2 follows whichever ObservableField the
                    // current model returns.
                    updateRegistration(2, vmSearch);


                    if (vmSearch != null) {
                        // read vm.search value
                        vmSearchGet = vmSearch.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // One OnClickListenerImpl serves the cancel row, the search field and the close
            // button; all three clicks reach the model's single onClick with the clicked View.
            this.addWaypointSearchCancelAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.searchPlaceEditname.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            // Installs only the after-text callback and the inverse listener, passing null for the
            // before and on-change callbacks; with vm null the after-text callback is null.
            TextViewBindingAdapter.setTextWatcher(this.searchPlaceEditname, null, null, vmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, searchPlaceEditnameandroidTextAttrChanged);
            this.toolbarClose.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The int is passed straight through as the visibility value.
            this.noResultsName.setVisibility(vmNoResultsTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null vmSearchGet, from a null vm or vm.search, is passed on unchanged.
            TextViewBindingAdapter.setText(this.searchPlaceEditname, vmSearchGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Mask 0x19 means title, vm or invalidate.
            TextViewBindingAdapter.setText(this.toolbarTitle, vmTitleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.noResultsText
        flag 2 (0x4L): vm.search
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        public SearchViewModel value;
        /**
         * Returns null for a null model so no listener is attached; the instance itself is reused
         * across passes.
         */
        public OnClickListenerImpl setValue(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        public SearchViewModel value;
        /**
         * Same null rule as OnClickListenerImpl.setValue.
         */
        public AfterTextChangedImpl setValue(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Forwards the Editable unchanged to the model's afterSearchChanged.
            this.value.afterSearchChanged(arg0); 
        }
    }
}
