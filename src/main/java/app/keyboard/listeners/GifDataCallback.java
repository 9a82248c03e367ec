/*
 * Retrofit callback for one page of GIF results that fills the keyboard's GIF grid. On a response
 * with meta status 200 it either clears gifItems for a fresh list or, when restoreState is set,
 * saves the grid's scroll state. It then appends the shuffled page, binds a new GifAdapter over
 * the whole list and restores the saved position. It also installs the one scroll listener that
 * asks CustomKeyboard.loadGifs for the next page, so page loads chain one response at a time. Any
 * other outcome, including thrown exceptions and failures of calls that were not cancelled, hides
 * the grid and shows the no-data layout.
 */
package app.keyboard.listeners;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.ui2.GifAdapter;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;
import eldavo.effects.hdcamera.photoeffects.pro.Model.GifData;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GifDataCallback implements Callback<GifData> {

    public final CustomKeyboard keyboard;
    /**
     * True when this response adds a page to the list already shown, so items are kept and the
     * scroll position is restored; false when the response replaces the list.
     */
    public final boolean restoreState;
    /**
     * Passed to each new GifAdapter, and read by GifInsertCallback to find the app's files folder.
     */
    public final Context context;

    public GifDataCallback(CustomKeyboard keyboard, boolean restoreState, Context context) {
        this.keyboard = keyboard;
        this.restoreState = restoreState;
        this.context = context;
    }

    /** Listener for the GIF list; {@link GifInsertCallback} reaches this callback through it. */
    public class Holder implements GifAdapter.GifListener {
        /**
         * Captures the enclosing callback, so code holding a Holder reaches keyboard and context
         * through owner.
         */
        public final GifDataCallback owner = GifDataCallback.this;
    }

    @Override
    public void onResponse(Call<GifData> call, Response<GifData> response) {
        try {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    // The null checks come first because == 200 unboxes the status; a missing
                    // status or any value other than 200 leads to the no-data view.
                    if (response.body().getGifMeta() != null && response.body().getGifMeta().getMetaStatus() != null && response.body().getGifMeta().getMetaStatus() == 200) {
                        if (!restoreState) {
                            keyboard.gifItems.clear();
                        } else {
                            // The state is kept in a static Bundle under the key recycler_state
                            // and is replaced on each appended page.
                            CustomKeyboard.savedState = new Bundle();
                            Parcelable listState = keyboard.gifRecycler.getLayoutManager().onSaveInstanceState();
                            CustomKeyboard.savedState.putParcelable("recycler_state", listState);
                        }
                        // Re-enables the page load in the scroll listener. That listener clears
                        // canLoadMoreGifs before requesting, so each response allows only one more
                        // request.
                        keyboard.canLoadMoreGifs = true;
                        // Only the new page is shuffled; items already in gifItems keep their
                        // order.
                        Collections.shuffle(response.body().getGifData());
                        keyboard.gifItems.addAll(response.body().getGifData());
                        // A new adapter replaces the old one on every response, which is why the
                        // position saved above is restored right after it is set.
                        keyboard.gifAdapter = new GifAdapter(context, keyboard.gifItems);
                        keyboard.gifRecycler.setAdapter(keyboard.gifAdapter);
                        if (CustomKeyboard.savedState != null) {
                            // savedState can still hold an earlier page's state when restoreState
                            // is false; this check keeps that state off a fresh list.
                            if (restoreState) {
                                Parcelable listState = CustomKeyboard.savedState.getParcelable("recycler_state");
                                keyboard.gifRecycler.getLayoutManager().onRestoreInstanceState(listState);
                            }
                        }
                        keyboard.gifAdapter.listener = new Holder();
                        // One page listener at a time: the one an earlier answer added goes.
                        keyboard.gifRecycler.clearOnScrollListeners();
                        keyboard.gifRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                // Only downward scrolls are checked. Example: 8 visible children
                                // starting at position 32 of 40 items gives 8 + 32 >= 40, so the
                                // next page is requested.
                                if (dy > 0) {
                                    keyboard.visibleItemCount = keyboard.gifGridManager.getChildCount();
                                    keyboard.totalItemCount = keyboard.gifGridManager.getItemCount();
                                    int firstVisible = keyboard.gifGridManager.findFirstVisibleItemPosition();
                                    // Load the next page once the end of the list is reached.
                                    if (keyboard.canLoadMoreGifs && ((keyboard.visibleItemCount + firstVisible) >= keyboard.totalItemCount)) {
                                        keyboard.canLoadMoreGifs = false;
                                        // The selected category is read here on each trigger, so a
                                        // category change between pages is used by the next
                                        // request.
                                        CustomKeyboard.loadGifs(keyboard, keyboard.selectedGifCategory, true);
                                    }
                                }
                            }
                        });
                        // Shows the filled grid and the powered-by row, and hides the spinner and
                        // the no-data layout.
                        keyboard.gifAdapter.notifyDataSetChanged();
                        keyboard.gifProgress.setVisibility(View.GONE);
                        keyboard.gifRecycler.setVisibility(View.VISIBLE);
                        keyboard.poweredByLayout.setVisibility(View.VISIBLE);
                        keyboard.gifNoDataLayout.setVisibility(View.GONE);
                    } else {
                        // Meta block or status missing, or status not 200.
                        keyboard.gifProgress.setVisibility(View.GONE);
                        keyboard.poweredByLayout.setVisibility(View.GONE);
                        keyboard.gifRecycler.setVisibility(View.GONE);
                        keyboard.gifNoDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Successful HTTP response whose body is null.
                    keyboard.gifProgress.setVisibility(View.GONE);
                    keyboard.gifRecycler.setVisibility(View.GONE);
                    keyboard.poweredByLayout.setVisibility(View.GONE);
                    keyboard.gifNoDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Response with an HTTP error status.
                keyboard.gifProgress.setVisibility(View.GONE);
                keyboard.gifRecycler.setVisibility(View.GONE);
                keyboard.poweredByLayout.setVisibility(View.GONE);
                keyboard.gifNoDataLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building the list, for example a null layout manager, ends in
            // the same no-data view.
            keyboard.gifProgress.setVisibility(View.GONE);
            keyboard.gifRecycler.setVisibility(View.GONE);
            keyboard.poweredByLayout.setVisibility(View.GONE);
            keyboard.gifNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<GifData> call, Throwable e) {
        // When the call was cancelled, the failure is ignored and the views stay as they are.
        if (!call.isCanceled()) {
            e.printStackTrace();
            // A real network or parsing failure gets the same no-data view as a bad response.
            keyboard.gifProgress.setVisibility(View.GONE);
            keyboard.gifRecycler.setVisibility(View.GONE);
            keyboard.poweredByLayout.setVisibility(View.GONE);
            keyboard.gifNoDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
