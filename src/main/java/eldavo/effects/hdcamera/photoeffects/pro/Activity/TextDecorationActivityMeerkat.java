/*
 * Shows a text field above a vertical list of 99 rows, and each row shows the typed text, or
 * defaultText when the field is empty, wrapped in the decoration chosen by that row's position.
 * Every keystroke toggles the cancel and search icons and calls notifyDataSetChanged, so all
 * visible rows rebind and read the EditText again. FontAdapter is an inner class and holds no text
 * of its own: it reads inputEditText and defaultText from the enclosing activity at bind time. Ads
 * are set up in onCreate and released in onDestroy, and both the system back key and the on-screen
 * back icon go through onBackPressed.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.R;

/**
 * Activity that owns the input field and the list. The nested adapter reads its fields directly,
 * so they must be assigned in onCreate before the first layout pass binds any row.
 */
public class TextDecorationActivityMeerkat extends BaseActivity {
    /**
     * Set to the activity itself in onCreate. It is used to build the adapter and the layout
     * manager.
     */
    public Context context;
    /**
     * Read by FontAdapter.onBindViewHolder on every bind and cleared by the cancel icon. It must
     * be non-null before the list lays out.
     */
    public EditText inputEditText;
    /**
     * Default shared preferences for this app, loaded in onCreate and read only to supply the two
     * arguments to loadAds.
     */
    public SharedPreferences preferences;
    /**
     * Shown while the field holds text and hidden when it is empty. searchIcon always gets the
     * opposite visibility.
     */
    public ImageView cancelIcon;
    public ImageView searchIcon;
    /**
     * Base text for every row while the field is empty. Each bind copies it into a new
     * StringBuilder, so decorating a row never changes this field.
     */
    public String defaultText = "";

    /**
     * Calls the shared AppClassCaller's countAdImpression and then finishes the activity directly,
     * without calling super.onBackPressed. The back icon in onCreate calls this method too, so
     * both exits take the same path.
     */
    @Override
    public void onBackPressed() {
        AppClassCaller.getInstance().countAdImpression();
        // finish() closes the activity, which leads to onDestroy and from there to releaseAds.
        finish();
    }

    /**
     * Builds the screen in a set order: layout and window setup, then ads, then view lookups, then
     * the list, then the listeners. The icons are found before the TextWatcher is attached because
     * the watcher and the cancel handler change their visibility.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below, or those lookups would
        // return null.
        setContentView(R.layout.activity_text_decoration_gorilla);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.grey_bg));
        // getSupportActionBar returns null when the theme provides no action bar. This check
        // avoids a NullPointerException on such themes.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        this.context = this;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads two strings from preferences and passes them to loadAds from BaseActivity. Each
        // getString falls back to its second argument when the key is absent.
        loadAds(this.preferences.getString("", ""), this.preferences.getString("", ""));
        // Asks the shared AppClassCaller to load an interstitial for this activity. The later
        // countAdImpression call in onBackPressed goes to the same singleton.
        AppClassCaller.getInstance().loadInterstitial(this);
        this.cancelIcon =  findViewById(R.id.ivCancel);
        this.searchIcon =  findViewById(R.id.ivSearch);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextDecorationActivityMeerkat.this.onBackPressed();
            }
        });
        // The list of decorated rows. Its row count comes from FontAdapter.getItemCount, not from
        // any data list.
        RecyclerView rv_font =  findViewById(R.id.rv_font);
        // Kept as a local variable that is effectively final, which lets the anonymous TextWatcher
        // below capture it and call notifyDataSetChanged.
        FontAdapter fontAdapter = new FontAdapter(this.context);
        // A LinearLayoutManager built with only a context lays rows out vertically, so the
        // decorations stack one per line.
        rv_font.setLayoutManager(new LinearLayoutManager(this.context));
        rv_font.setAdapter(fontAdapter);
        // Assigned before the watcher is attached. Rows bind during layout, after onCreate
        // returns, so onBindViewHolder finds this field set.
        inputEditText = findViewById(R.id.edt_text);
        // Only onTextChanged does any work. The other two callbacks are empty because the required
        // interface makes them mandatory.
        this.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Runs on every edit, and also when setText is called from the cancel handler. It
            // toggles the icons from the new length and then refreshes the whole list.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // An empty field shows search and hides cancel. Any text, even a single space,
                // gives the reverse.
                if (charSequence.toString().length() > 0) {
                    TextDecorationActivityMeerkat.this.cancelIcon.setVisibility(View.VISIBLE);
                    TextDecorationActivityMeerkat.this.searchIcon.setVisibility(View.GONE);
                } else {
                    TextDecorationActivityMeerkat.this.cancelIcon.setVisibility(View.GONE);
                    TextDecorationActivityMeerkat.this.searchIcon.setVisibility(View.VISIBLE);
                }
                // Rebinds every row, because each row's text comes from the current field content.
                // For example, typing "a" makes all rows show the decorated "a" at once.
                fontAdapter.notifyDataSetChanged();
            }
        });
        // Clears the field and resets the icons. setText("") also fires onTextChanged, which
        // refreshes the list so every row falls back to defaultText.
        this.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextDecorationActivityMeerkat.this.inputEditText.setText("");
                // onTextChanged has already set this state for the empty text. These two lines set
                // the same visibility again.
                TextDecorationActivityMeerkat.this.cancelIcon.setVisibility(View.GONE);
                TextDecorationActivityMeerkat.this.searchIcon.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Calls releaseAds before super.onDestroy, so the ad cleanup runs while the activity is still
     * in a usable state.
     */
    @Override
    public void onDestroy() {
        releaseAds();
        super.onDestroy();
    }

