/*
 * Shows the registered font styles in a single-column list ordered by each style's position value.
 * onCreate sorts the fonts into fontList and hands that same list to FontListAdapter, so changes
 * made to fontList through touchCallback are what the adapter draws. Banner and native ad units
 * are read from default shared preferences and passed to loadAds, and an interstitial is requested
 * on open. The back arrow is handled by FontOrderBackClickListener. The system back press counts
 * an ad impression and finishes, and onDestroy releases the ads before the base teardown.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import store.PreferenceStore;
import app.keyboard.ui2.FontListAdapter;
import base.BaseActivity;
import app.keyboard.listeners.FontRegistry;
import app.dispatch.CallbackDispatcher;
import app.font.FontStyle;
import app.keyboard.ui.FontOrderBackClickListener;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FontOrderActivity extends BaseActivity    {


    public RecyclerView recyclerView;
    public FontListAdapter adapter;
    /**
     * The same instance is given to the adapter, so it is cleared and refilled in place rather
     * than replaced; a new list here would leave the adapter drawing the old one.
     */
    public List<FontStyle> fontList= new ArrayList<>();
    public PreferenceStore fontPrefs;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_order);


        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.grey_bg));
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        recyclerView=findViewById(R.id.rvOrderOfFonts);

        ImageView btnBack = (ImageView) findViewById(R.id.iv_back);
        btnBack.setOnClickListener(new FontOrderBackClickListener(this));
        // Arrays.asList gives a fixed-size list that writes through to the array it wraps, so
        // sorting it also reorders the wrapped data itself.
        List<FontStyle> ary = Arrays.asList(FontRegistry.fonts);

        // Sorts ascending by getPosition; for example positions 3, 1, 2 come out as 1, 2, 3, and
        // Integer.compareTo avoids the overflow a plain subtraction could hit with extreme values.
        Collections.sort(ary, new Comparator<FontStyle>() {
            public int compare(FontStyle obj1, FontStyle obj2) {
                // ## Ascending order
                return Integer.valueOf(obj1.getPosition()).compareTo(Integer.valueOf(obj2.getPosition())); // To compare integer values
            }
        });
        if (this.fontList != null) {
            this.fontList.clear();
        }
        this.fontList.addAll(ary);

        // An empty string is the default when a key was never stored, and both values go to the
        // base class's loadAds as given.
        String bannerAd = prefs.getString("explore_fonts_banner", "");
        String nativAd = prefs.getString("explore_fonts_native", "");
        loadAds(bannerAd, nativAd);
        fontPrefs = new PreferenceStore(this);


        // A span count of 1 makes the grid a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new FontListAdapter(this, fontList, new CallbackDispatcher(this));
        recyclerView.setAdapter(adapter);



        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        AppClassCaller.getInstance().loadInterstitial(FontOrderActivity.this);


    }


    @Override
    public void onDestroy() {
        releaseAds();
        super.onDestroy();
    }

    public ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return 0;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {

            // The two rows' list entries trade places.
            FontStyle ci = fontList.get(viewHolder.getAdapterPosition());
            FontStyle t = fontList.get(viewHolder1.getAdapterPosition());
            if (ci != null && t != null) {
// The adapter positions are read again after the swap, but they still hold the old slots because
// the adapter has not yet been told of the move, so notifyItemMoved gets the correct from and to
// values.
Collections.swap(fontList, viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());

                return true;
            }else{return false;}

        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }
    };
    @Override
    public void onBackPressed() {
        // The impression is counted before finish(), and super.onBackPressed() is not called, so
        // finishing is the only exit path here.
        AppClassCaller.getInstance().countAdImpression();
        finish();
    }


}
