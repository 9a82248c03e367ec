/*
 * Shows the keyboard theme categories as a list of name rows and marks the chosen one. Selection
 * lives in each CategoryDatum's selected flag, not in the adapter. selectCategory clears every
 * flag, sets one and redraws, and each bind paints a row from its flag. Taps go to a
 * CategoryClickListener built per bind, which reads the listener field set from outside.
 */
package app.keyboard.ui2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import eldavo.effects.hdcamera.photoeffects.pro.Model.KeyboardDataModel;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public Context context;
    /**
     * Elements are changed in place by selectCategory, so any other holder of this list sees the
     * new selected flags.
     */
    public List<KeyboardDataModel.CategoryDatum> categories;
    public int selectedIndex;
    /**
     * Left null until set from outside; while it is null, row taps do nothing.
     */
    public CategoryListener listener;

    public CategoryAdapter(Context context, List<KeyboardDataModel.CategoryDatum> categories, int selectedIndex) {
        this.context = context;
        this.categories = categories;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemViewType(int position) {
        if (selectedIndex == 0) {
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_keyboard_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryViewHolder holder, int position) {
        KeyboardDataModel.CategoryDatum datum = categories.get(position);
        holder.nameText.setText(datum.getCategoryName());
        // Both branches set the colour and the icon visibility, because a recycled row view keeps
        // whatever the last bind left on it.
        if (datum.isSetSelected()) {
            holder.nameText.setTextColor(Color.BLACK);
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.grey_70));
            holder.checkIcon.setVisibility(View.GONE);
        }
        // A fresh listener is made on every bind so that it holds the datum now shown in this row.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, holder, datum));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * The position must be between 0 and size minus 1, or the list throws
     * IndexOutOfBoundsException. With three categories, selectCategory(2) leaves the flags false,
     * false, true, so exactly one row shows the check icon.
     */
    public void selectCategory(int position) {
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setSetSelected(false);
        }
        categories.get(position).setSetSelected(true);
        // Every row is redrawn, because any row may have lost its flag.
        notifyDataSetChanged();
    }

    public interface CategoryListener {
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public View checkIcon;
        public TextView nameText;

        public CategoryViewHolder(View view) {
            super(view);
            checkIcon = view.findViewById(R.id.tabIV);
            nameText = view.findViewById(R.id.tvName);
        }
    }
}
