/*
 * Handles the apply button of ApplyThemeSheet by logging a download event and then choosing
 * between the premium screen, keyboard setup and applying the theme. A premium theme for a
 * non-premium user leads to PremiumActivityBison. Otherwise, if this app's keyboard is not the
 * default input method, the user goes to KeyboardSetupActivity, and the sheet's receiver applies
 * the theme once the default changes. When it already is the default, a theme whose folder was
 * unpacked earlier is applied from disk, and any other theme is downloaded first.
 */
package app.keyboard.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardSetupActivity;

import java.io.File;

import app.ads.AdUtils;
import app.settings.AppPreferences;

public class ApplyClickListener implements View.OnClickListener {
    public final ApplyThemeSheet sheet;

    public ApplyClickListener(ApplyThemeSheet themeSheet) {
        this.sheet = themeSheet;
    }

    public void onClick(View view) {
        // This stays false unless the default input method belongs to this package. The
        // non-premium branch reuses it, still false, as its found flag.
        boolean z = false;
        this.sheet.trackEvent("download", this.sheet.theme.getThemeId());
        if (AdUtils.isPremium()) {
            // The setting holds a flattened component name of the form package/class, and only its
            // package part is compared with ours.
            String imeId = Settings.Secure.getString(this.sheet.requireContext().getContentResolver(), "default_input_method");
            String packageName = this.sheet.requireContext().getPackageName();
            if (!TextUtils.isEmpty(imeId)) {
                if (ComponentName.unflattenFromString(imeId).getPackageName().equals(packageName)) {
                    z = true;
                } else {
                    z = false;
                }
            }
            if (z) {
                // Only a sheet created with state 3 applies anything; with any other state the
                // click does nothing more.
                if (this.sheet.state != 3) {
                    return;
                }
                this.sheet.loadingDialog.show();
                // These are the names of folders already unpacked, joined with '#'. With
                // "red#blue" stored and a link ending in "/blue.zip", the loop finds "blue" at
                // position 1 and applies DataTheme/blue with no download.
                String[] pathnamearray = AppPreferences.instance.getString("theme_folder_names", "").split("#");
                String str3 = this.sheet.theme.getDownloadData();
                String html = str3.substring(str3.lastIndexOf('/') + 1).replace(".zip", "");
                boolean found = false;
                int pos = 0;
                while (true) {
                    if (pos >= pathnamearray.length) {
                        break;
                    } else if (pathnamearray[pos].equals(html)) {
                        String str = String.valueOf(this.sheet.requireContext().getFilesDir());
                        File file = new File(str + "/DataTheme");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The folder name is recorded before applying, so the key names the folder
                        // whose files are about to be stored.
                        AppPreferences.instance.putString("activie_theme_folder_name", pathnamearray[pos]);
                        this.sheet.applyThemeFiles(new File(file, pathnamearray[pos]));
                        found = true;
                        break;
                    } else {
                        pos++;
                    }
                }
                if (!found) {
                    // When no unpacked folder matches, the zip is fetched and the sheet's download
                    // listener applies it once extraction completes.
                    this.sheet.downloadTheme(this.sheet.theme.getDownloadData(), "activeTheme.zip");
                    return;
                }
                return;
            }
            // The keyboard is not yet the default, so the setup screen comes first.
            this.sheet.startActivity(new Intent(this.sheet.requireActivity(), KeyboardSetupActivity.class));
        } else if (this.sheet.theme.getIsPremium().intValue() == 1) {
            this.sheet.requireContext().startActivity(new Intent(this.sheet.requireContext(), PremiumActivityBison.class));
        } else {
            // From here a free theme follows the same steps as the premium branch above.
            String imeId2 = Settings.Secure.getString(this.sheet.requireActivity().getContentResolver(), "default_input_method");
            String packageName2 = this.sheet.requireActivity().getPackageName();
            boolean z2 = !TextUtils.isEmpty(imeId2) && ComponentName.unflattenFromString(imeId2).getPackageName().equals(packageName2);
            if (z2) {
                if (this.sheet.state != 3) {
                    return;
                }
                this.sheet.loadingDialog.show();
                String[] pathnamearray2 = AppPreferences.instance.getString("theme_folder_names", "").split("#");
                String str4 = this.sheet.theme.getDownloadData();
                String html2 = str4.substring(str4.lastIndexOf('/') + 1).replace(".zip", "");
                int pos2 = 0;
                while (true) {
                    if (pos2 >= pathnamearray2.length) {
                        break;
                    } else if (pathnamearray2[pos2].equals(html2)) {
                        String str2 = String.valueOf(this.sheet.requireContext().getFilesDir());
                        File file2 = new File(str2 + "/DataTheme");
                        if (!file2.exists()) {
                            file2.mkdirs();
                        }
                        AppPreferences.instance.putString("activie_theme_folder_name", pathnamearray2[pos2]);
                        this.sheet.applyThemeFiles(new File(file2, pathnamearray2[pos2]));
                        z = true;
                        break;
                    } else {
                        pos2++;
                    }
                }
                if (!z) {
                    this.sheet.downloadTheme(this.sheet.theme.getDownloadData(), "activeTheme.zip");
                    return;
                }
                return;
            }
            this.sheet.startActivity(new Intent(this.sheet.requireActivity(), KeyboardSetupActivity.class));
        }
    }
}
