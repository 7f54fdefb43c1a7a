/*
 * Shows the details of one place, which comes either from a PlaceLink passed as JSON or from an
 * Address passed as a Parcelable in the fragment arguments. The Companion factories store that
 * input under the "place" or "address" key. onCreateView builds or reuses the data binding and its
 * view model. onStart then reads the arguments and asks that view model to load the place, so the
 * view must be created before onStart can load anything. The view model reports back through
 * onUIAction, which updates the walking, public transport and taxi controls, and a back press
 * clears the shared NavigationHelper state.
 */
package com.brisato.blind.view.placedetail;

import android.location.Address;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisato.blind.R;
import com.brisato.blind.databinding.FragmentPlaceDetailBinding;
import com.brisato.blind.model.analytics.AnalyticsHelper;
import com.brisato.blind.model.data.place.PlaceLink;
import com.brisato.blind.model.navi.NavigationHelper;
import com.brisato.blind.util.LanguageUtilsKt;
import com.brisato.blind.util.enums.ToolbarAppearanceEnum;
import com.brisato.blind.util.enums.TransitTypeEnum;
import com.brisato.blind.util.enums.UIActionEnum;
import com.brisato.blind.view.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This class is used to see details of a selected place.
 */

public final class PlaceDetailFragment extends BaseFragment<FragmentPlaceDetailBinding , PlaceDetailViewModel> implements PlaceDetailViewModel.IPlaceDetailListener{

