/*
 * Drives a keyboard setup screen. It shows whether this app's input method is enabled and whether
 * it is the system default, and switches between a set-up panel and a try-now panel. onViewCreated
 * binds the views and listeners, refreshButtons restyles the enable and set-default rows, and
 * onResume and onActivityResult run those checks again. openInputMethodPicker registers
 * inputMethodReceiver before opening the system picker. When the receiver sees this app become the
 * default, it turns on every font key in preferences, loads a bundled default theme into
 * AppPreferences and asks the running keyboard service to save its current font.
 */
package app.keyboard.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.font.FontStyle;
import app.keyboard.listeners.FontRegistry;
import core.KeyboardHolder;
import store.PreferenceStore;
import app.settings.AppPreferences;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method reads views and system state through requireActivity or requireContext, so each one
 * throws IllegalStateException if called while the fragment is detached.
 */
public class KeyboardSetupFragment extends Fragment {
    /**
     * Appended from FontRegistry.fonts in the receiver and used there to build one preference key
     * per font class.
     */
    public List<FontStyle> fontList = new LinkedList<>();
    public RelativeLayout setUpLayout, tryNowLayout, fontOrderLayout, symbolPackLayout;
    public LinearLayout setDefaultLayout, enableLayout;
    public ImageView setDefaultArrow, enableArrow;
    public TextView setDefaultLabel, enableLabel;
    /**
     * fontPrefs takes the per-font-class keys and keyboardPrefs the fixed extra keys. Both are
     * created at the end of onViewCreated, which must run before the receiver writes to them.
     */
    public PreferenceStore fontPrefs;
    public PreferenceStore keyboardPrefs;
    /** Set once openInputMethodPicker has registered inputMethodReceiver; onDestroy unregisters it. */
    public boolean receiverRegistered;

    @Override
    public void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment framework adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_font_giraffe, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpLayout = (RelativeLayout) view.findViewById(R.id.relSetUpKeyboard);
        tryNowLayout = (RelativeLayout) view.findViewById(R.id.relTryNow);
        fontOrderLayout = (RelativeLayout) view.findViewById(R.id.relOrderOfFont);
        symbolPackLayout = (RelativeLayout) view.findViewById(R.id.relSymbolePack);
        setDefaultLayout = (LinearLayout) view.findViewById(R.id.linSetDefault);
        enableLayout = (LinearLayout) view.findViewById(R.id.linEnable);
        enableLabel = (TextView) view.findViewById(R.id.tvThree);
        setDefaultLabel = (TextView) view.findViewById(R.id.tvFour);
        enableArrow = (ImageView) view.findViewById(R.id.ivNextOne);
        setDefaultArrow = (ImageView) view.findViewById(R.id.ivNextTwo);

        Activity activity = requireActivity();
        // The secure setting holds the default keyboard as a flattened component name, package
        // then slash then class, such as pkg/.Service; only the package part is compared with
        // ours.
        String defaultInputMethod = Settings.Secure.getString(activity.getContentResolver(), "default_input_method");
        String packageName = activity.getPackageName();
        boolean isDefault;

        // A missing or empty setting counts as not default, which shows the set-up panel.
        if (TextUtils.isEmpty(defaultInputMethod)) {
            isDefault = false;
        } else {
            ComponentName name = ComponentName.unflattenFromString(defaultInputMethod);
            if (name == null) {
                throw new NullPointerException(name.getClassName());
            }
            isDefault = name.getPackageName().equals(packageName);
        }

        // Exactly one of the two panels is visible: set-up while another keyboard is the default,
        // try-now once ours is.
        if (isDefault) {
            setUpLayout.setVisibility(View.GONE);
            tryNowLayout.setVisibility(View.VISIBLE);
        } else {
            setUpLayout.setVisibility(View.VISIBLE);
            tryNowLayout.setVisibility(View.GONE);
        }

        setUpLayout.setOnClickListener(new NoOpClickListener(this));

        fontOrderLayout.setOnClickListener(new FontOrderClickListener(this));

        symbolPackLayout.setOnClickListener(new SymbolPackClickListener(this));

        enableLayout.setOnClickListener(new KeyboardSetupClickListener(this));

        setDefaultLayout.setOnClickListener(new KeyboardEnableOnlyClickListener(this));

