/*
 * Builds the settings screen, a list of rows that share the app, open its store page, show the
 * privacy policy and terms pages from string resources, open the feedback screen or open the
 * subscription screen. onCreate attaches each row's click handler in turn and shows the installed
 * version name. The premium card is hidden for premium users, and its row opens
 * PremiumActivityBison only for users who are not premium.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.base.AdHostActivity;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.StyleFeedbackActivity;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import app.ads.AdUtils;

public class SettingsActivitySheep extends AdHostActivity {

    public LinearLayout shareLayout, rateLayout, privacyLayout, feedbackLayout, termsLayout, premiumLayout;
    public TextView versionText;
    public CardView premiumCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_giant);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.grey_bg));
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        shareLayout = findViewById(R.id.linShareApp);
        rateLayout = findViewById(R.id.linRateApp);
        privacyLayout = findViewById(R.id.linPrivacyPolicy);
        versionText = findViewById(R.id.tv_version_info);
        feedbackLayout = findViewById(R.id.linFeedBack);
        termsLayout = findViewById(R.id.linTermAreCondition);
        premiumLayout = findViewById(R.id.linPremium);
        premiumCard = findViewById(R.id.cvPremium);


        ImageView backBt = findViewById(R.id.iv_back);
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The version name comes from this app's own package info; a NameNotFoundException is
        // logged, and the version text then keeps its layout value.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionText.setText("App Version " + version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Visibility is decided only in onCreate, so a purchase made while this screen stays open
        // does not hide the card until the screen is recreated.
        if (AdUtils.isPremium()) {
            premiumCard.setVisibility(View.GONE);
        } else {
            premiumCard.setVisibility(View.VISIBLE);
        }

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                // The package name is appended to a store listing link, so each build shares its
                // own listing.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Download the App for unique & eye-catching themes with 100+ Stylish fonts. : https://play.google.com/store/apps/details?id=" + appPackageName);
                sendIntent.setType("text/plain");

                // Exceptions from startActivity, such as having no app for ACTION_SEND, are logged
                // instead of crashing the screen.
                try {
                    startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The market: scheme needs a store app to handle it; if none does, startActivity
                // throws ActivityNotFoundException and a toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + SettingsActivitySheep.this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SettingsActivitySheep.this, "Unable to find app", Toast.LENGTH_LONG).show();
                }


            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The page address comes from the same string resource that the premium
                    // screen's policy link uses.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.policy_ccc)));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingsActivitySheep.this, StyleFeedbackActivity.class);
                startActivity(intent);

            }
        });

        termsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The terms address also comes from a string resource shared with the premium
                    // screen; failures are only logged.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.term_cond)));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        premiumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Premium status is checked again at tap time, so the row does nothing for users
                // who became premium after the card was shown.
                if (!AdUtils.isPremium()) {
                    Intent intent = new Intent(SettingsActivitySheep.this, PremiumActivityBison.class);
                    startActivity(intent);
                }

            }
        });

    }


}