    /**
     * A single shared Companion instance, so the factories below are reached the same way from
     * Java and from Kotlin.
     */
    public static final Companion Companion = new Companion();
    // Static forms of the Companion factories, for Kotlin callers.
    @NotNull public static PlaceDetailFragment newInstanceWithPlace(@NotNull PlaceLink place) { return Companion.newInstanceWithPlace(place); }
    @NotNull public static PlaceDetailFragment newInstanceWithAddress(@NotNull Address address) { return Companion.newInstanceWithAddress(address); }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater , @Nullable ViewGroup container , @Nullable Bundle savedInstanceState) {
        // Reuse an existing binding when the view model can be taken from it, otherwise inflate a new layout
        FragmentPlaceDetailBinding binding = this.getBinding();
        // Stays false when there is no binding, or when the existing binding holds no view model,
        // so both cases fall through to a fresh inflate.
        boolean refreshed = false;
        if (binding != null) {
            this.setViewModel(this.getBinding().getVm());
            PlaceDetailViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                viewModel.refreshLayout(binding);
                refreshed = true;
            }
        }

        if (!refreshed) {
            // attachToParent is false because the fragment framework adds the returned root view
            // to the container itself.
            this.setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_place_detail, container, false));
            // The fragment passes itself as the listener, so the view model's callbacks arrive in
            // onUIAction.
            this.setViewModel(new PlaceDetailViewModel(this.getControllerActivity(), this));
            this.getBinding().setVm(this.getViewModel());

            PlaceDetailViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                viewModel.initLayout(this.getBinding());
            }
        }

        // Runs on both the reuse path and the inflate path, so the activity always points at this
        // fragment after its view is created.
        this.getControllerActivity().setCurrentFragment(this);
        return this.getBinding().getRoot();
    }

    @Override
    public void reloadFragment() {
    }

    @Override
    public void onUIAction(@NotNull Object action , @Nullable Object data) {
        // Actions are compared by reference, which works for enum constants because each one is a
        // single instance. Any action not matched here reaches the final else and is ignored
        // there.
        if (action == UIActionEnum.PLACE_TRANSIT_ACTION) {
            if (this.getBinding() == null || this.getViewModel() == null) {
                return;
            }

            // The transit type comes from the shared NavigationHelper. Only WALKING and
            // PUBLIC_TRANSPORT change the icons, and in both cases the taxi icon is shown as not
            // selected. Any other value returns and leaves the icons as they were.
            TransitTypeEnum transitType = NavigationHelper.Companion.instance().getTransitType();
            switch(transitType) {
                case WALKING:
                    this.getBinding().transitWalkingImage.setImageResource(R.drawable.walkselected);
                    this.getBinding().transitPublicTransportImage.setImageResource(R.drawable.busnotselected);
                    this.getBinding().transitTaxiImage.setImageResource(R.drawable.carnotselected);
                    break;
                case PUBLIC_TRANSPORT:
                    this.getBinding().transitWalkingImage.setImageResource(R.drawable.walknotselected);
                    this.getBinding().transitPublicTransportImage.setImageResource(R.drawable.busselected);
                    this.getBinding().transitTaxiImage.setImageResource(R.drawable.carnotselected);
                    break;
                default:
                    return;
            }
        } else if (action == UIActionEnum.DISABLE_WALK) {
            if (this.getBinding() == null) {
                return;
            }

            FragmentPlaceDetailBinding binding = this.getBinding();

            // The change is queued on this view's message queue, so it runs on the UI thread after
            // pending work. The runnable reads getBinding() again when it runs instead of using
            // the captured binding.
            binding.transitPublicTransportAction.post(new Runnable() {
                @Override
                public final void run() {
                    RelativeLayout walkingAction = PlaceDetailFragment.this.getBinding().transitWalkingAction;
                    // An alpha of 0.4 dims the walking control, and disabling it stops it from
                    // taking taps.
                    walkingAction.setAlpha(0.4F);
                    walkingAction = PlaceDetailFragment.this.getBinding().transitWalkingAction;
                    walkingAction.setEnabled(false);
                }
            });
        } else if (action == UIActionEnum.DISABLE_PUBLIC_TRANSPORT) {
            if (this.getBinding() == null) {
                return;
            }

            FragmentPlaceDetailBinding binding = this.getBinding();

            binding.transitPublicTransportAction.post(new Runnable() {
                @Override
                public final void run() {
                    RelativeLayout publicTransportAction = PlaceDetailFragment.this.getBinding().transitPublicTransportAction;
                    publicTransportAction.setAlpha(0.4F);
                    publicTransportAction = PlaceDetailFragment.this.getBinding().transitPublicTransportAction;
                    publicTransportAction.setEnabled(false);
                }
            });
        } else {
            // ENABLE_BOTH_TRANSPORT undoes both DISABLE actions by setting alpha back to 1.0 and
            // enabling both controls again.
            if (action != UIActionEnum.ENABLE_BOTH_TRANSPORT) {
                return;
            }

            if (this.getBinding() == null) {
                return;
            }

            FragmentPlaceDetailBinding binding = this.getBinding();

            binding.transitPublicTransportAction.post(new Runnable() {
                @Override
                public final void run() {
                    RelativeLayout walkingAction = PlaceDetailFragment.this.getBinding().transitWalkingAction;
                    walkingAction.setAlpha(1.0F);
                    walkingAction = PlaceDetailFragment.this.getBinding().transitWalkingAction;
                    walkingAction.setEnabled(true);
                }
            });
            // The two runnables are posted separately on the same view, so they run in the order
            // they were queued.
            binding = this.getBinding();

            binding.transitPublicTransportAction.post(new Runnable() {
                @Override
                public final void run() {
                    RelativeLayout publicTransportAction = PlaceDetailFragment.this.getBinding().transitPublicTransportAction;
                    publicTransportAction.setAlpha(1.0F);
                    publicTransportAction = PlaceDetailFragment.this.getBinding().transitPublicTransportAction;
                    publicTransportAction.setEnabled(true);
                }
            });
        }

    }

    @Override
    public boolean handleBackpress() {
        // Clears the shared navigation state when the user leaves the screen, then returns false
        // to the caller.
        NavigationHelper.Companion.instance().clear();
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // These three appearance changes are applied in this fixed order each time the fragment
        // starts.
        this.getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR);
        this.getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.BACK);
        this.getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.HOME);
        this.getControllerActivity().changeToolbarTitle(LanguageUtilsKt.localize("general_place_detail"));
        // The screen is reported to analytics on every start, not only the first one.
        AnalyticsHelper.INSTANCE.setCurrentScreen(this.getControllerActivity(), "placeDetail", "placeDetail");
        Bundle arguments = this.getArguments();
        // A "place" argument takes precedence over "address". If neither key is present, nothing
        // is loaded, which is the case for newInstance().
        if (arguments != null && arguments.containsKey("place")) {
            Gson gson = new Gson();
            Bundle placeArguments = this.getArguments();

            // The anonymous TypeToken subclass gives Gson the target type needed to rebuild the
            // PlaceLink that newInstanceWithPlace serialized.
            PlaceLink place = gson.fromJson(placeArguments.getString("place"), new TypeToken<PlaceLink>() {}.getType());
            PlaceDetailViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                viewModel.loadPlaceDetails(place);
            }
        } else {
            arguments = this.getArguments();
            if (arguments != null && arguments.containsKey("address")) {
                Bundle addressArguments = this.getArguments();

                // getParcelable returns null when the key holds null. In that case an explicit
                // NullPointerException is thrown, but only when a view model exists.
                Address address = addressArguments.getParcelable("address");
                PlaceDetailViewModel viewModel = this.getViewModel();
                if (viewModel != null) {
                    if (address == null) {
                        throw new NullPointerException();
                    }

                    viewModel.loadPlaceOnAddress(address);
                }
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard and the progress indicator so they do not remain visible after this
        // fragment stops.
        this.getControllerActivity().hideKeyboard();
        this.getControllerActivity().hideProgress();
    }

    public static final class Companion {
        @NotNull
        public final PlaceDetailFragment newInstanceWithPlace(@NotNull PlaceLink place) {
            // The PlaceLink is stored as a JSON string so it fits in a Bundle as a plain String,
            // and onStart parses it back with Gson.
            String placeJson = (new Gson()).toJson(place);
            PlaceDetailFragment fragment = new PlaceDetailFragment();
            Bundle args = new Bundle();
            args.putString("place", placeJson);
            fragment.setArguments(args);
            return fragment;
        }

        @NotNull
        public final PlaceDetailFragment newInstanceWithAddress(@NotNull Address address) {
            PlaceDetailFragment fragment = new PlaceDetailFragment();
            Bundle args = new Bundle();
            // android.location.Address implements Parcelable, so it goes into the Bundle directly
            // without any conversion.
            args.putParcelable("address", address);
            fragment.setArguments(args);
            return fragment;
        }

        @NotNull
        public final PlaceDetailFragment newInstance() {
            // Creates a fragment with no arguments, so onStart loads neither a place nor an
            // address.
            return new PlaceDetailFragment();
        }

        public Companion() {
        }
    }
}
