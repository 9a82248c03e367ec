/*
 * Shows a numbered list of styled text strings, each row with copy and share buttons. Binding sets
 * the text and its 1-based number. It also attaches a FontCopyClickListener2 and a
 * FontShareClickListener2, which read fontNames, activity and listener back from this adapter at
 * tap time.
 */
package app.keyboard.ui2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.ArrayList;

public class FontTextAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, and by the copy handler as the context for copying and for the rating
     * prompt.
     */
    public Activity activity;
    public ArrayList<String> fontNames;
    /**
     * Left null by the constructor, so the share button does nothing until it is set. Once set, it
     * must be an EmotionCallback, because the share handler casts it to one.
     */
    public FontTextListener listener;

    public interface FontTextListener {

    }

    public FontTextAdapter(ArrayList<String> fontNames2, Activity activity2) {
        this.activity = activity2;
        this.fontNames = fontNames2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FontTextViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_font_crab, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FontTextViewHolder fontViewHolder = (FontTextViewHolder) viewHolder;
        fontViewHolder.fontText.setText(this.fontNames.get(i));
        // Selecting the TextView is what lets marquee scrolling run, if the layout enables it.
        fontViewHolder.fontText.setSelected(true);
        fontViewHolder.fontText.setTextSize(14.0f);
        // 17 is Gravity.CENTER.
        fontViewHolder.fontText.setGravity(17);
        // The row number is 1-based: position 0 shows 1 and position 9 shows 10.
        fontViewHolder.numberText.setText("" + (i + 1));
        // New listeners on every bind replace the ones left from the row's previous item.
        fontViewHolder.copyButton.setOnClickListener(new FontCopyClickListener2(this, fontViewHolder));
        fontViewHolder.shareButton.setOnClickListener(new FontShareClickListener2(this, fontViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.fontNames.size();
    }

    public class FontTextViewHolder extends RecyclerView.ViewHolder {
        public ImageView copyButton = ((ImageView) this.itemView.findViewById(R.id.img_copy_font));
        public TextView fontText = ((TextView) this.itemView.findViewById(R.id.txt_font));
        public TextView numberText = ((TextView) this.itemView.findViewById(R.id.txt_number));
        public ImageView shareButton = ((ImageView) this.itemView.findViewById(R.id.img_share_font));

        public FontTextViewHolder(@NonNull View view) {
            super(view);
            LinearLayout liner_text = (LinearLayout) this.itemView.findViewById(R.id.liner_text);
        }
    }
}
