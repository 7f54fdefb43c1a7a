/*
 * Maps Android layout resource ids to the binding classes that wrap inflated views, and maps
 * root-view tags and binding-variable ids back to names. A call to getDataBinder first turns the
 * R.layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that
 * code, checks that the root view's tag is the exact "layout/<name>_0" string for that layout, and
 * builds the matching BindingImpl. getLayoutId goes the other way, from tag string to R.layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Every layout must
 * appear the same way in the constant list, the id table, the switch and the tag table, and
 * collectDependencies supplies one further mapper from the base adapters library.
 */
package com.brisato.blind;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.databinding.ActivityControlBindingImpl;
import com.brisato.blind.databinding.ActivityFavoritesBindingImpl;
import com.brisato.blind.databinding.ActivitySearchBindingImpl;
import com.brisato.blind.databinding.DialogDeeplinkBindingImpl;
import com.brisato.blind.databinding.DialogDeleteWaypointBindingImpl;
import com.brisato.blind.databinding.DialogFailedAndRetryBindingImpl;
import com.brisato.blind.databinding.DialogFavouriteSavedBindingImpl;
import com.brisato.blind.databinding.DialogLeavingAppBindingImpl;
import com.brisato.blind.databinding.DialogListeningBindingImpl;
import com.brisato.blind.databinding.DialogMessageWithButtonBindingImpl;
import com.brisato.blind.databinding.DialogMessageWithButtonsBindingImpl;
import com.brisato.blind.databinding.DialogShareRouteBindingImpl;
import com.brisato.blind.databinding.FragmentAddWaypointBindingImpl;
import com.brisato.blind.databinding.FragmentLangSelectBindingImpl;
import com.brisato.blind.databinding.FragmentMapBindingImpl;
import com.brisato.blind.databinding.FragmentPlaceDetailBindingImpl;
import com.brisato.blind.databinding.FragmentPlaceDetailNewBindingImpl;
import com.brisato.blind.databinding.FragmentRouteNavigatorBindingImpl;
import com.brisato.blind.databinding.FragmentRouteSummaryBindingImpl;
import com.brisato.blind.databinding.FragmentSaveLocationBindingImpl;
import com.brisato.blind.databinding.FragmentSearchBindingImpl;
import com.brisato.blind.databinding.FragmentSettingsBindingImpl;
import com.brisato.blind.databinding.FragmentSettingsListBindingImpl;
import com.brisato.blind.databinding.FragmentSplashBindingImpl;
import com.brisato.blind.databinding.FragmentTaxiServicesBindingImpl;
import com.brisato.blind.databinding.FragmentTermsAndConditionsBindingImpl;
import com.brisato.blind.databinding.FragmentTutorialBindingImpl;
import com.brisato.blind.databinding.FragmentWhatsNewsBindingImpl;
import com.brisato.blind.databinding.FragmetAroundMeBindingImpl;
import com.brisato.blind.databinding.ItemLangSelectBindingImpl;
import com.brisato.blind.databinding.ItemManeuverBindingImpl;
import com.brisato.blind.databinding.ItemMapPlaceBindingImpl;
import com.brisato.blind.databinding.ItemNoPlaceBindingImpl;
import com.brisato.blind.databinding.ItemNoTaxiServiceBindingImpl;
import com.brisato.blind.databinding.ItemPaginationBindingImpl;
import com.brisato.blind.databinding.ItemPlaceBindingImpl;
import com.brisato.blind.databinding.ItemPlaceCategoryBindingImpl;
import com.brisato.blind.databinding.ItemPlaceholderBindingImpl;
import com.brisato.blind.databinding.ItemProgressBindingImpl;
import com.brisato.blind.databinding.ItemSettingsListBindingImpl;
import com.brisato.blind.databinding.ItemTaxiServiceBindingImpl;
import com.brisato.blind.databinding.ItemWaypointAddBindingImpl;
import com.brisato.blind.databinding.ItemWaypointBindingImpl;
import com.brisato.blind.databinding.MapMarkerInfoWindowsBindingImpl;
import com.brisato.blind.databinding.MapMarkerInstructionWindowsBindingImpl;
import com.brisato.blind.databinding.PageTutorial1BindingImpl;
import com.brisato.blind.databinding.PageTutorial2BindingImpl;
import com.brisato.blind.databinding.PageTutorial3BindingImpl;
import com.brisato.blind.databinding.RouteMarkerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, and every method reads only the static tables below, so any two
 * instances give the same answers for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 49 with no gaps, one per layout. They start at 1 because a
   * missing key in INTERNAL_LAYOUT_ID_LOOKUP reads back as 0, and getDataBinder treats 0 as a
   * layout it does not handle. A new layout needs the next free number here, plus a put in the
   * static block, a switch case and an InnerLayoutIdLookup entry that all agree.
   */
  public static final int LAYOUT_ACTIVITYCONTROL = 1;

  public static final int LAYOUT_ACTIVITYFAVORITES = 2;

  public static final int LAYOUT_ACTIVITYSEARCH = 3;

  public static final int LAYOUT_DIALOGDEEPLINK = 4;

  public static final int LAYOUT_DIALOGDELETEWAYPOINT = 5;

  public static final int LAYOUT_DIALOGFAILEDANDRETRY = 6;

  public static final int LAYOUT_DIALOGFAVOURITESAVED = 7;

  public static final int LAYOUT_DIALOGLEAVINGAPP = 8;

  public static final int LAYOUT_DIALOGLISTENING = 9;

  public static final int LAYOUT_DIALOGMESSAGEWITHBUTTON = 10;

  public static final int LAYOUT_DIALOGMESSAGEWITHBUTTONS = 11;

  public static final int LAYOUT_DIALOGSHAREROUTE = 12;

  public static final int LAYOUT_FRAGMENTADDWAYPOINT = 13;

  public static final int LAYOUT_FRAGMENTLANGSELECT = 14;

  public static final int LAYOUT_FRAGMENTMAP = 15;

  public static final int LAYOUT_FRAGMENTPLACEDETAIL = 16;

  public static final int LAYOUT_FRAGMENTPLACEDETAILNEW = 17;

  public static final int LAYOUT_FRAGMENTROUTENAVIGATOR = 18;

  public static final int LAYOUT_FRAGMENTROUTESUMMARY = 19;

  public static final int LAYOUT_FRAGMENTSAVELOCATION = 20;

  public static final int LAYOUT_FRAGMENTSEARCH = 21;

  public static final int LAYOUT_FRAGMENTSETTINGS = 22;

  public static final int LAYOUT_FRAGMENTSETTINGSLIST = 23;

  public static final int LAYOUT_FRAGMENTSPLASH = 24;

  public static final int LAYOUT_FRAGMENTTAXISERVICES = 25;

  public static final int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 26;

  public static final int LAYOUT_FRAGMENTTUTORIAL = 27;

  public static final int LAYOUT_FRAGMENTWHATSNEWS = 28;

  /**
   * The constant, R.layout.fragmet_around_me, the tag "layout/fragmet_around_me_0" and
   * FragmetAroundMeBindingImpl all use this spelling. Changing one of them means changing the
   * switch case and both lookup tables to match.
   */
  public static final int LAYOUT_FRAGMETAROUNDME = 29;

  public static final int LAYOUT_ITEMLANGSELECT = 30;

  public static final int LAYOUT_ITEMMANEUVER = 31;

  public static final int LAYOUT_ITEMMAPPLACE = 32;

  public static final int LAYOUT_ITEMNOPLACE = 33;

  public static final int LAYOUT_ITEMNOTAXISERVICE = 34;

  public static final int LAYOUT_ITEMPAGINATION = 35;

  public static final int LAYOUT_ITEMPLACE = 36;

  public static final int LAYOUT_ITEMPLACECATEGORY = 37;

  public static final int LAYOUT_ITEMPLACEHOLDER = 38;

  public static final int LAYOUT_ITEMPROGRESS = 39;

  public static final int LAYOUT_ITEMSETTINGSLIST = 40;

  public static final int LAYOUT_ITEMTAXISERVICE = 41;

  public static final int LAYOUT_ITEMWAYPOINT = 42;

  public static final int LAYOUT_ITEMWAYPOINTADD = 43;

  public static final int LAYOUT_MAPMARKERINFOWINDOWS = 44;

  public static final int LAYOUT_MAPMARKERINSTRUCTIONWINDOWS = 45;

  /**
   * Each numbered tutorial page has its own code, case and tag. The page digit sits before the
   * fixed _0 suffix, as in "layout/page_tutorial_2_0", so the three tags never match each other.
   */
  public static final int LAYOUT_PAGETUTORIAL1 = 46;

  public static final int LAYOUT_PAGETUTORIAL2 = 47;

  public static final int LAYOUT_PAGETUTORIAL3 = 48;

  /**
   * 49 is the highest code. It equals the number of layouts and the capacity given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  public static final int LAYOUT_ROUTEMARKER = 49;

  /**
   * Maps R.layout resource ids to the local codes above. SparseIntArray keeps its keys sorted and
   * finds them by binary search, and get returns 0 for an absent key, which is why no code may be
   * 0. The initial capacity of 49 matches the number of puts in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Filled once when the class is initialized, before any method can read it. Each line pairs a
    // resource id with its code. Because put replaces an existing key, two lines with the same
    // resource id would leave only the later code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control, LAYOUT_ACTIVITYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorites, LAYOUT_ACTIVITYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_deeplink, LAYOUT_DIALOGDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_waypoint, LAYOUT_DIALOGDELETEWAYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_failed_and_retry, LAYOUT_DIALOGFAILEDANDRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_favourite_saved, LAYOUT_DIALOGFAVOURITESAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_leaving_app, LAYOUT_DIALOGLEAVINGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_listening, LAYOUT_DIALOGLISTENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_with_button, LAYOUT_DIALOGMESSAGEWITHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_with_buttons, LAYOUT_DIALOGMESSAGEWITHBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_route, LAYOUT_DIALOGSHAREROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_waypoint, LAYOUT_FRAGMENTADDWAYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lang_select, LAYOUT_FRAGMENTLANGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_detail, LAYOUT_FRAGMENTPLACEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_detail_new, LAYOUT_FRAGMENTPLACEDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_navigator, LAYOUT_FRAGMENTROUTENAVIGATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_summary, LAYOUT_FRAGMENTROUTESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_location, LAYOUT_FRAGMENTSAVELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_list, LAYOUT_FRAGMENTSETTINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_taxi_services, LAYOUT_FRAGMENTTAXISERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whats_news, LAYOUT_FRAGMENTWHATSNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmet_around_me, LAYOUT_FRAGMETAROUNDME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lang_select, LAYOUT_ITEMLANGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_maneuver, LAYOUT_ITEMMANEUVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_place, LAYOUT_ITEMMAPPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_place, LAYOUT_ITEMNOPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_taxi_service, LAYOUT_ITEMNOTAXISERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pagination, LAYOUT_ITEMPAGINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place, LAYOUT_ITEMPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_category, LAYOUT_ITEMPLACECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_placeholder, LAYOUT_ITEMPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_progress, LAYOUT_ITEMPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_list, LAYOUT_ITEMSETTINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taxi_service, LAYOUT_ITEMTAXISERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_waypoint, LAYOUT_ITEMWAYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_waypoint_add, LAYOUT_ITEMWAYPOINTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_marker_info_windows, LAYOUT_MAPMARKERINFOWINDOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_marker_instruction_windows, LAYOUT_MAPMARKERINSTRUCTIONWINDOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_tutorial_1, LAYOUT_PAGETUTORIAL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_tutorial_2, LAYOUT_PAGETUTORIAL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_tutorial_3, LAYOUT_PAGETUTORIAL3);
    // This is the 49th pair, one for each LAYOUT_ constant. A layout added here but not to the
    // switch would pass the > 0 test, match no case and return null rather than throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_marker, LAYOUT_ROUTEMARKER);
  }

  /**
   * Builds the binding for a single inflated root view. For R.layout.fragment_map the table gives
   * 15, the view's tag must be "layout/fragment_map_0", and a FragmentMapBindingImpl is returned.
   * An unknown layoutId gives 0, skips the whole block and yields null. A known layout with a null
   * tag throws RuntimeException, and one with any other tag throws IllegalArgumentException naming
   * the layout and the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get with no default argument returns 0 for any id not put in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes belong to this mapper. A 0 goes straight to the null return, which
    // leaves the layout for another mapper to handle.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of layouts
      // outside it never reach the tag checks.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so every case can assume a non-null tag and
      // include it in its error message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string, calling equals on the literal. A tag
      // that is not a String therefore fails the match and reaches the throw instead of raising a
      // cast error.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTROL: {
          // A tag of "layout/activity_control_0" returns the binding. A tag of
          // "layout/activity_control" without the _0 suffix fails equals and falls through to the
          // throw below.
          if ("layout/activity_control_0".equals(tag)) {
            return new ActivityControlBindingImpl(component, view);
          }
          // The message names the expected layout and the tag actually found, which points to a
          // view that was passed with the wrong layoutId.
          throw new IllegalArgumentException("The tag for activity_control is invalid. Received: " + tag);
        }
        // Every case ends in a return or a throw, so no case falls through into the next label.
        case  LAYOUT_ACTIVITYFAVORITES: {
          if ("layout/activity_favorites_0".equals(tag)) {
            return new ActivityFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // Codes 4 to 12 are the dialog layouts, each bound only when its own "layout/dialog_..._0"
        // tag is present.
        case  LAYOUT_DIALOGDEEPLINK: {
          if ("layout/dialog_deeplink_0".equals(tag)) {
            return new DialogDeeplinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deeplink is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEWAYPOINT: {
          if ("layout/dialog_delete_waypoint_0".equals(tag)) {
            return new DialogDeleteWaypointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_waypoint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAILEDANDRETRY: {
          if ("layout/dialog_failed_and_retry_0".equals(tag)) {
            return new DialogFailedAndRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_failed_and_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAVOURITESAVED: {
          if ("layout/dialog_favourite_saved_0".equals(tag)) {
            return new DialogFavouriteSavedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_favourite_saved is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEAVINGAPP: {
          if ("layout/dialog_leaving_app_0".equals(tag)) {
            return new DialogLeavingAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_leaving_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTENING: {
          if ("layout/dialog_listening_0".equals(tag)) {
            return new DialogListeningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_listening is invalid. Received: " + tag);
        }
        // dialog_message_with_button and dialog_message_with_buttons differ by one letter. Because
        // equals compares whole strings, a view tagged "layout/dialog_message_with_buttons_0" but
        // passed with the singular layout id throws here instead of getting the wrong binding.
        case  LAYOUT_DIALOGMESSAGEWITHBUTTON: {
          if ("layout/dialog_message_with_button_0".equals(tag)) {
            return new DialogMessageWithButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_with_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGEWITHBUTTONS: {
          if ("layout/dialog_message_with_buttons_0".equals(tag)) {
            return new DialogMessageWithButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_with_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREROUTE: {
          if ("layout/dialog_share_route_0".equals(tag)) {
            return new DialogShareRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_route is invalid. Received: " + tag);
        }
        // Codes 13 to 29 cover the fragment layouts and follow the same match-or-throw pattern.
        case  LAYOUT_FRAGMENTADDWAYPOINT: {
          if ("layout/fragment_add_waypoint_0".equals(tag)) {
            return new FragmentAddWaypointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_waypoint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGSELECT: {
          if ("layout/fragment_lang_select_0".equals(tag)) {
            return new FragmentLangSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lang_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        // "layout/fragment_place_detail_new_0" does not equal "layout/fragment_place_detail_0".
        // The match is on the whole string, not a prefix, so the two place-detail layouts can
        // never be confused.
        case  LAYOUT_FRAGMENTPLACEDETAIL: {
          if ("layout/fragment_place_detail_0".equals(tag)) {
            return new FragmentPlaceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACEDETAILNEW: {
          if ("layout/fragment_place_detail_new_0".equals(tag)) {
            return new FragmentPlaceDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTENAVIGATOR: {
          if ("layout/fragment_route_navigator_0".equals(tag)) {
            return new FragmentRouteNavigatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_navigator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESUMMARY: {
          if ("layout/fragment_route_summary_0".equals(tag)) {
            return new FragmentRouteSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVELOCATION: {
          if ("layout/fragment_save_location_0".equals(tag)) {
            return new FragmentSaveLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        // The same whole-string rule keeps fragment_settings (22) apart from
        // fragment_settings_list (23), even though one tag begins with the other's name.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSLIST: {
          if ("layout/fragment_settings_list_0".equals(tag)) {
            return new FragmentSettingsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAXISERVICES: {
          if ("layout/fragment_taxi_services_0".equals(tag)) {
            return new FragmentTaxiServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_taxi_services is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSANDCONDITIONS: {
          if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
            return new FragmentTermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSNEWS: {
          if ("layout/fragment_whats_news_0".equals(tag)) {
            return new FragmentWhatsNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whats_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMETAROUNDME: {
          if ("layout/fragmet_around_me_0".equals(tag)) {
            return new FragmetAroundMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmet_around_me is invalid. Received: " + tag);
        }
        // Codes 30 to 43 are the item layouts. Each item view must carry its own tag before its
        // binding can be built.
        case  LAYOUT_ITEMLANGSELECT: {
          if ("layout/item_lang_select_0".equals(tag)) {
            return new ItemLangSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lang_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANEUVER: {
          if ("layout/item_maneuver_0".equals(tag)) {
            return new ItemManeuverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_maneuver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPPLACE: {
          if ("layout/item_map_place_0".equals(tag)) {
            return new ItemMapPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOPLACE: {
          if ("layout/item_no_place_0".equals(tag)) {
            return new ItemNoPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTAXISERVICE: {
          if ("layout/item_no_taxi_service_0".equals(tag)) {
            return new ItemNoTaxiServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_taxi_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGINATION: {
          if ("layout/item_pagination_0".equals(tag)) {
            return new ItemPaginationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pagination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACE: {
          if ("layout/item_place_0".equals(tag)) {
            return new ItemPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACECATEGORY: {
          if ("layout/item_place_category_0".equals(tag)) {
            return new ItemPlaceCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACEHOLDER: {
          if ("layout/item_placeholder_0".equals(tag)) {
            return new ItemPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRESS: {
          if ("layout/item_progress_0".equals(tag)) {
            return new ItemProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSLIST: {
          if ("layout/item_settings_list_0".equals(tag)) {
            return new ItemSettingsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAXISERVICE: {
          if ("layout/item_taxi_service_0".equals(tag)) {
            return new ItemTaxiServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_taxi_service is invalid. Received: " + tag);
        }
        // item_waypoint (42) and item_waypoint_add (43) are told apart only by their full tag
        // strings, as with the other pairs whose names share a prefix.
        case  LAYOUT_ITEMWAYPOINT: {
          if ("layout/item_waypoint_0".equals(tag)) {
            return new ItemWaypointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_waypoint is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWAYPOINTADD: {
          if ("layout/item_waypoint_add_0".equals(tag)) {
            return new ItemWaypointAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_waypoint_add is invalid. Received: " + tag);
        }
        // Codes 44 and 45 are the two map marker window layouts, bound under the same tag rule as
        // every other case.
        case  LAYOUT_MAPMARKERINFOWINDOWS: {
          if ("layout/map_marker_info_windows_0".equals(tag)) {
            return new MapMarkerInfoWindowsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_marker_info_windows is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPMARKERINSTRUCTIONWINDOWS: {
          if ("layout/map_marker_instruction_windows_0".equals(tag)) {
            return new MapMarkerInstructionWindowsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_marker_instruction_windows is invalid. Received: " + tag);
        }
        // Codes 46 to 48 are the tutorial pages. Each case accepts only its own page number in the
        // tag.
        case  LAYOUT_PAGETUTORIAL1: {
          if ("layout/page_tutorial_1_0".equals(tag)) {
            return new PageTutorial1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_tutorial_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGETUTORIAL2: {
          if ("layout/page_tutorial_2_0".equals(tag)) {
            return new PageTutorial2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_tutorial_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGETUTORIAL3: {
          if ("layout/page_tutorial_3_0".equals(tag)) {
            return new PageTutorial3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_tutorial_3 is invalid. Received: " + tag);
        }
        // Code 49 is the last case. There is no default, so a positive code without a case would
        // leave the switch and reach the null return.
        case  LAYOUT_ROUTEMARKER: {
          if ("layout/route_marker_0".equals(tag)) {
            return new RouteMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_marker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId missing from the table, or a positive code with no case. Every
    // matched case either returns a binding or throws.
    return null;
  }

  /**
   * Variant that takes several root views. A null or empty array returns null before any lookup,
   * so views[0] is never read out of range. For a layoutId in the table, only the first view's tag
   * is checked and a null tag throws. In every other case the method returns null, because none of
   * the layouts here is built from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the tags of any later views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets this far returns null, including a known layout whose first view has a
    // tag.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, using InnerLayoutIdLookup. For
   * example, "layout/item_place_0" gives R.layout.item_place. A null tag and an unknown tag both
   * give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The ternary turns that into 0, because returning
    // tmpVal directly would unbox null and throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup: 0 gives "_all" and 1 gives
   * "vm". Any other id gives null, because SparseArray.get returns null for a missing key when no
   * default is passed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a new base adapters mapper. The capacity
   * of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of binding variable ids, keyed by id. convertBrIdToString reads sKeys directly, and ids
   * other than the ones put below have no entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Each key is the exact string that the matching case
   * in getDataBinder accepts. If a tag changes in one place but not the other, getLayoutId and
   * getDataBinder will disagree about the same view.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Filled once at class initialization. The keys are distinct strings, so each put adds one
      // entry, and a repeated key would replace the earlier layout id.
      sKeys.put("layout/activity_control_0", R.layout.activity_control);
      sKeys.put("layout/activity_favorites_0", R.layout.activity_favorites);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/dialog_deeplink_0", R.layout.dialog_deeplink);
      sKeys.put("layout/dialog_delete_waypoint_0", R.layout.dialog_delete_waypoint);
      sKeys.put("layout/dialog_failed_and_retry_0", R.layout.dialog_failed_and_retry);
      sKeys.put("layout/dialog_favourite_saved_0", R.layout.dialog_favourite_saved);
      sKeys.put("layout/dialog_leaving_app_0", R.layout.dialog_leaving_app);
      sKeys.put("layout/dialog_listening_0", R.layout.dialog_listening);
      sKeys.put("layout/dialog_message_with_button_0", R.layout.dialog_message_with_button);
      sKeys.put("layout/dialog_message_with_buttons_0", R.layout.dialog_message_with_buttons);
      sKeys.put("layout/dialog_share_route_0", R.layout.dialog_share_route);
      sKeys.put("layout/fragment_add_waypoint_0", R.layout.fragment_add_waypoint);
      sKeys.put("layout/fragment_lang_select_0", R.layout.fragment_lang_select);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_place_detail_0", R.layout.fragment_place_detail);
      sKeys.put("layout/fragment_place_detail_new_0", R.layout.fragment_place_detail_new);
      sKeys.put("layout/fragment_route_navigator_0", R.layout.fragment_route_navigator);
      sKeys.put("layout/fragment_route_summary_0", R.layout.fragment_route_summary);
      sKeys.put("layout/fragment_save_location_0", R.layout.fragment_save_location);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_list_0", R.layout.fragment_settings_list);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_taxi_services_0", R.layout.fragment_taxi_services);
      sKeys.put("layout/fragment_terms_and_conditions_0", R.layout.fragment_terms_and_conditions);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_whats_news_0", R.layout.fragment_whats_news);
      sKeys.put("layout/fragmet_around_me_0", R.layout.fragmet_around_me);
      sKeys.put("layout/item_lang_select_0", R.layout.item_lang_select);
      sKeys.put("layout/item_maneuver_0", R.layout.item_maneuver);
      sKeys.put("layout/item_map_place_0", R.layout.item_map_place);
      sKeys.put("layout/item_no_place_0", R.layout.item_no_place);
      sKeys.put("layout/item_no_taxi_service_0", R.layout.item_no_taxi_service);
      sKeys.put("layout/item_pagination_0", R.layout.item_pagination);
      sKeys.put("layout/item_place_0", R.layout.item_place);
      sKeys.put("layout/item_place_category_0", R.layout.item_place_category);
      sKeys.put("layout/item_placeholder_0", R.layout.item_placeholder);
      sKeys.put("layout/item_progress_0", R.layout.item_progress);
      sKeys.put("layout/item_settings_list_0", R.layout.item_settings_list);
      sKeys.put("layout/item_taxi_service_0", R.layout.item_taxi_service);
      sKeys.put("layout/item_waypoint_0", R.layout.item_waypoint);
      sKeys.put("layout/item_waypoint_add_0", R.layout.item_waypoint_add);
      sKeys.put("layout/map_marker_info_windows_0", R.layout.map_marker_info_windows);
      sKeys.put("layout/map_marker_instruction_windows_0", R.layout.map_marker_instruction_windows);
      sKeys.put("layout/page_tutorial_1_0", R.layout.page_tutorial_1);
      sKeys.put("layout/page_tutorial_2_0", R.layout.page_tutorial_2);
      sKeys.put("layout/page_tutorial_3_0", R.layout.page_tutorial_3);
      // This is the 49th entry, matching the 49 cases in getDataBinder and the 49 keys of
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/route_marker_0", R.layout.route_marker);
    }
  }
}
