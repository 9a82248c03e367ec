package app.keyboard.listeners;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.ui2.GifAdapter;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;
import eldavo.effects.hdcamera.photoeffects.pro.Model.GifDataSwan;

import java.util.Collections;

/**
 * Handles a GIF list response. restoreState true appends a page and keeps the scroll position.
 * False replaces the list. Every failure shows the no-data layout.
 */
public class GifDataCallback implements r7.d_2<GifDataSwan> {

    public final CustomKeyboard keyboard;
    public final boolean restoreState;
    public final Context context;

    public GifDataCallback(CustomKeyboard keyboard, boolean restoreState, Context context) {
        this.keyboard = keyboard;
        this.restoreState = restoreState;
        this.context = context;
    }

    /** Listener for the GIF list; {@link GifInsertCallback} reaches this callback through it. */
    public class Holder implements GifAdapter.GifListener {
        public final GifDataCallback owner = GifDataCallback.this;
    }

    @Override
    public void a(r7.b_2<GifDataSwan> call, r7.v_2<GifDataSwan> response) {
        try {
            if (response.a()) {
                if (response.b != null) {
                    // Only a meta status of 200 counts as data. Any other value, or a null one,
                    // shows the no-data layout.
                    if (response.b.getGifMeta() != null && response.b.getGifMeta().getMetaStatus() != null && response.b.getGifMeta().getMetaStatus() == 200) {
                        // A fresh load clears the list. A page load keeps the list and saves the
                        // scroll position, because setting the new adapter below would otherwise
                        // reset it.
                        if (!restoreState) {
                            keyboard.gifList.clear();
                        } else {
                            CustomKeyboard.savedState = new Bundle();
                            Parcelable listState = keyboard.gifRecycler.getLayoutManager().onSaveInstanceState();
                            CustomKeyboard.savedState.putParcelable("recycler_state", listState);
                        }
                        // Re-enables the page load in the scroll listener. That listener clears
                        // autoCapitalize before requesting, so each response allows only one more
                        // request.
                        keyboard.autoCapitalize = true;
                        // Only items within the new page are shuffled. An unmodifiable list
                        // throws, and the catch below then shows the no-data layout.
                        Collections.shuffle(response.b.getGifData());
                        keyboard.gifList.addAll(response.b.getGifData());
                        keyboard.fontSelector = new GifAdapter(context, keyboard.gifList);
                        keyboard.gifRecycler.setAdapter(keyboard.fontSelector);
                        // savedState is static. It is only restored on page loads, so a fresh load
                        // leaves any old value unused.
                        if (CustomKeyboard.savedState != null) {
                            if (restoreState) {
                                Parcelable listState = CustomKeyboard.savedState.getParcelable("recycler_state");
                                keyboard.gifRecycler.getLayoutManager().onRestoreInstanceState(listState);
                            }
                        }
                        keyboard.fontSelector.listener = new Holder();
                        keyboard.gifRecycler.h(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                // Only downward scrolls, where dy is greater than 0, can trigger a
                                // page load.
                                if (dy > 0) {
                                    keyboard.pendingCount = keyboard.gifGridManager.z();
                                    keyboard.tempFlag = keyboard.gifGridManager.K();
                                    keyboard.pendingFlag = keyboard.gifGridManager.W0();
                                    // Load the next page once the end of the list is reached.
                                    if (keyboard.autoCapitalize && ((keyboard.pendingCount + keyboard.pendingFlag) >= keyboard.tempFlag)) {
                                        // Cleared before the request so later scroll events cannot
                                        // start a second one.
                                        keyboard.autoCapitalize = false;
                                        CustomKeyboard.searchGifs(keyboard, keyboard.currentGifCategory, true);
                                    }
                                }
                            }
                        });
                        keyboard.fontSelector.a.b();
                        keyboard.gifProgressBar.setVisibility(View.GONE);
                        keyboard.gifRecycler.setVisibility(View.VISIBLE);
                        keyboard.gifContentLayout.setVisibility(View.VISIBLE);
                        keyboard.gifNoDataLayout.setVisibility(View.GONE);
                    } else {
                        keyboard.gifProgressBar.setVisibility(View.GONE);
                        keyboard.gifContentLayout.setVisibility(View.GONE);
                        keyboard.gifRecycler.setVisibility(View.GONE);
                        keyboard.gifNoDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    keyboard.gifProgressBar.setVisibility(View.GONE);
                    keyboard.gifRecycler.setVisibility(View.GONE);
                    keyboard.gifContentLayout.setVisibility(View.GONE);
                    keyboard.gifNoDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                keyboard.gifProgressBar.setVisibility(View.GONE);
                keyboard.gifRecycler.setVisibility(View.GONE);
                keyboard.gifContentLayout.setVisibility(View.GONE);
                keyboard.gifNoDataLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            keyboard.gifProgressBar.setVisibility(View.GONE);
            keyboard.gifRecycler.setVisibility(View.GONE);
            keyboard.gifContentLayout.setVisibility(View.GONE);
            keyboard.gifNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void b(r7.b_2<GifDataSwan> call, Throwable e) {
        // When m() is true, the failure is ignored and the views stay as they are.
        if (!call.m()) {
            e.printStackTrace();
            keyboard.gifProgressBar.setVisibility(View.GONE);
            keyboard.gifRecycler.setVisibility(View.GONE);
            keyboard.gifContentLayout.setVisibility(View.GONE);
            keyboard.gifNoDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
