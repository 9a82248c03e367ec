/*
 * Handles a tap on a category row, and only when the adapter has a listener. Premium users open
 * the category at once. Other users get an interstitial first, and its CategoryAdCallback carries
 * the same category id and position to open it afterwards.
 */
package app.keyboard.ui2;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.Model.KeyboardDataModel;

import app.ads.AdUtils;
import app.base.AdHostActivity;
import app.dispatch.CategoryAdCallback;
import app.keyboard.ui.KeyboardThemeFragment;

public class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final CategoryAdapter.CategoryViewHolder holder;
    public final KeyboardDataModel.CategoryDatum datum;

    public CategoryClickListener(CategoryAdapter adapter, CategoryAdapter.CategoryViewHolder holder, KeyboardDataModel.CategoryDatum datum) {
        this.adapter = adapter;
        this.holder = holder;
        this.datum = datum;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The position is read at tap time, not at bind time, so it gives the row's current
            // place in the adapter.
            int position = holder.getAdapterPosition();
            String categoryId = datum.getCategoryId();
            // The adapter's listener must be a CategoryListenerImpl, because any other
            // CategoryListener implementation makes this cast throw ClassCastException.
            KeyboardThemeFragment.ThemeDataCallback.CategoryListenerImpl handler =
                    (KeyboardThemeFragment.ThemeDataCallback.CategoryListenerImpl) adapter.listener;
            if (AdUtils.isPremium()) {
                // Loads the category, marks it in the adapter and records the position
                // (KeyboardThemeFragment.ThemeDataCallback.CategoryListenerImpl.openCategory).
                handler.openCategory(categoryId, position);
            } else {
                // non-premium users see an interstitial before the category opens
                AppClassCaller.getInstance().showInterstitial(
                        (AdHostActivity) handler.outer.outer.getActivity(), 63,
                        new CategoryAdCallback(handler, categoryId, position)
                );
            }
        }
    }
}