    /**
     * Non-static inner adapter that renders one decorated copy of the current text per position.
     * The position number alone picks the decoration; no list of styles is stored.
     */
    public class FontAdapter extends RecyclerView.Adapter {

        /**
         * Context used by onCreateViewHolder to get a LayoutInflater. It is the activity context
         * passed from onCreate.
         */
        public final Context context;
        /**
         * Set to the enclosing activity in the constructor. It is the same object as
         * TextDecorationActivityMeerkat.this.
         */
        public final TextDecorationActivityMeerkat activity;

        /**
         * Builds a fresh StringBuilder from the field text, or from defaultText when the field is
         * empty. It wraps that text using the switch on the position, writes the result into the
         * row's TextView, and sets new copy and share listeners on the row. Example: with input
         * "hi" at position 27, sb starts as "hi" (length 2), a five-character prefix makes it
         * length 7, and a five-character suffix makes it length 12.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            // The cast holds because onCreateViewHolder only ever returns FontViewHolder
            // instances.
            FontViewHolder fontHolder = (FontViewHolder) holder;
            StringBuilder sb;
            // Reads the live EditText content on every bind, so rows always match the field as it
            // stands when they are drawn.
            if (inputEditText.getText().toString().isEmpty()) {
                sb = new StringBuilder(defaultText);
            } else {
                sb = new StringBuilder(inputEditText.getText().toString());
            }
            // Positions without a decoration leave the text view untouched
            boolean decorated = true;
            // Each case inserts a prefix at index 0 and then a suffix at sb.length(). That length
            // is measured after the prefix is in place, so the suffix always lands at the very
            // end, just as an append would.
            switch (i) {
                case 0:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 1:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 2:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 3:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 4:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 5:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 6:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 7:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 8:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 9:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 10:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 11:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 12:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 13:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 14:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 15:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 16:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 17:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 18:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 19:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 20:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 21:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 22:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 23:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 24:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 25:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 26:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 27:
                    // Inserts five copies of one character before the text and five copies of
                    // another after it. An empty field with an empty defaultText would give a
                    // 10-character row.
                    sb.insert(0, "\u27b6\u27b6\u27b6\u27b6\u27b6");
                    sb.insert(sb.length(), "\u27b7\u27b7\u27b7\u27b7\u27b7");
                    break;
                case 28:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 29:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 30:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 31:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 32:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 33:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 34:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 35:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 36:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 37:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 38:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 39:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 40:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 41:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 42:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 43:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 44:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 45:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 46:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 47:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 48:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 49:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 50:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 51:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 52:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 53:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 54:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 55:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 56:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 57:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 58:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 59:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 60:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 61:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 62:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 63:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 64:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 65:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 66:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 67:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 68:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 69:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 70:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 71:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 72:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 73:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 74:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 75:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 76:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 77:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 78:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 79:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 80:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 81:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 82:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 83:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 84:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 85:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 86:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 87:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 88:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 89:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 90:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 91:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 92:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 93:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 94:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 95:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 96:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 97:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 98:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 99:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 100:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 101:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 102:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 103:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 104:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 105:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 106:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 107:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 108:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 109:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 110:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 111:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 112:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 113:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 114:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 115:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 116:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 117:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 118:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 119:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                case 120:
                    sb.insert(0, "");
                    sb.insert(sb.length(), "");
                    break;
                default:
                    decorated = false;
                    break;
            }
            // Only rows matched by a case get new text. A row whose position falls to the default
            // branch keeps whatever text its view already holds.
            if (decorated) {
                fontHolder.fontText.setText(sb.toString());
            }
            // Marks the TextView as selected, which a TextView needs before it runs marquee
            // scrolling when its layout asks for that ellipsize mode.
            fontHolder.fontText.setSelected(true);
            // Listeners are set again on every bind because RecyclerView reuses holders across
            // positions. Each new listener gets this adapter and the holder now showing this row.
            fontHolder.copyButton.setOnClickListener(new CopyTextClickListener(this, fontHolder));
            // Same rebinding as the copy listener, so that sharing refers to the holder's current
            // row and not a row it showed earlier.
            fontHolder.shareButton.setOnClickListener(new ShareTextClickListener(this, fontHolder));
        }

        /**
         * Every row uses the same item layout, so viewType is ignored.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflates with the parent for layout parameters but with attachToRoot set to false,
            // because RecyclerView adds the view to the list itself.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_font_crab, parent, false);
            return new FontViewHolder(inflate);
        }


        /**
         * As an inner class, the adapter can only be built from an activity instance, and it reads
         * that instance's fields when binding.
         */
        public FontAdapter(Context context) {
            this.context = context;
            this.activity = TextDecorationActivityMeerkat.this;
        }

        /**
         * Returns a fixed count that does not depend on the text, so the list always has positions
         * 0 to 98. Only the text inside each row changes.
         */
        @Override
        public int getItemCount() {
            return 99;
        }

        /**
         * Caches the row's text view and its two action icons. The lookups then run once per
         * inflated view instead of on every bind.
         */
        public class FontViewHolder extends RecyclerView.ViewHolder {
            public TextView fontText;
            public ImageView shareButton;
            public ImageView copyButton;

            /**
             * Looks up the child views inside the inflated row only, so the ids resolve within
             * that row and not in the activity's layout.
             */
            public FontViewHolder(View view) {
                super(view);
                this.fontText = view.findViewById(R.id.txt_font);
                this.shareButton =  view.findViewById(R.id.img_share_font);
                this.copyButton =  view.findViewById(R.id.img_copy_font);
                LinearLayout lr_back =  view.findViewById(R.id.liner_text);
            }
        }
    }
}
