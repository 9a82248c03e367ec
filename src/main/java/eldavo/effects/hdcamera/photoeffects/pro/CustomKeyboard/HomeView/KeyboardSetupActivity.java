/*
 * Walks the user through two keyboard setup steps, first enabling this app's input method and then
 * making it the default, and recolors each step's card to show whether it is done. onCreate binds
 * the views, sets up the privacy link and the click listeners, then calls updateStepViews, which
 * checks the enabled input method list and the secure default-input setting. onActivityResult with
 * code 102 runs that check again. inputMethodReceiver reacts to input-method-changed broadcasts:
 * once this app is the default, it marks step two done, switches on every registered font and
 * symbol pack, installs a bundled theme from assets into AppPreferences, and finishes. The step
 * views are fields shared by updateStepViews and the receiver, so both must set the same color and
 * visibility trio for a step.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import core.KeyboardHolder;

import app.base.AdHostActivity;

import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.font.FontStyle;

import app.keyboard.listeners.FontRegistry;

import app.keyboard.ui.CloseClickListener;
import app.keyboard.ui.EnableKeyboardClickListener;
import app.keyboard.ui.InputMethodPickerClickListener;
import app.keyboard.ui.PolicyLinkSpan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import store.PreferenceStore;
import app.settings.AppPreferences;

public class KeyboardSetupActivity extends AdHostActivity {

    /**
     * Both cards start a setup step when tapped, and their background color shows that step's
     * state: bottom_tab means active and gray_setup_keyboard means done.
     */
    public CardView enableKeyboardCard;
    public CardView setDefaultKeyboardCard;

    public TextView privacyText;

    /* ================= STEP 1 ================= */
    public TextView stepOneTitle;
    public ImageView stepOneCheck;
    public ImageView nextOneIcon;
    public LinearLayout stepOneLayout;

    /* ================= STEP 2 ================= */
    public TextView stepTwoTitle;
    public ImageView stepTwoCheck;
    public ImageView nextTwoIcon;
    public LinearLayout stepTwoLayout;
    public ImageView backButton;

    /**
     * These are two separate PreferenceStore instances on the same context; the receiver writes
     * font keys through fontSettings and symbol pack keys through packSettings.
     */
    public PreferenceStore fontSettings;
    public PreferenceStore packSettings;
    /**
     * Filled from FontRegistry only when the receiver sees this app become the default; each
     * entry's class name becomes part of its preference key.
     */
    public List<FontStyle> fonts = new LinkedList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);

        getWindow().setStatusBarColor(
                ContextCompat.getColor(this, R.color.bottom_tab));
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        fontSettings = new PreferenceStore(this);
        packSettings = new PreferenceStore(this);

        backButton = findViewById(R.id.img_back);
        nextOneIcon = findViewById(R.id.ivNextOne);
        nextTwoIcon = findViewById(R.id.ivNextTwo);
        enableKeyboardCard = findViewById(R.id.cardEnableKeyboard);
        setDefaultKeyboardCard = findViewById(R.id.cardSetDefaultKeyboard);
        TextView l1 = findViewById(R.id.tvTwo);
        TextView l2 = findViewById(R.id.tvOne);

        stepOneTitle = findViewById(R.id.edit_text_FF);
        stepTwoTitle = findViewById(R.id.edit_text);

        stepOneLayout = findViewById(R.id.linStepOne);
        stepTwoLayout = findViewById(R.id.linStepTwo);

        stepOneCheck = findViewById(R.id.ivStepOneCheck);
        stepTwoCheck = findViewById(R.id.ivStepTwoCheck);



        /* ================= PRIVACY POLICY ================= */
        privacyText = findViewById(R.id.tvPrivacy);

        String fullText =
                "By using this app, you acknowledge and accept our Privacy Policy, " +
                        "which guarantees the security of your privacy and assures " +
                        "you that it will not be used for any commercial purposes.";

        // The link span uses fixed character offsets into fullText, and index 50 is where the word
        // Privacy starts, so rewording anything before or inside the policy name shifts the span
        // and the offsets must be recounted.
        SpannableString ss = new SpannableString(fullText);

        // link span over "Privacy Policy" and the following comma
        ss.setSpan(new PolicyLinkSpan(this), 50, 65, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyText.setText(ss);
        // LinkMovementMethod is what makes the span respond to taps; without it the text would
        // still show but PolicyLinkSpan would never receive a click.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyText.setHighlightColor(Color.parseColor("#098fc7"));


        /* ================= CLICKS ================= */
        enableKeyboardCard.setOnClickListener(
                new EnableKeyboardClickListener(this));
        setDefaultKeyboardCard.setOnClickListener(
                new InputMethodPickerClickListener(this));
        backButton.setOnClickListener(
                new CloseClickListener(this));

        // Draws the initial step state so the screen is correct before any broadcast or activity
        // result arrives.
        updateStepViews();
    }




    /* ================= STEP VIEW LOGIC ================= */
    public final void updateStepViews() {

        // Step two is checked only after step one is done; while the keyboard is not enabled, the
        // step-two views keep whatever state the layout or an earlier call left them in.
        if (!isKeyboardEnabled(this)) {

            // An active step gets the bottom_tab card color, white text, the step layout and the
            // next arrow; a completed step turns gray with black text and shows the check instead.
            enableKeyboardCard.setCardBackgroundColor(
                    ContextCompat.getColor(this, R.color.bottom_tab));
            stepOneTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.white));

            stepOneLayout.setVisibility(View.VISIBLE);
            stepOneCheck.setVisibility(View.GONE);
            nextOneIcon.setVisibility(View.VISIBLE);



        } else {
            // Step 1 completed
            enableKeyboardCard.setCardBackgroundColor(
                    ContextCompat.getColor(this, R.color.gray_setup_keyboard));
            stepOneTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.black));

            stepOneLayout.setVisibility(View.GONE);
            stepOneCheck.setVisibility(View.VISIBLE);
            nextOneIcon.setVisibility(View.GONE);




            // Step 2
            String defaultInput = Settings.Secure.getString(
                    getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD);
            String packageName = getPackageName();
            // DEFAULT_INPUT_METHOD holds a flattened component such as pkg.name/.Service, and
            // unflattenFromString splits it at the slash so only pkg.name is compared with our
            // package; an empty or null setting counts as not default.
            boolean flag = !TextUtils.isEmpty(defaultInput)
                    && ComponentName.unflattenFromString(defaultInput).getPackageName().equals(packageName);

            if (!flag) {

                // Step 2 active
                setDefaultKeyboardCard.setCardBackgroundColor(
                        ContextCompat.getColor(this, R.color.bottom_tab));
                stepTwoTitle.setTextColor(
                        ContextCompat.getColor(this, R.color.white));

                stepTwoLayout.setVisibility(View.VISIBLE);
                stepTwoCheck.setVisibility(View.GONE);
                nextTwoIcon.setVisibility(View.VISIBLE);



            } else {
                // Step 2 completed
                setDefaultKeyboardCard.setCardBackgroundColor(
                        ContextCompat.getColor(this, R.color.gray_setup_keyboard));
                stepTwoTitle.setTextColor(
                        ContextCompat.getColor(this, R.color.black));

                stepTwoLayout.setVisibility(View.GONE);
                stepTwoCheck.setVisibility(View.VISIBLE);
                nextTwoIcon.setVisibility(View.GONE);

            }
        }
    }

    /* ================= INPUT METHOD CHANGE BROADCAST ================= */
    public BroadcastReceiver inputMethodReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only input-method-changed broadcasts go on, and the check then repeats the
            // default-keyboard test from updateStepViews using the receiver's context.
            if (!intent.getAction().equals(Intent.ACTION_INPUT_METHOD_CHANGED)) return;

            String defaultInput = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD);

            String pkg = context.getPackageName();

            boolean flag = !TextUtils.isEmpty(defaultInput)
                    && ComponentName.unflattenFromString(defaultInput).getPackageName().equals(pkg);

            // When this app is now the default, the step-two card is marked done and the first-run
            // defaults below are written before the activity closes.
            if (flag) {
                // Step 2 done
                setDefaultKeyboardCard.setCardBackgroundColor(
                        ContextCompat.getColor(KeyboardSetupActivity.this, R.color.gray_setup_keyboard));
                stepTwoTitle.setTextColor(
                        ContextCompat.getColor(KeyboardSetupActivity.this, R.color.black));

                stepTwoLayout.setVisibility(View.GONE);
                stepTwoCheck.setVisibility(View.VISIBLE);
                nextTwoIcon.setVisibility(View.GONE);

                // addAll appends on every matching broadcast, so the list can hold repeats and the
                // loop just rewrites the same keys. The key is font_ plus the canonical class
                // name, so fonts of the same class share one key.
                fonts.addAll(Arrays.asList(FontRegistry.fonts));
                for (int i = 0; i < fonts.size(); i++) {
                    fontSettings.putBoolean(
                            "font_" + fonts.get(i).getClass().getCanonicalName(), true);
                }

                // These six pack ids match the list SymboleActivity shows, where a present font_
                // key means the pack is on, so writing them here turns every pack on by default.
                packSettings.putBoolean("font_DECORS", true);
                packSettings.putBoolean("font_SYMBOLS", true);
                packSettings.putBoolean("font_MATHS", true);
                packSettings.putBoolean("font_\u18b1", true);
                packSettings.putBoolean("font_\u4dc7", true);
                packSettings.putBoolean("font_\u2741", true);

                // The config key points at the bundled theme JSON, and the same asset is read just
                // below so its colors can be copied into separate keys.
                AppPreferences.instance.putString("config","file:///android_asset/default_keyboard_theme/config_sitaram.json");
                String json = null;
                try {
                    InputStream is = KeyboardSetupActivity.this.getAssets().open("default_keyboard_theme/config_sitaram.json");
                    // The whole asset is read into a buffer sized by available() and decoded as
                    // UTF-8. On IOException json stays null and the color copy is skipped, but the
                    // image paths further down are still written.
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    json = new String(buffer, "UTF-8");
                } catch (IOException ex) {
                    ex.printStackTrace();

                }
                if(json!=null){

                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray jsonArray = jsonObject.getJSONArray("Themes");
                        // Only the first entry of the Themes array is used. text_color and
                        // hint_color are required: if either is missing, getString throws and the
                        // catch also skips the optional colors that follow.
                        JSONObject objectOne = jsonArray.getJSONObject(0);

                        String key_text_color = objectOne.getString("text_color");
                        String popup_text_color = objectOne.getString("hint_color");
                        // hint_color is stored as the popup text color.
                        AppPreferences.instance.putString("THEME_KEY_TEXT_COLOR", key_text_color);
                        AppPreferences.instance.putString("THEME_KEY_POPUP_TEXT_COLOR", popup_text_color);

                        // Each optional color is copied only when its key is present and not JSON
                        // null; otherwise any value stored earlier under that preference key is
                        // left as it was.
                        if(!objectOne.isNull("font_text_color")) {
                            String font_text_color = objectOne.getString("font_text_color");
                            AppPreferences.instance.putString("THEME_KEY_FONT_TEXT_COLOR", font_text_color);
                        }
                        if(!objectOne.isNull("font_border_color")) {
                            String font_border_color = objectOne.getString("font_border_color");
                            // font_border_color is stored under the font background key.
                            AppPreferences.instance.putString("THEME_KEY_FONT_BG_COLOR", font_border_color);
                        }
                        if(!objectOne.isNull("first_icon_color")) {
                            String first_icon_color = objectOne.getString("first_icon_color");
                            AppPreferences.instance.putString("THEME_FIRST_ICON_COLOR", first_icon_color);
                        }
                        if(!objectOne.isNull("second_icon_color")) {
                            String second_icon_color = objectOne.getString("second_icon_color");
                            AppPreferences.instance.putString("THEME_SECOND_ICON_COLOR", second_icon_color);
                        }



                    }catch (JSONException e) {
                        e.printStackTrace(); }
                }

                AppPreferences.instance.putString("delkey_presed","file:///android_asset/default_keyboard_theme/delkey_presed_sitaram.png");
                AppPreferences.instance.putString("delkey_unpresed", "file:///android_asset/default_keyboard_theme/delkey_unpresed_sitaram.png");
                AppPreferences.instance.putString("dotkey_unpresed", "file:///android_asset/default_keyboard_theme/dotkey_unpresed_sitaram.png");
                AppPreferences.instance.putString("dotkey_presed", "file:///android_asset/default_keyboard_theme/dotkey_presed_sitaram.png");
                AppPreferences.instance.putString("keyboard_image", "file:///android_asset/default_keyboard_theme/keyboard_image_sitaram.webp");
                AppPreferences.instance.putString("key_presed", "file:///android_asset/default_keyboard_theme/key_presed_sitaram.png");
                AppPreferences.instance.putString("key_unpresed", "file:///android_asset/default_keyboard_theme/key_unpresed_sitaram.png");
                AppPreferences.instance.putString("popup_bg", "file:///android_asset/default_keyboard_theme/popup_bg_sitaram.png");
                AppPreferences.instance.putString("sidekey_presed", "file:///android_asset/default_keyboard_theme/sidekey_presed_sitaram.png");
                AppPreferences.instance.putString("sidekey_unpresed", "file:///android_asset/default_keyboard_theme/sidekey_unpresed_sitaram.png");
                AppPreferences.instance.putString("spacekey_presed", "file:///android_asset/default_keyboard_theme/spacekey_presed_sitaram.png");
                AppPreferences.instance.putString("spacekey_unpresed", "file:///android_asset/default_keyboard_theme/spacekey_unpresed_sitaram.png");
                AppPreferences.instance.putString("THEME","CUSTOM_DEFAULT");

                // saveCurrentFont runs only when a config string is stored and KeyboardHolder
                // currently holds a keyboard instance; otherwise nothing is saved here.
                String typingFontConfig = AppPreferences.instance.getString("config", "");
                if (!typingFontConfig.equals("")){
                    if (KeyboardHolder.keyboard != null)
                        KeyboardHolder.keyboard.saveCurrentFont();
                }



                // Closing the screen ends setup on this path, while the else branch below only
                // restyles step two and leaves the activity open.
                finish();

            } else {
                // Step 2 active
                setDefaultKeyboardCard.setCardBackgroundColor(
                        ContextCompat.getColor(KeyboardSetupActivity.this, R.color.bottom_tab));
                stepTwoTitle.setTextColor(
                        ContextCompat.getColor(KeyboardSetupActivity.this, R.color.white));

                stepTwoLayout.setVisibility(View.VISIBLE);
                stepTwoCheck.setVisibility(View.GONE);
                nextTwoIcon.setVisibility(View.VISIBLE);


            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 102 refreshes both steps; results for other codes go to super and are
        // otherwise ignored.
        if (requestCode == 102) { // app-level requestCode
            updateStepViews();
        }
    }

    /* ================= HELPERS ================= */
    public final boolean isKeyboardEnabled(Context context) {
        // The enabled list is joined into one string and searched for our package name, so a match
        // anywhere in any entry's text counts as enabled. The context argument only supplies that
        // package name, while the service comes from this activity.
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.getEnabledInputMethodList()
                .toString()
                .contains(context.getPackageName());
    }

    public static void showDefaultKeyboardDialog(final KeyboardSetupActivity installActivity) {
        // Builds a dialog with no title and a transparent background that closes on an outside
        // touch or back; the message text and the outer layout both get an
        // OpenInputSettingsClickListener that is handed the dialog.
        final Dialog dialog = new Dialog(installActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.set_default_keboard_monkey);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        TextView messageTextView = (TextView) dialog.findViewById(R.id.txtRate);
        final Switch swiOn = (Switch) dialog.findViewById(R.id.swOn);
        final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.xfbgdgxfhfdc);
        messageTextView.setOnClickListener(new OpenInputSettingsClickListener(installActivity, dialog));
        linearLayout.setOnClickListener(new OpenInputSettingsClickListener(installActivity, dialog));
        dialog.show();
        // The window size is set after show(), once the dialog window is attached, so the dialog
        // spans the screen width and wraps its height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Implemented as a Runnable so it can be posted or scheduled, and each run starts
     * SetupKeyboardReminderActivity from this activity.
     */
    public class ReminderLauncher implements Runnable {
        @Override
        public void run() {
            Intent intent = new Intent(KeyboardSetupActivity.this, SetupKeyboardReminderActivity.class);
            startActivity(intent);
        }
    }

}
