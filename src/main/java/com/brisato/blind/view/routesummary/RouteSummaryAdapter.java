/*
 * Lists a route's maneuvers in a RecyclerView. reload replaces the list, and onBindViewHolder
 * passes each maneuver to its holder. The holder sizes three columns from the screen width,
 * attaches an ItemManeuverViewModel and picks the action icon.
 */
package com.brisato.blind.view.routesummary;

import android.graphics.Point;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brisato.blind.R;
import com.brisato.blind.databinding.ItemManeuverBinding;
import com.brisato.blind.model.data.routing.Maneuver;
import com.brisato.blind.util.NavigationUtilsKt;
import com.brisato.blind.view.control.ControlActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class RouteSummaryAdapter extends RecyclerView.Adapter<RouteSummaryAdapter.ManeuverViewHolder> {

    public final ControlActivity activity;
    public final ArrayList<Maneuver> items;
    public final Point screen;

    public RouteSummaryAdapter(@NotNull ControlActivity activity) {
        this.activity = activity;
        items = new ArrayList<>();
        screen = new Point();
        // The display size is measured only here, so column widths keep the screen size from the
        // moment the adapter was created.
        this.activity.getWindowManager().getDefaultDisplay().getSize(screen);
    }

    public final class ManeuverViewHolder extends RecyclerView.ViewHolder {

        public final ItemManeuverBinding binding;

        public ManeuverViewHolder(ItemManeuverBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull Maneuver maneuver) {
            // Columns split the width 15/60/25 percent. For example, on a 1080 px wide screen they
            // get 162, 648 and 270 px, which sums back to 1080.
            binding.imageInstructionContainer.getLayoutParams().width = (int) (screen.x * 0.15f);
            binding.instructionContainer.getLayoutParams().width = (int) (screen.x * 0.6f);
            binding.distanceContainer.getLayoutParams().width = (int) (screen.x * 0.25f);

            // Changing the width inside the existing LayoutParams does not trigger a new layout by
            // itself, so each container asks for one.
            binding.imageInstructionContainer.requestLayout();
            binding.instructionContainer.requestLayout();
            binding.distanceContainer.requestLayout();

            binding.setVm(new ItemManeuverViewModel(maneuver));

            String action = maneuver.getAction();
            CharSequence nextManeuver = maneuver.getNextManeuver();
            // A maneuver counts as the last row when it has no next maneuver, whether null or
            // empty; the icon is chosen from both the action and this flag.
            boolean isLastItem = nextManeuver == null || nextManeuver.length() == 0;

            @DrawableRes int actionResource = NavigationUtilsKt.getActionResource(action, isLastItem);

            binding.action.setImageResource(actionResource);
        }
    }

    @Override
    @NotNull
    public ManeuverViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemManeuverBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_maneuver, parent, false);
        return new ManeuverViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull ManeuverViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Old rows are reported removed before the new list is copied in and a full change is
     * signalled; an empty input leaves the adapter with no rows.
     */
    public final void reload(@NotNull ArrayList<Maneuver> maneuvers) {
        int oldSize = items.size();

        items.clear();

        notifyItemRangeRemoved(0, oldSize);

        this.items.addAll(maneuvers);
        notifyDataSetChanged();
    }
}
