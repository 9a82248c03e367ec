/*
 * Lists six symbol packs in a one-column RecyclerView and lets the user switch each one on or off,
 * using a font_ key per pack in PreferenceStore as the on state. The adapter's listener removes
 * the key to turn a pack off or writes true to turn it on, then redraws every row. Banner and
 * native ad ids come from default shared preferences, an interstitial is preloaded, and ads are
 * released when the activity is destroyed.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.ArrayList;

import app.keyboard.ui.BackPressListener;

import app.keyboard.ui2.SymbolAdapter;

import model.SymbolCategory;

import app.ads.AdUtils;

import base.BaseActivity;

import store.PreferenceStore;

public class SymboleActivity extends BaseActivity {


    public RecyclerView packList;
    public SymbolAdapter packAdapter;
    public SharedPreferences preferences;
    public PreferenceStore packPrefs;

    @Override public void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(R.layout.activity_decoration_order);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.grey_bg));

        if (getSupportActionBar() != null) {getSupportActionBar().hide();}

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        packList = findViewById(R.id.rvDecorationPack);

        ImageView backIV = findViewById(R.id.backIV);
        backIV.setOnClickListener(new BackPressListener(this));

        packPrefs = new PreferenceStore(this);

        // These pack ids match the ones KeyboardSetupActivity switches on when setup finishes, so
        // a pack added here is not on by default unless its key is written there too.
        ArrayList<SymbolCategory> dataSource = new ArrayList<SymbolCategory>();
        dataSource.add(new SymbolCategory("DECORS",false));
        dataSource.add(new SymbolCategory("SYMBOLS", true));
        dataSource.add(new SymbolCategory("MATHS",false));
        dataSource.add(new SymbolCategory("\u18b1",false));
        dataSource.add(new SymbolCategory("\u4dc7",false));
        dataSource.add(new SymbolCategory("\u2741",true));

        // Missing ad ids fall back to empty strings before reaching loadAds.
        String banId = preferences.getString("symbole_pack_banner","");
        String nativeId = preferences.getString("symbole_pack_native","");
        loadAds(banId,nativeId);
        packAdapter = new SymbolAdapter(dataSource, this);
        // For a premium user every pack toggles freely. Otherwise a premium pack opens
        // PremiumActivityBison instead of toggling.
        packAdapter.listener = (packId, isEnabled, isPremiumPack) -> {
            if(AdUtils.isPremium()) {
                // This branch toggles the same way as the non-premium-pack branch below: an
                // enabled pack loses its key, a disabled one gets true, and notifyDataSetChanged
                // makes every row read its state again.
                if(isEnabled){
                    packPrefs.preferences.edit().remove("font_" + packId).apply();
                    packAdapter.notifyDataSetChanged();
                } else
                {
                    packPrefs.putBoolean("font_" + packId, true);
                    packAdapter.notifyDataSetChanged();
                }
            } else {
                if(isPremiumPack){
                    Intent intent = new Intent(this, PremiumActivityBison.class);
                    startActivity(intent);
                } else {
                    if(isEnabled){
                        packPrefs.preferences.edit().remove("font_" + packId).apply();
                        packAdapter.notifyDataSetChanged();
                    } else
                    {
                        packPrefs.putBoolean("font_" + packId, true);
                        packAdapter.notifyDataSetChanged();
                    }

                }
            }
        };

        // A span count of 1 turns the grid into a single-column list.
        packList.setLayoutManager(new GridLayoutManager (this,1));
        packList.setAdapter(packAdapter);
        AppClassCaller.getInstance().loadInterstitial(this);
    }

    @Override
    public void onDestroy() {
        // Ads are released before super.onDestroy, while the activity is still intact.
        releaseAds();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Counts an ad impression and finishes without calling super, so the default back handling
        // is bypassed.
        AppClassCaller.getInstance().countAdImpression();
        finish();
    }
}
