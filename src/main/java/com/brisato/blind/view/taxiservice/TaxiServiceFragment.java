/*
 * Fragment listing taxi services, wired to a TaxiServiceViewModel through data binding.
 * onCreateView reuses a binding kept from an earlier view and only refreshes it. Otherwise it
 * inflates a new binding with a fresh view model that builds the list. Each time it starts, it
 * sets the host activity's toolbar and title and reports the screen to analytics.
 */
package com.brisato.blind.view.taxiservice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisato.blind.R;
import com.brisato.blind.databinding.FragmentTaxiServicesBinding;
import com.brisato.blind.model.analytics.AnalyticsHelper;
import com.brisato.blind.util.LanguageUtilsKt;
import com.brisato.blind.util.enums.ToolbarAppearanceEnum;
import com.brisato.blind.view.BaseFragment;

import androidx.databinding.DataBindingUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaxiServiceFragment extends BaseFragment<FragmentTaxiServicesBinding, TaxiServiceViewModel> {

	public static final Companion Companion = new Companion();
	// Static form of the Companion factory, for Kotlin callers.
	@NotNull public static TaxiServiceFragment newInstance() { return Companion.newInstance(); }

	/**
	 * Each newInstance call returns a new fragment with no arguments set.
	 */
	public static final class Companion {

		@NotNull
		public final TaxiServiceFragment newInstance() {
			return new TaxiServiceFragment();
		}
	}

	/**
	 * Left empty: a reload request changes nothing here.
	 */
	@Override
	public void reloadFragment() {
	}


	@Override
	@Nullable
	public View onCreateView(
		@NotNull LayoutInflater inflater,
		@Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState
	) {
		// Stays false when no binding survives or that binding holds no view model, which forces a
		// fresh inflate below.
		boolean refreshed = false;
		FragmentTaxiServicesBinding binding = getBinding();
		if (binding != null) {
			setViewModel(binding.getVm());
			TaxiServiceViewModel viewModel = getViewModel();
			if (viewModel != null) {
				viewModel.refreshLayout(binding);
				refreshed = true;
			}
		}
		if (!refreshed) {
			//region binding
			setBinding(DataBindingUtil.inflate(
				inflater,
				R.layout.fragment_taxi_services,
				container,
				false
			));
			// The new view model gets the controller activity, which it uses for the adapter, the
			// GPS check and installed-app checks.
			setViewModel(new TaxiServiceViewModel(getControllerActivity()));
			getBinding().setVm(getViewModel());
			TaxiServiceViewModel viewModel = getViewModel();
			if (viewModel != null) {
				viewModel.initLayout(getBinding());
			}
			//endregion
		}

		// Registering as the current fragment happens on both paths, before the root view is
		// returned.
		getControllerActivity().setCurrentFragment(this);
		return getBinding().getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR);
		getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.BACK);
		getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.HOME);
		AnalyticsHelper.INSTANCE.setCurrentScreen(
			getControllerActivity(),
			"rideSharingServices",
			"rideSharingServices"
		);
		// The title text is looked up by key through localize on each start.
		getControllerActivity().changeToolbarTitle(LanguageUtilsKt.localize("general_taxi_services_title"));

	}

	@Override
	public boolean handleBackpress() {
		return false;
	}

}
