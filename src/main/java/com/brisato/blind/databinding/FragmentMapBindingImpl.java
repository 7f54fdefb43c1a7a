/*
 * Binds the fragment_map layout to a MapViewModel in both directions. vm.searchPlace supplies the
 * search edit text's content, and edits are written back to vm.searchPlace through an
 * InverseBindingListener. setVm or a searchPlace change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later consumes the bits: it re-wires listeners only when vm changes, and
 * re-sets the text when vm or the field changes. A click listener forwarding to vm.onClick and a
 * text watcher forwarding to vm.afterSearchChanged are cached and pointed at each new vm.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

public class FragmentMapBindingImpl extends FragmentMapBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 19 hold id-only views, slot 0 is the root and slots 1 to 5 are the views with
     * bindings, which makes twenty slots in all, as passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.top_action_bar_ll_container, 7);
        sViewsWithIds.put(R.id.top_action_bar_container, 8);
        sViewsWithIds.put(R.id.controller_container, 9);
        sViewsWithIds.put(R.id.map_search_place_staticname, 10);
        sViewsWithIds.put(R.id.favorite_places_container, 11);
        sViewsWithIds.put(R.id.map_favorites_name, 12);
        sViewsWithIds.put(R.id.map_favorites_arrow, 13);
        sViewsWithIds.put(R.id.map_favorites_recyclerview, 14);
        sViewsWithIds.put(R.id.places_search_result_container_ll, 15);
        sViewsWithIds.put(R.id.places_search_result_container, 16);
        sViewsWithIds.put(R.id.places_search_result_name, 17);
        sViewsWithIds.put(R.id.places_search_result_arrow, 18);
        sViewsWithIds.put(R.id.places_search_result_recyclerview, 19);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
    /**
     * Cached across rebinds, so the same instance is pointed at each new vm instead of being
     * recreated.
     */
    public AfterTextChangedImpl mVmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // Inverse Binding Event Handlers
    public InverseBindingListener mapSearchPlaceEditnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.searchPlace
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mapSearchPlaceEditname);
            // vm.searchPlace
            androidx.databinding.ObservableField<java.lang.String> vmSearchPlace = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.searchPlace != null
            boolean vmSearchPlaceJavaLangObjectNull = false;
            // vm
            com.brisato.blind.view.map.MapViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearchPlace = vm.getSearchPlace();

                vmSearchPlaceJavaLangObjectNull = (vmSearchPlace) != (null);
                if (vmSearchPlaceJavaLangObjectNull) {




                    vmSearchPlace.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, searchPlace, handled as case 0 in onFieldChange.
        // The order of bindings indices must match the base constructor's parameters and
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.brisato.blind.util.view.MapView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (com.mati.fontview.FontTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.mati.fontview.FontEditText) bindings[1]
            , (com.mati.fontview.FontTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.mati.fontview.FontTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mapAroundMe.setTag(null);
        this.mapFavoriteAction.setTag(null);
        this.mapPlan.setTag(null);
        this.mapSearchPlaceEditname.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.placesSearchResultAction.setTag(null);
        setRootTag(root);
        // Sets only 0x4, which both masks in executeBindings include, so the first pass wires the
        // listeners and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 searchPlace, 0x2 vm and 0x4 full refresh.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brisato.blind.view.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.brisato.blind.view.map.MapViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is in both 0x6 and 0x7, so a new vm re-wires the listeners and re-reads
            // searchPlace.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchPlace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchPlace(androidx.databinding.ObservableField<java.lang.String> VmSearchPlace, int fieldId) {
        // Only BR._all notifications mark the text dirty; any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass sets new bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSearchPlaceValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmSearchPlace = null;
        com.brisato.blind.view.map.MapViewModel vm = mVm;
        AfterTextChangedImpl vmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;

        // 0x6 means vm or full refresh. For example, a searchPlace change alone gives dirtyFlags
        // 0x1, and 0x1 & 0x6 is 0, so the listeners are left as they are while 0x1 & 0x7 refreshes
        // the text.
        if ((dirtyFlags & 0x6L) != 0) {
                // read vm::onClick(android.view.View)
                vmOnClickAndroidViewViewOnClickListener = ((vm) != null) ? ((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm) : null;
                // read vm::afterSearchChanged(android.text.Editable)
                vmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = ((vm) != null) ? ((mVmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mVmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mVmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(vm) : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.searchPlace
                    vmSearchPlace = vm.getSearchPlace();
                }
                // Called even with a null field, so slot 0 tracks the observable of the current
                // vm.
                updateRegistration(0, vmSearchPlace);


                if (vmSearchPlace != null) {
                    // read vm.searchPlace value
                    vmSearchPlaceValue = vmSearchPlace.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mapAroundMe.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.mapFavoriteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.mapPlan.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            // The edit text shares the click listener with four other views, so vm.onClick must
            // tell them apart by the View it receives.
            this.mapSearchPlaceEditname.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            // Installs one watcher that calls afterSearchChanged and then the inverse listener
            // after each change. With a null vm the after-callback is null, but the inverse
            // listener stays attached and does nothing. This runs before the setText below, so a
            // text change made by that setText also reaches both callbacks.
            TextViewBindingAdapter.setTextWatcher(this.mapSearchPlaceEditname, null, null, vmAfterSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, mapSearchPlaceEditnameandroidTextAttrChanged);
            this.placesSearchResultAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null vm or field passes null, which clears the edit text.
            TextViewBindingAdapter.setText(this.mapSearchPlaceEditname, vmSearchPlaceValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brisato.blind.view.map.MapViewModel value;
        public OnClickListenerImpl setValue(com.brisato.blind.view.map.MapViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        public com.brisato.blind.view.map.MapViewModel value;
        public AfterTextChangedImpl setValue(com.brisato.blind.view.map.MapViewModel value) {
            this.value = value;
            // Returns null for a null vm, so setTextWatcher gets no after-callback at all.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterSearchChanged(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
