/*
 * Responds to a tap on a font row by opening PremiumActivityBison. It does so only when the item
 * is premium and the user is not premium and a listener is set; every other case does nothing.
 */
package app.keyboard.ui2;

import android.content.Intent;
import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;

import app.ads.AdUtils;
import app.keyboard.ui.FontItemListener;

public class FontPremiumClickListener implements View.OnClickListener {

    public final FontAdapter adapter;
    public final FontAdapter.FontViewHolder viewHolder;

    public FontPremiumClickListener(FontAdapter adapter, FontAdapter.FontViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up by its position at tap time.
        if (adapter.fonts.get(viewHolder.getAdapterPosition()).premium && !AdUtils.isPremium()) {
            if (adapter.listener != null) {
                viewHolder.getAdapterPosition();
                // The adapter's listener must be a FontItemListener; its fragment gives both the
                // context for the Intent and the startActivity call.
                FontItemListener fontListener = (FontItemListener) adapter.listener;
                fontListener.fragment.startActivity(new Intent(fontListener.fragment.requireContext(), PremiumActivityBison.class));
            }
        }
    }
}
