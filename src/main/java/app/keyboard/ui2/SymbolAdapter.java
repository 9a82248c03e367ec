/*
 * Lists symbol groups. Each row shows the group name and a nested five-column grid of demo
 * symbols, chosen only by the row's position. Each row also shows add, remove or premium icons.
 * The icons depend on the premium status and on whether the shared PreferenceStore holds the key
 * "font_" plus the group name. The inner click area goes to a SymbolTextClickListener and the
 * whole row to a SymbolClickListener, and both use this adapter's one store.
 */
package app.keyboard.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.ArrayList;

import app.ads.AdUtils;
import model.SymbolCategory;
import store.PreferenceStore;

public class SymbolAdapter extends RecyclerView.Adapter<SymbolAdapter.SymbolViewHolder> {

    /**
     * Row order matters, because position alone picks the demo array.
     */
    public final ArrayList<SymbolCategory> symbolGroups;
    public final Context context;
    public SymbolListener listener;
    public PreferenceStore fontStore;

    public SymbolAdapter(ArrayList<SymbolCategory> symbolGroups, Context context) {
        this.symbolGroups = symbolGroups;
        this.context = context;
        // Each adapter makes its own PreferenceStore, and both row listeners share that instance.
        this.fontStore = new PreferenceStore(context);
    }

    @NonNull
    @Override
    public SymbolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_symbole, parent, false);
        return new SymbolViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(@NonNull SymbolViewHolder holder, int position) {
        // The same store instance is handed to both row listeners, so they and this bind read the
        // same saved keys.
        PreferenceStore installedStore = this.fontStore;

        holder.typeName.setText(symbolGroups.get(position).name);
        // A new five-column grid manager is set on the nested list on each bind.
        holder.symbolList.setLayoutManager(new GridLayoutManager(context, 5));

        String[] symbolArray;
        // The demo array follows the position, not the group. Positions 0 to 4 each have their own
        // array, and every position from 5 up, such as 7, gets random_3_demo.
        if (position == 0) {
            symbolArray = context.getResources().getStringArray(R.array.decorations_demo);
        } else if (position == 1) {
            symbolArray = context.getResources().getStringArray(R.array.symbols_demo);
        } else if (position == 2) {
            symbolArray = context.getResources().getStringArray(R.array.maths_demo);
        } else if (position == 3) {
            symbolArray = context.getResources().getStringArray(R.array.random_1_demo);
        } else if (position == 4) {
            symbolArray = context.getResources().getStringArray(R.array.random_2_demo);
        } else {
            symbolArray = context.getResources().getStringArray(R.array.random_3_demo);
        }

        // A new SmallSymbolAdapter child adapter is built on every bind.
        SmallSymbolAdapter symbolChildAdapter = new SmallSymbolAdapter(symbolArray, context);
        holder.symbolList.setAdapter(symbolChildAdapter);

        // A premium user never sees the lock. For such a user a group whose key is saved shows the
        // remove icon, and any other group shows the add icon.
        if (AdUtils.isPremium()) {
            holder.premiumIcon.setVisibility(View.GONE);
            // A group named "Maths" is checked under the key "font_Maths".
            if (!installedStore.contains("font_" + symbolGroups.get(position).name)) {
                holder.removeIcon.setVisibility(View.GONE);
                holder.addIcon.setVisibility(View.VISIBLE);
            } else {
                holder.removeIcon.setVisibility(View.VISIBLE);
                holder.addIcon.setVisibility(View.GONE);
            }
        } else if (symbolGroups.get(position).premium) {
            holder.premiumIcon.setVisibility(View.VISIBLE);
            holder.removeIcon.setVisibility(View.GONE);
            holder.addIcon.setVisibility(View.GONE);
        } else {
            holder.premiumIcon.setVisibility(View.GONE);
            if (!installedStore.contains("font_" + symbolGroups.get(position).name)) {
                holder.removeIcon.setVisibility(View.GONE);
                holder.addIcon.setVisibility(View.VISIBLE);
            } else {
                holder.removeIcon.setVisibility(View.VISIBLE);
                holder.addIcon.setVisibility(View.GONE);
            }
        }

        holder.clickArea.setOnClickListener(new SymbolTextClickListener(this, installedStore, holder));
        holder.itemView.setOnClickListener(new SymbolClickListener(this, installedStore, holder));
    }

    @Override
    public int getItemCount() {
        return symbolGroups.size();
    }

    public interface SymbolListener {
        /**
         * isEnabled is whether the group's "font_" key is in the store, and premium is the group's
         * own flag.
         */
        void onSymbolGroupClick(String name, boolean isEnabled, boolean premium);
    }

    public static class SymbolViewHolder extends RecyclerView.ViewHolder {

        public ImageView removeIcon;
        public ImageView addIcon;
        public RecyclerView symbolList;
        public TextView typeName;
        public ImageView premiumIcon;
        public LinearLayout clickArea;

        public SymbolViewHolder(@NonNull View view, SymbolTextClickListener listener) {
            super(view);
            this.removeIcon = view.findViewById(R.id.ivRemove);
            this.addIcon = view.findViewById(R.id.ivAdd);
            this.symbolList = view.findViewById(R.id.rvSymbole);
            this.typeName = view.findViewById(R.id.tvType);
            this.premiumIcon = view.findViewById(R.id.ivPremium);
            this.clickArea = view.findViewById(R.id.linClick);
        }
    }
}
