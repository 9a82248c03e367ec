/*
 * Handles the share tap on a font row. It shows an interstitial on the fragment's activity and
 * gives CallbackAdapter the listener and the row text for the step after the ad.
 */
package app.keyboard.ui2;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;

import app.base.AdHostActivity;
import app.dispatch.CallbackAdapter;
import app.keyboard.ui.FontItemListener;

public class FontShareClickListener implements View.OnClickListener {

    public final FontAdapter adapter;
    public final FontAdapter.FontViewHolder viewHolder;

    public FontShareClickListener(FontAdapter adapter, FontAdapter.FontViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The text is read before the ad is shown, so the callback gets what the row showed at
            // tap time.
            String text = viewHolder.fontName.getText().toString();
            FontItemListener fontListener = (FontItemListener) adapter.listener;
            AppClassCaller.getInstance().showInterstitial(
                    (AdHostActivity) fontListener.fragment.getActivity(), 63,
                    new CallbackAdapter(fontListener, text)
            );
        }
    }
}
