/*
 * Shows one keyboard theme as a dialog with a preview, ads and an apply button, and carries out
 * the apply. ApplyClickListener and the input-method receiver both look for an unpacked folder
 * named after the theme's zip. If one is found, applyThemeFiles reads it; otherwise downloadTheme
 * fetches and extracts the zip, and the download listener then calls applyThemeFiles.
 * applyThemeFiles stores each recognised file path and the config colours in AppPreferences, then
 * ends in finishApply, either directly or after an interstitial. The loading dialog opens when an
 * apply starts and is closed by finishApply, a failed download or a failed config check.
 */
package app.keyboard.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardTestActivityChinchillas;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.util.FileDownload;
import eldavo.effects.hdcamera.photoeffects.pro.Model.CommonResponce;
import eldavo.effects.hdcamera.photoeffects.pro.Model.KeyboardDataModel;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.CallbackAdapter;
import app.dispatch.CallbackDispatcher;
import util.ApiRequestBuilder;
import core.KeyboardHolder;
import app.base.AdHostActivity;
import tasks.ThemeSheetAdLoadRunnable;
import app.ads.AdUtils;
import common.ApiClient;
import common.ThemeApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helper.UiHelper;
import app.settings.AppPreferences;

/**
 * Theme preview sheet with an apply button. The theme and state are passed through the
 * constructor, which keeps them in the fragment's arguments too; a sheet the framework restores
 * (through the no-argument constructor) reads them back from there in onCreate.
 */
public class ApplyThemeSheet extends DialogFragment {

    public AdView bannerAd;
    public NativeAd nativeAd;
    /**
     * Created in onViewCreated. It is shown when an apply starts and dismissed by finishApply or
     * by a failure path.
     */
    public AlertDialog loadingDialog;
    public static final int DEFAULT_FLAG = 0;
    public ImageView previewImage;
    public CardView applyButton;
    public ImageView premiumIcon;
    public TextView applyText;
    /**
     * The theme shown. getDownloadData gives the zip link, whose last path segment without ".zip"
     * names the folder the theme unpacks to.
     */
    public KeyboardDataModel.ThemeDatum theme;
    /**
     * Kept as given; an apply goes ahead only when it is 3.
     */
    public int state;

    /**
     * Default shared preferences, read in onViewCreated for the ad unit ids. Theme settings go to
     * AppPreferences instead.
     */
    public SharedPreferences prefs;

    /**
     * Holds only the latest event call, since each trackEvent replaces it.
     */
    public Call<CommonResponce> themeCall;

    /**
     * Applies the theme once this keyboard becomes the default (the apply button sends the user to
     * set it up first). Registered while the sheet exists (onCreate to onDestroy).
     */
    public BroadcastReceiver inputMethodReceiver;

