/*
 * Each ModelFileDetails of the shared list is bound to a cell: Glide loads its thumbnail and the
 * mode decides which buttons show. Every tap becomes one call on the single listener field with
 * the view, the holder's current position and an action code. The constructor leaves that listener
 * null, so it has to be assigned before taps can reach anyone.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.keyboard.ui.ActionClickListener;

import eldavo.effects.hdcamera.photoeffects.pro.R;
import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.WaHwlperModel.ModelFileDetails;

import java.util.ArrayList;

/**
 * Grid of status files for the status fragments. Mode "whatsapp" (the chat app's statuses) offers
 * save and share, mode "saved" (the saved folder) share and delete. Every tap goes to
 * {@link #onItemClickListener} with the item's position and an action: 0 open (the cell), 1 save,
 * 2 share, 3 delete.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {
    public final Activity activity;
    /**
     * This is the caller's list, not a copy, and both getItemCount and binding read it live.
     * Whoever adds to it or removes from it must also notify the adapter.
     */
    public final ArrayList<ModelFileDetails> files;
    /**
     * It is compared by equals against "saved". Any other value, null included, gives the
     * save-and-share layout.
     */
    public final String mode;
    /**
     * While this is null, notifyAction drops every tap.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int action);
    }

    public StatusAdapter(Activity activity, ArrayList<ModelFileDetails> files, String mode) {
        this.activity = activity;
        this.files = files;
        this.mode = mode;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself. Passing parent
        // still lets the layout root's params apply.
        return new StatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_wa, parent, false));
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        ModelFileDetails file = files.get(position);
        // a document URI of the chat app's folder or a saved file's path; a video shows a frame
        Glide.with(activity).load(file.getFileUri()).centerCrop().into(holder.thumbnail);
        // equalsIgnoreCase lets "VIDEO" or "Video" count too. A null type never matches, so the
        // play icon is hidden.
        holder.playIcon.setVisibility("video".equalsIgnoreCase(file.getType()) ? View.VISIBLE : View.GONE);
        boolean saved = "saved".equals(mode);
        // In the saved mode the save button is hidden and delete is shown; every other mode is the
        // reverse.
        holder.saveButton.setVisibility(saved ? View.GONE : View.VISIBLE);
        holder.deleteButton.setVisibility(saved ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ActionClickListener(this, holder));
        // The lambdas read the holder's position when clicked, not the position it was bound at,
        // so a tap stays correct after earlier rows are removed or moved.
        holder.saveButton.setOnClickListener(view -> notifyAction(view, holder, 1));
        holder.shareButton.setOnClickListener(view -> notifyAction(view, holder, 2));
        holder.deleteButton.setOnClickListener(view -> notifyAction(view, holder, 3));
    }

    private void notifyAction(View view, StatusViewHolder holder, int action) {
        if (onItemClickListener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
            // detached or its position is not yet known. The listener receives that value
            // unchanged.
            onItemClickListener.onItemClick(view, holder.getAdapterPosition(), action);
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Caches the five views of one inflated cell, so each is looked up once per cell rather than
     * on every bind.
     */
    public static class StatusViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView playIcon;
        public final ImageView saveButton;
        public final ImageView shareButton;
        public final ImageView deleteButton;

        public StatusViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgStatusThumb);
            playIcon = itemView.findViewById(R.id.imgStatusPlay);
            saveButton = itemView.findViewById(R.id.imgStatusSave);
            shareButton = itemView.findViewById(R.id.imgStatusShare);
            deleteButton = itemView.findViewById(R.id.imgStatusDelete);
        }
    }
}
