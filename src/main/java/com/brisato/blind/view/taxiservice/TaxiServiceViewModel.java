/*
 * View model that fills the taxi services list in the fragment's RecyclerView. initLayout sets
 * accessibility text, attaches one lazily built adapter, then posts work that sizes rows from a
 * placeholder view and loads services. It uses the saved country code when GPS is on, and the
 * default set otherwise or when the country has none. Services are always ordered installed first,
 * then the rest, keeping database order within each group. refreshLayout and uiUpdate do not
 * reload the list.
 */
package com.brisato.blind.view.taxiservice;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisato.blind.databinding.FragmentTaxiServicesBinding;
import com.brisato.blind.model.data.TaxiService;
import com.brisato.blind.model.database.TaxiDatabaseHelper;
import com.brisato.blind.model.manager.PrefManager;
import com.brisato.blind.util.LanguageUtilsKt;
import com.brisato.blind.util.TaxiServiceUtils;
import com.brisato.blind.view.BaseViewModel;
import com.brisato.blind.view.control.ControlActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class TaxiServiceViewModel extends BaseViewModel<FragmentTaxiServicesBinding> {

	public final ControlActivity activity;

	/**
	 * One adapter per view model; the posted work sizes and reloads this same instance that the
	 * RecyclerView holds.
	 */
	private TaxiServiceAdapter adapter;

	public TaxiServiceViewModel(@NotNull ControlActivity activity) {
		this.activity = activity;
	}

	// Created lazily on first access
	private TaxiServiceAdapter getAdapter() {
		if (adapter == null) {
			adapter = new TaxiServiceAdapter(activity);
		}
		return adapter;
	}

	@Override
	public void initLayout(@NotNull final FragmentTaxiServicesBinding binding) {
		binding.taxiServiceDetailName.setContentDescription(
			LanguageUtilsKt.localize("accessibility_taxi_route_button"));
		// Besides setting the description, the same text is announced immediately to accessibility
		// services.
		binding.taxiServiceDetailName.announceForAccessibility(LanguageUtilsKt.localize("accessibility_taxi_route_button"));
		binding.taxiRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
		binding.taxiRecyclerview.setAdapter(getAdapter());

		// Posting defers this until the placeholder has been laid out, so its height and text size
		// reflect the real layout instead of a zero height.
		binding.placeholder.post(new Runnable() {
			@Override
			public void run() {
				getAdapter().setItemHeight(binding.placeholder.getHeight());
				getAdapter().setItemFontSize(binding.placeholder.getTextSize());
				ArrayList<TaxiService> orderedTaxiServices;
				if (activity.isGPSEnabled()) {
					ArrayList<TaxiService> taxiServiceList = TaxiDatabaseHelper.Companion.getInstance().getServicesByCountryCode(
						PrefManager.Companion.instance().getCountryCode()
					);
					//check installed status of services
					TaxiServiceUtils.INSTANCE.checkInstalledServices(activity, taxiServiceList);
					// Installed services first, then uninstalled, each in list order: for example
					// [A off, B on, C off, D on] becomes [B, D, A, C].
					ArrayList<TaxiService> newList = new ArrayList<>();
					for (TaxiService service : taxiServiceList) {
						if (service.getInstalled()) {
							newList.add(service);
						}
					}
					for (TaxiService service : taxiServiceList) {
						if (!service.getInstalled()) {
							newList.add(service);
						}
					}

					// An empty country result is replaced by the default services, ordered the
					// same way.
					if (taxiServiceList == null || taxiServiceList.isEmpty()) {
						ArrayList<TaxiService> defaultTaxiServiceList = TaxiDatabaseHelper.Companion.getInstance().getDefaultServices();
						//check installed status of services
						TaxiServiceUtils.INSTANCE.checkInstalledServices(activity, defaultTaxiServiceList);
						// Clears the ordering built from the empty country list before refilling
						// it.
						newList.clear();
						for (TaxiService service : defaultTaxiServiceList) {
							if (service.getInstalled()) {
								newList.add(service);
							}
						}
						for (TaxiService service : defaultTaxiServiceList) {
							if (!service.getInstalled()) {
								newList.add(service);
							}
						}
					}
					orderedTaxiServices = newList;
				} else {
					ArrayList<TaxiService> taxiServiceList = TaxiDatabaseHelper.Companion.getInstance().getDefaultServices();
					//check installed status of services
					TaxiServiceUtils.INSTANCE.checkInstalledServices(activity, taxiServiceList);
					ArrayList<TaxiService> newList = new ArrayList<>();
					for (TaxiService service : taxiServiceList) {
						if (service.getInstalled()) {
							newList.add(service);
						}
					}
					for (TaxiService service : taxiServiceList) {
						if (!service.getInstalled()) {
							newList.add(service);
						}
					}
					orderedTaxiServices = newList;
				}

				// The adapter receives the list only after the sizes are set, inside the same
				// posted task.
				getAdapter().reload(orderedTaxiServices);
			}
		});
		// Runs right away, before the posted list load.
		uiUpdate(binding);
	}

	@Override
	public void refreshLayout(@NotNull FragmentTaxiServicesBinding binding) {
		// A reused binding keeps its list; nothing is reloaded here.
		uiUpdate(binding);
	}

	@Override
	public void uiUpdate(@NotNull FragmentTaxiServicesBinding binding) {
	}

	@Override
	public void onStop() {
	}
}