        // refreshButtons reads only system settings and the views bound above, so it can run
        // before the preference stores exist.
        refreshButtons();
        fontPrefs = new PreferenceStore(requireContext());
        keyboardPrefs = new PreferenceStore(requireContext());

    }


    /**
     * Answers with a substring test. The enabled input methods are turned into one string with
     * toString and searched for our package name, which comes from the given context while the
     * manager comes from the activity.
     */
    public final boolean isKeyboardEnabled(final Context context) {
        InputMethodManager manager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> methods = manager.getEnabledInputMethodList();
        String info = methods.toString();
        String packagename = context.getPackageName();
        return info.contains(packagename);
    }

    /**
     * The receiver is registered before the picker opens, so a choice made in the picker reaches
     * inputMethodReceiver; receiverRegistered lets onDestroy undo the registration.
     */
    public void openInputMethodPicker() {

        requireContext().registerReceiver(inputMethodReceiver,
                new
                        IntentFilter(android.content.Intent.ACTION_INPUT_METHOD_CHANGED));
        receiverRegistered = true;
        Object systemService = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // With no input method service, the receiver stays registered and no picker is shown.
        if (systemService != null) {

            InputMethodManager imm = (InputMethodManager) systemService;

            imm.showInputMethodPicker();

            return;

        }

    }

    /**
     * Listens for ACTION_INPUT_METHOD_CHANGED once openInputMethodPicker has registered it. Each
     * broadcast reads the default keyboard again. If it is now ours, the set-default row is styled
     * as done, the panels are updated, and fonts, theme colours and key images are written to
     * preferences; otherwise the row goes back to its grey pending look.
     */
    public BroadcastReceiver inputMethodReceiver = new BroadcastReceiver() {

        @Override

        public void onReceive(Context context, Intent intent) {

            // Any other action is ignored, which ties the preference writes below to an
            // input-method change.
            if (!intent.getAction().equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {

                return;

            }

            // Same package test as in onViewCreated: a default of pkg/.Service counts as ours only
            // when pkg is this app's package.
            String inputMethod = Settings.Secure
                    .getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            String packageName = context.getPackageName();

            boolean isInputMethodEnable = false;
            ComponentName componentName;

            if (!TextUtils.isEmpty(inputMethod)) {

                componentName = ComponentName.unflattenFromString(inputMethod);
                if (componentName == null) {
                    throw new NullPointerException(componentName.getClassName());
                }
                isInputMethodEnable = componentName.getPackageName().equals(packageName);

            }

            if (isInputMethodEnable) {
                // Now it's our own keyboard default
                setDefaultLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bottom_tab));
                setDefaultLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                setDefaultArrow.setVisibility(View.GONE);

                // Let's check if even setup is done already or not
                Activity activity = requireActivity();
                // The setting is read a second time, through the activity, to choose the panel,
                // using the same logic as onResume.
                String inputMethod1 = Settings.Secure
                        .getString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
                String packageName1 = activity.getPackageName();

                boolean anyKeyboardEnabled = false;
                ComponentName componentName1;

                if (!TextUtils.isEmpty(inputMethod1)) {

                    componentName1 = ComponentName.unflattenFromString(inputMethod1);
                    if (componentName1 == null) {
                        throw new NullPointerException(componentName1.getClassName());
                    }
                    anyKeyboardEnabled = componentName1.getPackageName().equals(packageName1);

                }

                if (anyKeyboardEnabled) {
                    setUpLayout.setVisibility(View.GONE);
                    tryNowLayout.setVisibility(View.VISIBLE);

                } else{
                    setUpLayout.setVisibility(View.VISIBLE);
                    tryNowLayout.setVisibility(View.GONE);
                }

                // addAll appends, so each broadcast that reaches this branch adds the whole
                // registry to fontList again. The loop below then writes true for the same keys
                // again, which leaves the stored values unchanged.
                final List<FontStyle> allValues = Arrays.asList(FontRegistry.fonts);
                fontList.addAll(allValues);
                for (FontStyle font : allValues) {
                }
                for (int i = 0; i < fontList.size(); i++) {
                    // The key is font_ plus the canonical class name, so a FontStyle of class
                    // a.b.Bold is stored as font_a.b.Bold set to true; fonts that share a class
                    // share one key.
                    fontPrefs.putBoolean("font_" + fontList.get(i).getClass().getCanonicalName(), true);
                }
                // These six keys are fixed names not built from FontStyle classes, and they go to
                // keyboardPrefs rather than fontPrefs.
                keyboardPrefs.putBoolean("font_DECORS", true);
                keyboardPrefs.putBoolean("font_SYMBOLS", true);
                keyboardPrefs.putBoolean("font_MATHS", true);
                keyboardPrefs.putBoolean("font_\u18b1", true);
                keyboardPrefs.putBoolean("font_\u4dc7", true);
                keyboardPrefs.putBoolean("font_\u2741", true);

                String currentTheme = "default_keyboard_theme/config_sitaram.json";
                AppPreferences.instance.putString("config", "file"+":///"+"android_asset/"+currentTheme);
                String configJson           = null;
                AssetManager assetMgr       = requireContext().getAssets();
                InputStream inputStream     = null;

                try {
                    inputStream = assetMgr.open(currentTheme);

                    // The buffer is sized by available() and filled with a single read. If opening
                    // or reading throws IOException, configJson stays null and the colour step is
                    // skipped, while the image keys below are still written.
                    byte[] data = new byte[inputStream.available()];
                    inputStream.read(data);
                    inputStream.close();
                    configJson = new String(data,"UTF-8");

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (configJson != null) {

                    try {
                        // Only the first entry of the Themes array is read. text_color and
                        // hint_color must exist: a missing one throws JSONException, which skips
                        // the remaining colour writes, though any value already written stays
                        // stored.
                        JSONObject mainObject = new JSONObject(configJson);
                        JSONArray jsonArray   = mainObject.getJSONArray("Themes");

                        JSONObject uniObject   = jsonArray.getJSONObject(0);
                        String textColor = uniObject.getString("text_color");
                        String hintColor = uniObject.getString("hint_color");
                        AppPreferences.instance.putString("THEME_KEY_TEXT_COLOR", textColor);
                        AppPreferences.instance.putString("THEME_KEY_POPUP_TEXT_COLOR", hintColor);
                        // Each optional colour is written only when it is present and not JSON
                        // null; when it is absent, whatever the key held before stays in place.
                        if (!uniObject.isNull("font_text_color")) {
                            String value = uniObject.getString("font_text_color");
                            AppPreferences.instance.putString("THEME_KEY_FONT_TEXT_COLOR", value);
                        }
                        if (!uniObject.isNull("font_border_color")) {
                            String value = uniObject.getString("font_border_color");
                            AppPreferences.instance.putString("THEME_KEY_FONT_BG_COLOR", value);
                        }
                        if (!uniObject.isNull("first_icon_color")) {
                            String value = uniObject.getString("first_icon_color");
                            AppPreferences.instance.putString("THEME_FIRST_ICON_COLOR", value);
                        }
                        if (!uniObject.isNull("second_icon_color")) {
                            String value = uniObject.getString("second_icon_color");
                            AppPreferences.instance.putString("THEME_SECOND_ICON_COLOR", value);
                        }

                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }

                }



                currentTheme="default_keyboard_theme/delkey_presed_sitaram.png";
                AppPreferences.instance.putString("delkey_presed", "file"+":///"+"android_asset/"+currentTheme);
                currentTheme="default_keyboard_theme/delkey_unpresed_sitaram.png";
                AppPreferences.instance.putString("delkey_unpresed", "file"+":///"+"android_asset/"+currentTheme);
                currentTheme="default_keyboard_theme/dotkey_unpresed_sitaram.png";
                AppPreferences.instance.putString("dotkey_unpresed", "file"+":///"+"android_asset/"+currentTheme);
                currentTheme="default_keyboard_theme/dotkey_presed_sitaram.png";
                AppPreferences.instance.putString("dotkey_presed", "file"+":///"+"android_asset/"+currentTheme);
                currentTheme="default_keyboard_theme/keyboard_image_sitaram.webp";
                AppPreferences.instance.putString("keyboard_image", "file"+":///"+"android_asset/"+currentTheme);
                currentTheme="default_keyboard_theme/key_presed_sitaram.png";
                AppPreferences.instance.putString("key_presed", "file"+":///"+"android_asset/"+currentTheme);
                currentTheme="default_keyboard_theme/key_unpresed_sitaram.png";
                AppPreferences.instance.putString("key_unpresed", "file"+":///"+"android_asset/"+currentTheme);
                currentTheme="default_keyboard_theme/popup_bg_sitaram.png";
                AppPreferences.instance.putString("popup_bg", "file"+":///"+"android_asset/"+currentTheme);
                currentTheme="default_keyboard_theme/sidekey_presed_sitaram.png";
                AppPreferences.instance.putString("sidekey_presed", "file"+":///"+"android_asset/"+currentTheme);
                currentTheme="default_keyboard_theme/sidekey_unpresed_sitaram.png";
                AppPreferences.instance.putString("sidekey_unpresed", "file"+":///"+"android_asset/"+currentTheme);
                currentTheme="default_keyboard_theme/spacekey_presed_sitaram.png";
                AppPreferences.instance.putString("spacekey_presed", "file"+":///"+"android_asset/"+currentTheme);
                currentTheme="default_keyboard_theme/spacekey_unpresed_sitaram.png";
                AppPreferences.instance.putString("spacekey_unpresed", "file"+":///"+"android_asset/"+currentTheme);
                // THEME is set to CUSTOM_DEFAULT only after all the config and image keys are in
                // place.
                AppPreferences.instance.putString("THEME", "CUSTOM_DEFAULT");
                if(!AppPreferences.instance.getString("config", "").equals("")){
                    // The current font is saved only when KeyboardHolder.keyboard holds an
                    // instance; otherwise nothing is saved here.
                    final CustomKeyboard keyboardService = KeyboardHolder.keyboard;
                    if(Objects.nonNull(keyboardService)) {
                        keyboardService.saveCurrentFont();
                    }
                }

            } else {
                // Ours is not the default, so the set-default row returns to the grey rounded
                // background, black text and visible arrow, the same look refreshButtons gives it.
                setDefaultLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_corner_botton_gray));
                setDefaultLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
                setDefaultArrow.setVisibility(View.VISIBLE);
            }
        }

    };

    /**
     * Runs both checks again each time the fragment resumes, since the user may have enabled the
     * keyboard or changed the default in system settings while away.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshButtons();

        Activity activity = requireActivity();
        String inputMethod = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        String packageName = activity.getPackageName();

        boolean anyKeyboardEnabled = false;
        ComponentName componentName;

        if (!TextUtils.isEmpty(inputMethod)) {
            componentName = ComponentName.unflattenFromString(inputMethod);
            if (componentName == null) {
                throw new NullPointerException(componentName.getClassName());
            }
            anyKeyboardEnabled = componentName.getPackageName().equals(packageName);
        }

        if (anyKeyboardEnabled) {
            setUpLayout.setVisibility(View.GONE);
            tryNowLayout.setVisibility(View.VISIBLE);
        } else {
            setUpLayout.setVisibility(View.VISIBLE);
            tryNowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The enable row turns green with white text and no arrow once the keyboard is enabled, and
     * grey with an arrow otherwise. The set-default row is restyled only inside the enabled
     * branch, so while the keyboard is not enabled it keeps whatever look it had.
     */
    public final void refreshButtons() {
        if (isKeyboardEnabled(requireContext())) {
            // Check whether it's the default input method or not
            final String DEFAULT_IME_SETTING = Settings.Secure.DEFAULT_INPUT_METHOD;
            final String packageName = requireContext().getPackageName();

            String defaultImeId = Settings.Secure.getString(requireContext().getContentResolver(), DEFAULT_IME_SETTING);
            boolean isDefault = false;
            if (!TextUtils.isEmpty(defaultImeId)) {
                final ComponentName componentName = ComponentName.unflattenFromString(defaultImeId);
                if (componentName == null) {
                    throw new NullPointerException(componentName.getClassName());
                }
                isDefault = componentName.getPackageName().equals(packageName);
            }

            // Not the default yet: the grey background and visible arrow mark this step as still
            // to do.
            if (!isDefault) {
                setDefaultLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_corner_botton_gray));
                setDefaultLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
                setDefaultArrow.setVisibility(View.VISIBLE);
            } else {
                setDefaultLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bottom_tab));
                setDefaultLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                setDefaultArrow.setVisibility(View.GONE);
            }

            enableLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_corner_botton_green));
            enableLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            enableArrow.setVisibility(View.GONE);
        } else {
            enableLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_corner_botton_gray));
            enableLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            enableArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The receiver is unregistered only if openInputMethodPicker registered it, and before
     * super.onDestroy, while requireContext still returns the host.
     */
    @Override
    public void onDestroy() {
        if (receiverRegistered) requireContext().unregisterReceiver(inputMethodReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 102 refresh the rows; every other result is ignored.
        if (requestCode != 102)
            return;

        refreshButtons();
    }

    /**
     * Builds and shows a title-less dialog whose window background is transparent, so only the
     * layout's own shape is visible; back or a touch outside closes it. Both listeners receive the
     * fragment and the dialog so they can act on either.
     */
    public static void showSetDefaultDialog(KeyboardSetupFragment moduleActivity) {
        Objects.requireNonNull(moduleActivity);
        Dialog dialog = new Dialog(moduleActivity.requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.set_default_keboard_monkey);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        final TextView rateUs = (TextView) dialog.findViewById(R.id.txtRate);
        final Switch mySwitch = (Switch) dialog.findViewById(R.id.swOn);
        final LinearLayout mainRel = (LinearLayout) dialog.findViewById(R.id.xfbgdgxfhfdc);
        rateUs.setOnClickListener(new ImeSettingsDialogClickListener(moduleActivity, dialog));
        mainRel.setOnClickListener(new ImeSettingsDialogDismissListener(moduleActivity, dialog));
        dialog.show();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, applied after show() once the
        // dialog's window is in use.
        dialog.getWindow().setLayout(-1, -2);
    }

}
