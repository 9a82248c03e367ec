/*
 * Click handler for small-symbol rows; on a tap it only checks that its adapter reference is
 * non-null.
 */
package app.keyboard.ui2;

import android.view.View;

import java.util.Objects;

public class SmallSymbolClickListener implements View.OnClickListener {
    public final SmallSymbolAdapter adapter;

    public SmallSymbolClickListener(SmallSymbolAdapter smallSymbolAdapter, SmallSymbolAdapter.SmallSymbolViewHolder smallSymbolViewHolder) {
        this.adapter = smallSymbolAdapter;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(this.adapter);
    }
}