    public ApplyThemeSheet(@NonNull KeyboardDataModel.ThemeDatum theme, int state) {
        // Receiver for input method changes, registered in onCreate.
        inputMethodReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The receiver is registered only for this action, and this check keeps any other
                // intent away from the apply steps.
                if (!action.equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {
                    return;
                }
                // Nothing happens unless the newly chosen default keyboard belongs to this app.
                String defaultInputMethod = Settings.Secure.getString(requireContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
                String packageName = requireContext().getPackageName();
                boolean isDefaultIme = !TextUtils.isEmpty(defaultInputMethod) && ComponentName.unflattenFromString(defaultInputMethod).getPackageName().equals(packageName);

                if (isDefaultIme) {
                    // As in ApplyClickListener, a premium theme is applied only for a premium user.
                    if (ApplyThemeSheet.this.state != 3 || (!AdUtils.isPremium() && ApplyThemeSheet.this.theme.getIsPremium().intValue() == 1)) {
                        return;
                    }
                    // The lookup repeats the one in ApplyClickListener, so the apply ends the same
                    // way whichever path starts it.
                    loadingDialog.show();
                    String[] pathnamearray = AppPreferences.instance.getString("theme_folder_names", "").split("#");
                    String str3 = ApplyThemeSheet.this.theme.getDownloadData();
                    String html = str3.substring(str3.lastIndexOf('/') + 1).replace(".zip", "");
                    boolean flag = false;
                    for (int pos = 0; pos < pathnamearray.length; pos++) {
                        if (pathnamearray[pos].equals(html)) {
                            String str = String.valueOf(requireContext().getFilesDir());
                            File file = new File(str + "/DataTheme");
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            AppPreferences.instance.putString("activie_theme_folder_name", pathnamearray[pos]);
                            applyThemeFiles(new File(file, pathnamearray[pos]));
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        downloadTheme(ApplyThemeSheet.this.theme.getDownloadData(), "activeTheme.zip");
                    }
                }

            }
        };
        this.state = state;
        this.theme = theme;
        Bundle arguments = new Bundle();
        // putSerializable needs ThemeDatum to be Serializable. The keys "theme" and "state" are
        // the ones onCreate reads back.
        arguments.putSerializable("theme", theme);
        arguments.putInt("state", state);
        setArguments(arguments);
    }

    /** For the framework, which restores the sheet with its arguments. */
    public ApplyThemeSheet() {
        // A null theme and state 0 go into the arguments here; onCreate later reads whatever
        // arguments the fragment holds by then.
        this(null, 0);
    }

    /**
     * Ends the apply flow after a download: the unpacked folder is recorded so the next apply of
     * this theme needs no download, then its files are applied. A failed download closes the
     * loading dialog.
     */
    public FileDownload.DownloadListener downloadListener = new FileDownload.DownloadListener() {
        @Override
        public void onDownloadCompleted(FileDownload.DownloadRequest request) {
            // The zip holds one folder named like the zip itself: ".../blue.zip" unpacks to
            // DataTheme/blue, the name ApplyClickListener looks for.
            String str3 = ApplyThemeSheet.this.theme.getDownloadData();
            String html = str3.substring(str3.lastIndexOf('/') + 1).replace(".zip", "");
            String names = AppPreferences.instance.getString("theme_folder_names", "");
            // The first download stores just "blue"; a later one gives "blue#red". A name is
            // appended even if already listed, but each lookup stops at the first match.
            AppPreferences.instance.putString("theme_folder_names", names.isEmpty() ? html : names + "#" + html);
            // The name is saved before this check, so a sheet closed mid-download still lets the
            // next apply find the folder; only the apply itself is skipped.
            if (!isAdded() || requireActivity().isFinishing()) {
                return;
            }
            AppPreferences.instance.putString("activie_theme_folder_name", html);
            applyThemeFiles(new File(request.extractPath, html));
        }

        @Override
        public void onDownloadFailed(FileDownload.DownloadRequest request, String error) {
            // A detached sheet has no context for the toast, so it returns early.
            if (!isAdded()) {
                return;
            }
            loadingDialog.dismiss();
            Toast.makeText(requireContext(), "Unable to apply theme", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The zip is saved as DataTheme/<folderName> and extracted into DataTheme itself, not into a
     * subfolder. Without a connected network no service is started and the listener is told the
     * download failed.
     */
    public void downloadTheme(String link, String folderName) {

        // Both the zip and its extracted folder live under filesDir/DataTheme, which is created
        // here if it is missing.
        File fileDirectory = new File(String.valueOf(requireContext().getFilesDir()));
        File saveFile = new File(fileDirectory + "/DataTheme");
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }

        // folderName is the zip's file name; every caller shown passes "activeTheme.zip", so each
        // download is saved as DataTheme/activeTheme.zip.
        String path = new File(saveFile, folderName).getAbsolutePath();

        FileDownload.DownloadRequest fetchRequest = new FileDownload.DownloadRequest(link, path);
        fetchRequest.unzip = true;
        fetchRequest.replaceExisting = false;
        fetchRequest.extractPath = saveFile.getAbsolutePath();

        FileDownload.DownloadListener listener = downloadListener;
        // The result receiver is given a Handler on the main looper and travels to the service in
        // the intent together with the request.
        FileDownload.DownloadReceiver resultReceiver = new FileDownload.DownloadReceiver(new Handler(Looper.getMainLooper()));
        resultReceiver.request = fetchRequest;
        resultReceiver.listener = listener;
        Context context = requireContext();
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();
        // Start the download service only when a network is connected
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() &&
                connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()) {
            Intent intent = new Intent(context, FileDownload.class);
            intent.putExtra("downloader_receiver", resultReceiver);
            intent.putExtra("download_details", resultReceiver.request);
            context.startService(intent);
        } else {
            // Without a network the failure is reported at once, so the loading dialog closes and
            // the toast shows before this method returns.
            listener.onDownloadFailed(fetchRequest, "No network");
        }
    }

    /**
     * Scans one unpacked theme folder and maps each file, by its base name, to a preference key
     * holding its absolute path; the config file also supplies colours. A missing folder skips the
     * scan, but the success check that follows still runs.
     */
    public void applyThemeFiles(File file) {
        if (file.exists()) {

            File[] files = file.listFiles();
            // listFiles returns null when the path is not a readable directory, and then no keys
            // change.
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File f = files[i];
                    String name = f.getName();
                    // Up to two extensions are removed: "key_presed_sitaram.png" becomes
                    // "key_presed_sitaram" and "config_sitaram.json.txt" becomes "config_sitaram".
                    // A name starting with a dot keeps it, because indexOf must be above 0.
                    if (f.getName().indexOf(".") > 0) {
                        name = name.substring(0, name.lastIndexOf("."));
                    }
                    if (name.contains(".") && name.indexOf(".") > 0) {
                        name = name.substring(0, name.lastIndexOf("."));
                    }
                    // Each known theme file stores its path under a preference key
                    if (name.equalsIgnoreCase("config_sitaram")) {
                        AppPreferences.instance.putString("config", f.getAbsolutePath());

                        String mJsonResponse = null;
                        try {
                            FileInputStream se = new FileInputStream(new File(f.getAbsolutePath()));
                            try {
                                FileChannel fc = se.getChannel();
                                // The whole file is mapped and decoded with the platform default
                                // charset, which on Android is UTF-8.
                                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                                mJsonResponse = Charset.defaultCharset().decode(bb).toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The stream is closed even when decoding fails; mJsonResponse
                                // then stays null and no colours are read.
                                se.close();
                            }

                            if (mJsonResponse != null) {
                                try {
                                    // Only the first entry of "Themes" is used. text_color and
                                    // hint_color are required: if either is missing, getString
                                    // throws before any colour is stored, while the config path
                                    // stored above remains.
                                    JSONObject cfg = new JSONObject(mJsonResponse).getJSONArray("Themes").getJSONObject(0);
                                    String key_text_color = cfg.getString("text_color");
                                    String key_text_pop_color = cfg.getString("hint_color");

                                    // The four optional colours are stored only when present and
                                    // not JSON null, so a theme without them keeps whatever values
                                    // an earlier theme left.
                                    if (!cfg.isNull("font_text_color")) {
                                        String fontTextColor = cfg.getString("font_text_color");
                                        AppPreferences.instance.putString("THEME_KEY_FONT_TEXT_COLOR", fontTextColor);
                                    }
                                    if (!cfg.isNull("font_border_color")) {
                                        String fontTextColor = cfg.getString("font_border_color");
                                        AppPreferences.instance.putString("THEME_KEY_FONT_BG_COLOR", fontTextColor);
                                    }
                                    if (!cfg.isNull("first_icon_color")) {
                                        String fontTextColor = cfg.getString("first_icon_color");
                                        AppPreferences.instance.putString("THEME_FIRST_ICON_COLOR", fontTextColor);
                                    }
                                    if (!cfg.isNull("second_icon_color")) {
                                        String fontTextColor = cfg.getString("second_icon_color");
                                        AppPreferences.instance.putString("THEME_SECOND_ICON_COLOR", fontTextColor);
                                    }

                                    AppPreferences.instance.putString("THEME_KEY_TEXT_COLOR", key_text_color);
                                    AppPreferences.instance.putString("THEME_KEY_POPUP_TEXT_COLOR", key_text_pop_color);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (name.equalsIgnoreCase("delkey_presed_sitaram")) {
                        AppPreferences.instance.putString("delkey_presed", f.getAbsolutePath());
                    } else if (name.equalsIgnoreCase("delkey_unpresed_sitaram")) {
                        AppPreferences.instance.putString("delkey_unpresed", f.getAbsolutePath());
                    } else if (name.equalsIgnoreCase("dotkey_unpresed_sitaram")) {
                        AppPreferences.instance.putString("dotkey_unpresed", f.getAbsolutePath());
                    } else if (name.equalsIgnoreCase("dotkey_presed_sitaram")) {
                        AppPreferences.instance.putString("dotkey_presed", f.getAbsolutePath());
                    } else if (name.equalsIgnoreCase("keyboard_image_sitaram")) {
                        AppPreferences.instance.putString("keyboard_image", f.getAbsolutePath());
                    } else if (name.equalsIgnoreCase("key_presed_sitaram")) {
                        AppPreferences.instance.putString("key_presed", f.getAbsolutePath());
                    } else if (name.equalsIgnoreCase("key_unpresed_sitaram")) {
                        AppPreferences.instance.putString("key_unpresed", f.getAbsolutePath());
                    } else if (name.equalsIgnoreCase("popup_bg_sitaram")) {
                        AppPreferences.instance.putString("popup_bg", f.getAbsolutePath());
                    } else if (name.equalsIgnoreCase("sidekey_presed_sitaram")) {
                        AppPreferences.instance.putString("sidekey_presed", f.getAbsolutePath());
                    } else if (name.equalsIgnoreCase("sidekey_unpresed_sitaram")) {
                        AppPreferences.instance.putString("sidekey_unpresed", f.getAbsolutePath());
                    } else if (name.equalsIgnoreCase("spacekey_presed_sitaram")) {
                        AppPreferences.instance.putString("spacekey_presed", f.getAbsolutePath());
                    } else if (name.equalsIgnoreCase("spacekey_unpresed_sitaram")) {
                        AppPreferences.instance.putString("spacekey_unpresed", f.getAbsolutePath());
                    }
                }
            }
        }

        // After the scan the custom theme is selected, and a stored config path counts as success.
        AppPreferences.instance.putString("THEME", "CUSTOM_TEST");
        if (!AppPreferences.instance.getString("config", "").equals("")) {
            if (KeyboardHolder.keyboard != null) {
                // saveCurrentFont runs on the keyboard in KeyboardHolder, if one is set, before
                // the apply finishes.
                KeyboardHolder.keyboard.saveCurrentFont();
            }
            // Premium users skip the interstitial.
            if (AdUtils.isPremium()) {
                finishApply();
            } else {
                // For unpurchased users the same end comes after the interstitial: the
                // CallbackDispatcher wrapping this sheet calls finishApply().
                AppClassCaller.getInstance().showInterstitial((AdHostActivity) getActivity(), 63, new CallbackDispatcher(this));
            }

        } else {
            // Without a config path the apply ends here with the loading dialog closed and a
            // failure toast, and the sheet stays open.
            loadingDialog.dismiss();
            Toast.makeText(requireContext(), "Unable to apply theme", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The end of a successful apply: a toast, the keyboard test screen, and both the loading dialog
     * and this sheet closed. Runs at once for a premium user, after the interstitial otherwise.
     */
    public void finishApply() {
        Toast.makeText(requireContext(), "Theme Apply Successfully", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(requireContext(), KeyboardTestActivityChinchillas.class);
        requireContext().startActivity(intent);
        loadingDialog.dismiss();
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RelativeLayout nativeAdLayout = view.findViewById(R.id.relative_ad);
        previewImage = view.findViewById(R.id.ivMain);
        applyButton = view.findViewById(R.id.linSelectnew);
        premiumIcon = view.findViewById(R.id.ivPremium);
        applyText = view.findViewById(R.id.tvApplyText);

        // The listener holds this sheet and reads its theme and state at click time.
        applyButton.setOnClickListener(new ApplyClickListener(this));

        // Created here, before the button can start any apply that shows it.
        loadingDialog = UiHelper.createProgressDialog(getActivity());

        previewImage.setVisibility(View.VISIBLE);

        // A sheet with no theme shows only the plain preview and the ads.
        if (theme != null) {
            // getIsPremium is unboxed here, and 1 marks a premium theme whose label asks
            // non-premium users to unlock it; a free theme keeps the layout's label.
            if (theme.getIsPremium() == 1) {
                premiumIcon.setVisibility(View.VISIBLE);
                if (AdUtils.isPremium())
                    applyText.setText("Apply Theme");
                else
                    applyText.setText("Unlock Theme");
            } else {
                premiumIcon.setVisibility(View.GONE);
            }
            // Each opening of a theme sheet sends a "view" event, while the apply button sends
            // "download".
            trackEvent("view", theme.getThemeId());
            ((RequestBuilder) ((RequestBuilder) Glide.with(requireContext())
                    .load(theme.getPreviewImageData()).placeholder(R.drawable.place_holder_kryboard_dolphin))
                    .error(R.drawable.place_holder_kryboard_dolphin)).into(previewImage);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        String bannerAdUnitId = prefs.getString("theme_dialog_banner", "");
        String nativeAdUnitId = prefs.getString("theme_dialog_native", "");

        // Ad loading is posted to the placeholder view, so it is deferred until the view is
        // attached and the main queue reaches it.
        view.findViewById(R.id.placeholder).post(new ThemeSheetAdLoadRunnable(this, view, bannerAdUnitId, nativeAdUnitId));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These values overwrite whatever the constructor put in the fields; for a sheet created
        // in code they are the same values.
        theme = (KeyboardDataModel.ThemeDatum) requireArguments().getSerializable("theme");
        state = requireArguments().getInt("state");
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        // The receiver is exported so the broadcast sent by the system reaches it; ContextCompat
        // takes care of the flag on older platform versions.
        ContextCompat.registerReceiver(requireContext(), inputMethodReceiver,
                new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED), ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public void onDestroy() {
        // It is unregistered while the fragment is still attached, so requireContext still
        // succeeds.
        requireContext().unregisterReceiver(inputMethodReceiver);
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed before the dialog's content is set, which requestFeature
        // requires.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.apply_theme_bottom_antelope, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width fills the screen and the height follows the content, and the transparent
            // window background leaves only the layout's own background visible.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Loads a native ad into the given view, or hides the bottomad container when no ad unit id is
     * set or loading fails. Every path first checks that the activity exists and is not finishing,
     * because the failure callback can arrive after the sheet is gone.
     */
    public final void loadAds(String ad_unit_id, View view) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        if (!ad_unit_id.isEmpty()) {
            AdLoader.Builder builder = new AdLoader.Builder(requireContext(), ad_unit_id);

            // The loaded ad goes to a CallbackAdapter built with this sheet and the view.
            builder.forNativeAd(new CallbackAdapter(this, view));

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {

                    if (getActivity() == null) {
                        return;
                    }
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    RelativeLayout bottomad = (RelativeLayout) view.findViewById(R.id.bottomad);
                    if (bottomad != null) {
                        bottomad.setVisibility(RelativeLayout.GONE);
                    }
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }

            // An empty ad unit id means no ad is configured, so the container is hidden right
            // away.
            RelativeLayout bottomad = (RelativeLayout) view.findViewById(R.id.bottomad);
            if (bottomad != null) {
                bottomad.setVisibility(RelativeLayout.GONE);
            }
        }
    }


    /**
     * Reports a theme event to the API without waiting. The call is signed by ApiRequestBuilder
     * over "5.4android" plus the theme id (for id 42 that is "5.4android42"), matching the version
     * and platform sent as fields. Both callbacks are empty, so failures stay silent and nothing
     * depends on the reply.
     */
    public void trackEvent(String eventName, String themeId) {
        themeCall = ApiClient
                .getClient()
                .create(ThemeApiService.class)
                .sendThemeEvent(
                        ApiRequestBuilder.signature("5.4android" + themeId),
                        "5.4",
                        "android",
                        eventName,
                        themeId);

        themeCall.enqueue(new Callback<CommonResponce>() {

            @Override
            public void onResponse(
                    @NonNull Call<CommonResponce> call,
                    @NonNull Response<CommonResponce> response) {

            }

            @Override
            public void onFailure(@NonNull Call<CommonResponce> call, @NonNull Throwable t) {

            }
        });
    }

}
