/*
 * Shows a list of Language items in a RecyclerView, and binds each row through a new
 * LanguageViewModel that carries the shared listener. load replaces the whole list. onLangSelected
 * moves the highlight by rebinding only the old and the new selected rows. textSize and itemHeight
 * are values for the whole adapter that each bind applies to its row, and selectedLanguage is
 * shared state read during each bind to decide which row shows as selected.
 */
package com.brisato.blind.view.langselect;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brisato.blind.R;
import com.brisato.blind.databinding.ItemLangSelectBinding;
import com.brisato.blind.model.data.Language;
import com.brisato.blind.view.control.ControlActivity;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LangAdapter extends RecyclerView.Adapter<LangAdapter.LangViewHolder> {
    public final ControlActivity activity;

    public final LanguageViewModel.ILanguageListener listener;

    /**
     * The adapter's own copy of the rows; load replaces its contents, so later changes to the list
     * passed in do not reach the adapter.
     */
    public final ArrayList<Language> items = new ArrayList<>();

    /**
     * textSize and itemHeight stay 0 until their setters run; rows bound before that get 0 and
     * keep it until they are rebound.
     */
    public float textSize;

    public int itemHeight;

    /**
     * Compared with each item by equality, not identity; load leaves it as it is, so a selection
     * survives a reload if an equal item is present.
     */
    @Nullable
    public Language selectedLanguage;

    public LangAdapter(@NotNull final ControlActivity activity,
                       @NotNull final LanguageViewModel.ILanguageListener listener) {
        super();

        this.activity = activity;
        this.listener = listener;
    }

    public final void load(@NotNull final ArrayList<Language> langs) {
        this.items.clear();
        this.items.addAll(langs);

        // Rebinds every row, since the new list may differ in size and order.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull final LangViewHolder holder,
                                 int position) {
        // The selected flag comes from a null-safe equals, so with no selection (null) no row is
        // marked.
        holder.bind(
                this.items.get(position),
                Intrinsics.areEqual(this.items.get(position), this.selectedLanguage));
    }

    @NotNull
    @Override
    public LangViewHolder onCreateViewHolder(@NotNull final ViewGroup viewGroup,
                                             int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        final ItemLangSelectBinding binding = DataBindingUtil.inflate(
                this.activity.getLayoutInflater(),
                R.layout.item_lang_select,
                viewGroup,
                false);

        return new LangViewHolder(binding);
    }

    public final void onLangSelected(@NotNull final Language language) {
        // Example: items [A, B, C] with A selected, then C chosen: oldIndex is 0, newIndex is 2,
        // and both rows rebind. A null selection gives -1 here and skips the first notify;
        // choosing A again notifies index 0 twice.
        final int oldIndex = CollectionsKt.indexOf(this.items, this.selectedLanguage);
        final int newIndex = this.items.indexOf(language);

        // Set before notifying so both rebinds read the new selection.
        this.selectedLanguage = language;

        if (oldIndex != -1) {
            // onBindViewHolder is only overridden in its two-argument form, so this payload is not
            // read and the row gets a full bind.
            this.notifyItemChanged(oldIndex, this.items.get(oldIndex));
        }

        if (newIndex != -1) {
            this.notifyItemChanged(newIndex, this.items.get(newIndex));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final int getItemHeight() {
        return this.itemHeight;
    }

    @Nullable
    public final Language getSelectedLanguage() {
        return this.selectedLanguage;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final void setItemHeight(final int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public final void setSelectedLanguage(@Nullable final Language selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public final void setTextSize(final float textSize) {
        this.textSize = textSize;
    }

    public final class LangViewHolder extends RecyclerView.ViewHolder {
        public final ItemLangSelectBinding binding;

        public LangViewHolder(final ItemLangSelectBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public final void bind(@NotNull final Language lang,
                               final boolean selected) {
            final LanguageViewModel vm = new LanguageViewModel(lang, selected, LangAdapter.this.listener);

            this.binding.setVm(vm);

            // Applied on every bind because holders are recycled and may carry values from an
            // earlier bind.
            this.binding.langName.setTextSize(LangAdapter.this.getTextSize());

            // Writing into the existing LayoutParams does not start a layout pass by itself, hence
            // the requestLayout call.
            this.binding.langContainer.getLayoutParams().height = LangAdapter.this.getItemHeight();
            this.binding.langContainer.requestLayout();
        }
    }
}
