/*
 * RecyclerView adapter that lists place categories. Rows are inflated with data binding from
 * item_place_category. On each bind the row gets a new PlaceCategoryViewModel, built from the
 * category and the shared click listener, and Picasso loads the category icon into the row's
 * image. addAllCategory replaces the whole list and redraws every row.
 */
package com.brisato.blind.view.aroundme;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brisato.blind.R;
import com.brisato.blind.databinding.ItemPlaceCategoryBinding;
import com.brisato.blind.model.data.place.Category;
import com.brisato.blind.util.interfaces.IListItemClickListener;
import com.brisato.blind.view.control.ControlActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PlaceCategoryAdapter extends RecyclerView.Adapter<PlaceCategoryAdapter.PlaceCategoryViewHolder> {

    public final ControlActivity activity;
    /**
     * Shared by every row. Each row's view model passes this listener the Category that was
     * clicked.
     */
    public final IListItemClickListener listener;

    /**
     * Starts empty, so getItemCount is 0 until addAllCategory is called.
     */
    public ArrayList<Category> categoryItems = new ArrayList<>();

    public PlaceCategoryAdapter(@NotNull ControlActivity activity, @NotNull IListItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object itself rather than copying it.
     */
    public final void addAllCategory(@NotNull ArrayList<Category> items) {
        categoryItems = items;
        // Tells the RecyclerView that all rows may have changed, since the whole list was swapped.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull PlaceCategoryViewHolder holder, int position) {
        Category data = categoryItems.get(position);
        holder.bind(data);
    }

    @Override
    @NotNull
    public PlaceCategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemPlaceCategoryBinding binding = DataBindingUtil.inflate(
                activity.getLayoutInflater(),
                R.layout.item_place_category,
                parent,
                false
        );
        return new PlaceCategoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return categoryItems.size();
    }

    /**
     * Declared as an inner class so bind can reach the adapter's listener.
     */
    public final class PlaceCategoryViewHolder extends RecyclerView.ViewHolder {

        public final ItemPlaceCategoryBinding binding;

        public PlaceCategoryViewHolder(@NotNull ItemPlaceCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull Category category) {
            // A new view model on every bind means a recycled holder shows only the category at
            // its new position.
            binding.setVm(new PlaceCategoryViewModel(category, listener));
            // Loads the icon from category.getIcon() with no completion callback.
            Picasso.get().load(category.getIcon()).into(binding.placeCategoryItemImageView, null);
        }
    }
}
