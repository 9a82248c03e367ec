/*
 * Runs a three-page intro inside a pager whose swipe is disabled, so pages change only through the
 * OK button. onPageSelected keeps currentPage, the background, the text and the button label in
 * step with the visible page. On the last page, OK either opens the next screen, or for
 * non-premium users launched with ShowAd and a configured ad unit, shows a full-screen loading
 * dialog, loads an interstitial, and posts IntroAdTimeoutTask. Skip, back press and the no-ad path
 * all end in openNextScreen. The ad callbacks can close the dialog through dismissDialog.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.keyboard.ui.IntroAdLoadCallback;
import app.keyboard.ui.IntroAdTimeoutTask;
import app.keyboard.ui.IntroPageFragment;
import app.ads.AdUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.UtilsApp.SwipeDisabledViewPager;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.ArrayList;
import java.util.List;

public class IntroHelpMainActivity extends AppCompatActivity implements View.OnClickListener {
    //------------------------- Main Screen -----
    public SwipeDisabledViewPager viewPager;
    public PageFragmentAdapter pagerAdapter;
    public Button okButton;
    public TextView skipText;
    public TextView titleText;
    public IntroPageFragment pageOne = null,pageTwo = null, pageThree = null;
    public SharedPreferences prefs;
    public boolean openPremium = false;
    /**
     * Taken from the ShowAd extra. When false, finishing the intro never loads an interstitial,
     * even for non-premium users.
     */
    public boolean showAd = false;
    /**
     * Tracks the visible page, from 0 to 2. onClick advances it and onPageSelected rewrites it
     * with the pager's position, so the two agree after each step.
     */
    public int currentPage = 0;
    public Handler handler;
    public long lastAdTime = 0;
    public InterstitialAd interstitialAd;
    public boolean adDismissed = false;
    public Runnable adTimeoutRunnable;
    public RelativeLayout container;
    public Dialog loadingDialog;
    public boolean adFailed=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_help_main_activity);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else{
            getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility());
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        Bundle b = getIntent().getExtras();
        if (b != null) {
            openPremium = b.getBoolean("PREMSHOW", false);
            showAd = b.getBoolean("ShowAd", false);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        handler = new Handler();
        viewPager = (SwipeDisabledViewPager) this.findViewById(R.id.viewPager);
        okButton = (Button) this.findViewById(R.id.txtOK);
        skipText = (TextView) this.findViewById(R.id.txtSkip);
        titleText = (TextView) this.findViewById(R.id.tvText);
        container = (RelativeLayout) this.findViewById(R.id.relContainer);

        pagerAdapter = new PageFragmentAdapter(getSupportFragmentManager());

        // Each page is the same fragment class told apart only by its int_data argument, which is
        // 0, 1 or 2 to match its slot.
        if (pageOne == null) {
            pageOne = new IntroPageFragment();
            Bundle args = new Bundle();
            args.putInt("int_data", 0);
            pageOne.setArguments(args);
        }

        if (pageTwo == null) {
            pageTwo = new IntroPageFragment();
            Bundle args = new Bundle();
            args.putInt("int_data", 1);
            pageTwo.setArguments(args);
        }

        if (pageThree == null) {
            pageThree = new IntroPageFragment();
            Bundle args = new Bundle();
            args.putInt("int_data", 2);
            pageThree.setArguments(args);
        }

        pagerAdapter.addFragment(pageOne, "0");
        pagerAdapter.addFragment(pageTwo, "1");
        pagerAdapter.addFragment(pageThree, "2");

        viewPager.setCurrentItem(0);
        currentPage = 0;

        // With three pages and a limit of 1, the pages next to the current one stay built on each
        // side.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);

        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        // The first page's background is set directly, because onPageSelected does not fire for
        // the initial item.
        container.setBackground(ContextCompat.getDrawable(IntroHelpMainActivity.this, R.drawable.inter_one));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // For example, when OK is pressed on page 1, currentPage becomes 2 and the pager
                // moves; this callback then sets 2 again, shows the third background and labels
                // the button Got It.
                currentPage = position;

                if (position == 0) {
                    container.setBackground(ContextCompat.getDrawable(IntroHelpMainActivity.this, R.drawable.inter_one));
                    titleText.setText(getResources().getString(R.string.intro_one_text));
                    okButton.setText("Continue");
                } else if (position == 1) {
                    container.setBackground(ContextCompat.getDrawable(IntroHelpMainActivity.this, R.drawable.intro_second));
                    titleText.setText(getResources().getString(R.string.intro_two_text));
                    okButton.setText("Continue");
                } else {
                    container.setBackground(ContextCompat.getDrawable(IntroHelpMainActivity.this, R.drawable.intro_thired));
                    okButton.setText("Got It");
                    titleText.setText(getResources().getString(R.string.intro_three_text));

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        skipText.setOnClickListener(this);
        okButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==  R.id.txtSkip) {
            onBackPressed();
        } else if (v.getId() ==  R.id.txtOK) {
            // Only the last page ends the intro. On pages 0 and 1, OK advances by one page.
            if (currentPage == 2) {
                if(!AdUtils.isPremium() && showAd) {
                    int adCount = prefs.getInt("ad_count_app", 4);
                    String interstitialAdId = prefs.getString("ad_intro_interst_app", "");


                    // An empty ad unit preference means no ad is set up, so the intro ends at once
                    // through onBackPressed.
                    if (interstitialAdId.isEmpty()) {
                        onBackPressed();
                    } else {
                        lastAdTime = System.currentTimeMillis();
                        loadingDialog = new Dialog(IntroHelpMainActivity.this);
                        View dialogView = LayoutInflater.from(IntroHelpMainActivity.this).inflate(R.layout.custom_loading_a_dialog, null);
                        loadingDialog.setContentView(dialogView);
                        loadingDialog.setCancelable(false);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        // A white background replaces the default dialog frame so the inflated
                        // loading layout fills a plain surface.
                        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));

                        // The load is started before the dialog is shown, and its callback
                        // receives this activity to report the result.
                        InterstitialAd.load(
                                this,
                                interstitialAdId,
                                new AdRequest.Builder().build(),
                                new IntroAdLoadCallback(IntroHelpMainActivity.this)
                        );

                        loadingDialog.show();
                        // The size is set after show(), once the dialog window is live, so the
                        // loading view covers the whole screen.
                        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                        // Unlike the single-slide screen, the dialog is not passed to the task. It
                        // is kept in the loadingDialog field, which dismissDialog closes.
                        adTimeoutRunnable = new IntroAdTimeoutTask(IntroHelpMainActivity.this, adCount, 0);
                        handler.postDelayed(adTimeoutRunnable, 1);

                    }
                }
                else {
                    openNextScreen();

                }
            } else {
                viewPager.setCurrentItem(++currentPage);
            }
        }
    }

    @Override
    public void onBackPressed() {
// Back press always leaves the intro, with no ad, and records it as seen.
openNextScreen();

    }

    /**
     * finish() keeps the intro off the back stack. The premium screen also gets gotoHome=true.
     * getstart_show=1 makes the splash skip the intro on later launches.
     */
    public final void openNextScreen() {
        prefs.edit().putInt("getstart_show", 1).apply();
        Intent intent;
        if (openPremium) {
            intent = new Intent(IntroHelpMainActivity.this, PremiumActivityBison.class);
intent.putExtra("gotoHome",true);
        } else {
            intent = new Intent(IntroHelpMainActivity.this, KeyboardMainActivityLlama.class);

        }
        startActivity(intent);
        finish();


    }
    /**
     * Dismisses only while the activity is alive and the dialog is up. Dismissing a dialog whose
     * window is already detached can throw; any exception is printed and ignored.
     */
    public final void dismissDialog() {
        try {
            if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * A fixed list of fragments, filled through addFragment before the pager gets the adapter; the
     * order of addition sets the page order.
     */
    public static class PageFragmentAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public PageFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_UNCHANGED makes the pager keep its existing pages on
            // notifyDataSetChanged instead of rebuilding them.
            return POSITION_UNCHANGED;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Fragments and titles are appended in step, so index i in each list refers to the same
         * page.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }




}
