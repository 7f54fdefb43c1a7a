/*
 * Holds five lookup tables, each indexed by the ordinal of a PlacesAdapter.Type, that map the
 * listed constants to case numbers starting at 1 and any unlisted constant to 0. Tables 0, 1 and 3
 * list only FAVORITES (1) and FAVORITES_LIST (2). Tables 2 and 4 list RESULTS, FAVORITES,
 * WAYPOINTS and FAVORITES_LIST as 1 to 4.
 */
package com.brisato.blind.view.placeadapter;

public final class ResultPlaceViewModel$WhenMappings {
    /**
     * Sized by the number of Type constants, so every constant has a slot, and one not listed
     * below holds 0. This table is allocated by its field initializer, which runs before the
     * static block fills it.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[PlacesAdapter.Type.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;

    static {
        $EnumSwitchMapping$0[PlacesAdapter.Type.FAVORITES.ordinal()] = 1;
        $EnumSwitchMapping$0[PlacesAdapter.Type.FAVORITES_LIST.ordinal()] = 2;

        // The other tables are allocated in the static block, each with its own array, so no two
        // tables share storage.
        $EnumSwitchMapping$1 = new int[PlacesAdapter.Type.values().length];
        $EnumSwitchMapping$1[PlacesAdapter.Type.FAVORITES.ordinal()] = 1;
        $EnumSwitchMapping$1[PlacesAdapter.Type.FAVORITES_LIST.ordinal()] = 2;

        $EnumSwitchMapping$2 = new int[PlacesAdapter.Type.values().length];
        $EnumSwitchMapping$2[PlacesAdapter.Type.RESULTS.ordinal()] = 1;
        $EnumSwitchMapping$2[PlacesAdapter.Type.FAVORITES.ordinal()] = 2;
        $EnumSwitchMapping$2[PlacesAdapter.Type.WAYPOINTS.ordinal()] = 3;
        $EnumSwitchMapping$2[PlacesAdapter.Type.FAVORITES_LIST.ordinal()] = 4;

        $EnumSwitchMapping$3 = new int[PlacesAdapter.Type.values().length];
        $EnumSwitchMapping$3[PlacesAdapter.Type.FAVORITES.ordinal()] = 1;
        $EnumSwitchMapping$3[PlacesAdapter.Type.FAVORITES_LIST.ordinal()] = 2;

        $EnumSwitchMapping$4 = new int[PlacesAdapter.Type.values().length];
        $EnumSwitchMapping$4[PlacesAdapter.Type.RESULTS.ordinal()] = 1;
        $EnumSwitchMapping$4[PlacesAdapter.Type.FAVORITES.ordinal()] = 2;
        $EnumSwitchMapping$4[PlacesAdapter.Type.WAYPOINTS.ordinal()] = 3;
        $EnumSwitchMapping$4[PlacesAdapter.Type.FAVORITES_LIST.ordinal()] = 4;
    }
}
