/*
 * Shows a subscription screen that offers a monthly and a yearly plan, and starts a Play Billing
 * purchase for the chosen one. onCreate reads both SKU ids from shared preferences and closes at
 * once if either is missing. Otherwise it wires the plan cards, the continue button and the
 * policy, terms and details links, then builds a BillingClient that sends purchase updates to
 * ImageTaskHost and connection results to PurchaseListener. Tapping a card sets selectedPlan, and
 * continue maps it to selectedPeriod before calling purchaseSubscription, which looks the SKU up
 * in skuDetailsMap and launches the billing flow. plansLoaded and skuDetailsMap are public and are
 * not filled in this class, so a purchase can only start once they are set from outside.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import app.base.AdHostActivity;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import eldavo.effects.hdcamera.photoeffects.pro.R;
import eldavo.effects.hdcamera.photoeffects.pro.SplashActivityIbex;

import j6.ImageTaskHost;
import j6.PurchaseListener;

import app.ads.AdUtils;
import util.NetworkStateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PremiumActivityBison extends AdHostActivity implements View.OnClickListener {
    /**
     * Created in onCreate only when the network is available; purchaseSubscription builds it if it
     * is still null, and onDestroy ends its connection.
     */
    public BillingClient billingClient;
    public boolean purchasing = false;

    public RelativeLayout monthlyOption;
    public RelativeLayout yearlyOption;
    public RelativeLayout monthlyBackground;
    public RelativeLayout yearlyBackground;
    public RelativeLayout continueButton;


    public ImageView yearSelectDot;
    public ImageView monthSelectDot;
    public TextView tryFreeText;
    public ImageView animationImage;

    public TextView monthlyPriceText;
    public TextView yearlyPriceText;
    public TextView termsText;
    public TextView detailsText;
    public TextView policyText;
    public ImageView backImage;

    public ProgressBar progressBar;
    /**
     * The SKU picked by the last purchaseSubscription call; it is reset to null there before each
     * lookup.
     */
    public SkuDetails selectedSku;
    /**
     * SkuDetails keyed by SKU id; purchaseSubscription looks up monthSkuId or yearSkuId here, and
     * an empty map stops the purchase with a toast.
     */
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Either "month" or "year". It is set from selectedPlan only when continue is tapped, so
     * tapping a card alone never changes it.
     */
    public String selectedPeriod = "year";
    /**
     * Both ids are read from preferences in onCreate; an empty one closes the screen before any
     * listener is attached.
     */
    public String monthSkuId = "";
    public String yearSkuId = "";
    /**
     * 0 means the monthly card and any other value the yearly one; it starts at 1, so the yearly
     * plan is preselected to match selectedPeriod.
     */
    public Integer selectedPlan = 1;
    /**
     * True when the "gotoHome" extra asks for the keyboard home screen to open on leaving, instead
     * of just finishing.
     */
    public boolean openedFromHome = false;
    /**
     * Gates purchaseSubscription: while this is false, a tap on continue only shows the loading
     * toast.
     */
    public boolean plansLoaded = false;

    @Override
    public void onClick(View v) {
        // The two card cases swap the selected and unselected drawables between the card
        // backgrounds and the dots, so exactly one plan looks chosen.
        switch (v.getId()) {
            case R.id.lnl_vip_view__details_monthly:
                selectedPlan = 0;
                monthlyBackground.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_primium_selected_tortoise));
                monthSelectDot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.round_selected_color_crow));
                tryFreeText.setText("Continue");
                yearlyBackground.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_primium_crocodile));
                yearSelectDot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.round_un_selected_color_fish));
                break;
            case R.id.lnl_vip_view__details_yearly:
                selectedPlan = 1;
                tryFreeText.setText("Continue");
                yearlyBackground.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_primium_selected_tortoise));
                yearSelectDot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.round_selected_color_crow));
                monthlyBackground.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_primium_crocodile));
                monthSelectDot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.round_un_selected_color_fish));
                break;
            case R.id.linContinue:
                // Example: tapping the monthly card sets selectedPlan to 0, so continue buys
                // "month"; with no card tap selectedPlan stays 1 and continue buys "year".
                selectedPeriod = selectedPlan == 0 ? "month" : "year";
                purchaseSubscription();
                break;
        }

    }
     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.premium_activity_view_beaver);
         getWindow().setStatusBarColor(Color.TRANSPARENT);
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             // On API 23 and later, clearing the light-status-bar flag keeps the status bar icons
             // light over the transparent bar.
             getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
         } else {
             getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
         }
         if (getSupportActionBar() != null)
             getSupportActionBar().hide();
 
         Bundle bundle = getIntent().getExtras();
         if (bundle != null) {
             openedFromHome = bundle.getBoolean("gotoHome", false);
         }
 
         this.monthlyOption = findViewById(R.id.lnl_vip_view__details_monthly);
         this.yearlyOption = findViewById(R.id.lnl_vip_view__details_yearly);
         this.monthlyPriceText = findViewById(R.id.txv_vip_view__price_monthly);
         this.yearlyPriceText = findViewById(R.id.txv_vip_view__price_yearly);

         yearSelectDot= findViewById(R.id.ivSelectionDot);
         monthSelectDot= findViewById(R.id.ivMonthSelactDot);
         tryFreeText= findViewById(R.id.tvTryFree);
         animationImage= findViewById(R.id.ivAnimation);
         termsText = findViewById(R.id.txtTermsCindition);
         detailsText = findViewById(R.id.txtDetails);
         policyText = findViewById(R.id.txtSubsciptionPolicy);
         backImage = findViewById(R.id.imageBacl);
 
         this.progressBar = findViewById(R.id.progressbar);
         progressBar.setVisibility(View.VISIBLE);
         this.monthlyBackground = findViewById(R.id.realtiveMonth);
         this.yearlyBackground = findViewById(R.id.realtiveYearly);
         this.continueButton = findViewById(R.id.linContinue);

         // With an empty default, a missing key counts as unavailable in the check below.
         monthSkuId = AdUtils.getPrefs().getString("month_member_key", "");
         yearSkuId = AdUtils.getPrefs().getString("year_member_key", "");
 
         // Returning here skips every listener and the billing setup, so none of the rest of
         // onCreate runs without both ids.
         if (monthSkuId.isEmpty() || yearSkuId.isEmpty()) {
             NetworkStateUtil.showToast("Purchase Unavailable Right Now", this);
             if (openedFromHome) {
                 Intent intent = new Intent(PremiumActivityBison.this, KeyboardMainActivityLlama.class);
                 startActivity(intent);
                 finish();
             }else
                 finish();
             return;
         }
 
         this.monthlyOption.setOnClickListener(this);
         this.yearlyOption.setOnClickListener(this);
         this.continueButton.setOnClickListener(this);
         // Premium users get both plan cards disabled and not clickable, so tapping them changes
         // neither selectedPlan nor the drawables.
         if (AdUtils.isPremium()) {
             this.monthlyOption.setEnabled(false);
             this.yearlyOption.setEnabled(false);
             this.monthlyOption.setClickable(false);
             this.yearlyOption.setClickable(false);
         } else {
             this.monthlyOption.setEnabled(true);
             this.yearlyOption.setEnabled(true);
             this.monthlyOption.setClickable(true);
             this.yearlyOption.setClickable(true);
         }

         policyText.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // If opening the page fails, for example because no app handles the view intent,
                 // the exception is dropped silently.
                 try {
                     Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.policy_ccc)));
                     startActivity(browserIntent);
                 } catch (Exception e) {

                 }
             }
         });

         detailsText.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 try {
                     // Shows the subscription details in a titleless dialog with a transparent
                     // window background; the OK button or a tap outside closes it.
                     final Dialog dialog = new Dialog(PremiumActivityBison.this, R.style.Theme_Dialog);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                     dialog.setContentView(R.layout.subscription_terms_orangutan);
                     dialog.setCancelable(true);
                     dialog.setCanceledOnTouchOutside(true);
                     Button btnOk= dialog.findViewById(R.id.btnOk);
                     btnOk.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             dialog.dismiss();
                         }
                     });
                     dialog.show();
                 }catch (Exception e){
 
                 }
             }
         });
         termsText.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 try {
                     Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.term_cond)));
                     startActivity(browserIntent);
                 } catch (Exception e) {
                 }
             }
         });
         backImage.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 onBackPressed();
             }
         });

         // With no connection the screen closes at once and no BillingClient is built, which
         // leaves billingClient null.
         if (!NetworkStateUtil.isNetworkAvailable(this)) {
             NetworkStateUtil.showToast("No Internet Connection!", this);
             finish();
         }else {
             // Create the billing client and connect it to the store
             ImageTaskHost imageTaskHost = new ImageTaskHost(this);
             // ImageTaskHost receives purchase updates as the client's PurchasesUpdatedListener.
             billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(imageTaskHost).build();
 
             // PurchaseListener receives the connection result; startConnection is asynchronous,
             // so the client may not be ready yet when onCreate returns.
             billingClient.startConnection(new PurchaseListener(this));
         }
         Animation shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
         animationImage.startAnimation(shakeAnimation);
     }
 
     @Override
     public void onBackPressed() {
         // Both branches finish this screen. Only when the activity was opened with "gotoHome" is
         // the keyboard home activity started first, so the user lands there instead of going back
         // to the caller.
         if (openedFromHome){
             Intent intent = new Intent(PremiumActivityBison.this, KeyboardMainActivityLlama.class);
             startActivity(intent);
             finish();
         } else
             finish();
     }
     /**
      * Starts the billing flow for selectedPeriod. The checks run in order: plans loaded, client
      * present and ready, map not empty, SKU found. Each failed check ends in its own toast, and
      * any exception is only logged.
      */
     public final void purchaseSubscription() {
         if (plansLoaded) {
             // Builds the client here if onCreate did not create one.
             if (billingClient == null) {
                 ImageTaskHost imageTaskHost = new ImageTaskHost(this);
                 billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(imageTaskHost).build();
             }
             // Reconnect when the client is not ready
             if (!billingClient.isReady()&&billingClient!=null) {
                 // The reconnect reports back later through PurchaseListener, so the readiness
                 // check below can still fail on this same tap and show the retry toast.
                 billingClient.startConnection(new PurchaseListener(this));
             }
             try {
                 if (billingClient != null && billingClient.isReady()) {
                     if (skuDetailsMap != null && skuDetailsMap.size() > 0) {
                         selectedSku = null;
                         // equalsIgnoreCase also lets "Month" or "YEAR" match; any other period
                         // leaves selectedSku null and leads to the retry toast.
                         if (selectedPeriod.equalsIgnoreCase("month")) {
                             selectedSku = skuDetailsMap.get(monthSkuId);
                         } else if (selectedPeriod.equalsIgnoreCase("year")) {
                             selectedSku = skuDetailsMap.get(yearSkuId);
                         }
                         if (selectedSku != null) {
                             // Build the billing flow parameters for the chosen plan and launch it
                             BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
                             // The list holds only the chosen SKU, so index 0 is selectedSku.
                             ArrayList<SkuDetails> skuList = new ArrayList<>();
                             skuList.add(selectedSku);
                             paramsBuilder.setSkuDetails(skuList.get(0));
                             BillingFlowParams build = paramsBuilder.build();
                             // Only a response code other than OK raises the error toast. OK
                             // shows nothing here: the store's purchase sheet opens.
                             if (billingClient.launchBillingFlow(PremiumActivityBison.this, build).getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                 NetworkStateUtil.showToast("Error Purchasing Subscription Plan", PremiumActivityBison.this);
 
                             }
                         } else {
                             NetworkStateUtil.showToast("There is an issue in Purchase. Please try after sometime.", this);
 
                         }
 
                     } else {
                         NetworkStateUtil.showToast("There is some issue in Purchase. Please try later.", this);
 
                     }
 
                 } else {
                     NetworkStateUtil.showToast("There is some issue in Purchase. Please try later.", this);
                 }
 
 
             } catch (Exception e) {
                 e.printStackTrace();
 
             }
         }else {
             NetworkStateUtil.showToast("Loading Subscription Plans...", this);
         }
     }
     @Override
     public void onDestroy() {
         super.onDestroy();
         try {
             // endConnection() is called only while the client is ready. Exceptions are logged so
             // teardown never throws out of onDestroy.
             if (billingClient != null && billingClient.isReady()) {
                 billingClient.endConnection();
             }
         } catch (Exception e) {
             e.printStackTrace();
         }
     }
     /**
      * Shows a dialog that cannot be cancelled, whose only exit is gotItBtn; that button dismisses
      * it and starts the splash screen. Nothing is shown if the activity is finishing, because a
      * dialog cannot be attached to a window that is going away.
      */
     public void showMemberDialog() {
         try {
             if (isFinishing()) return;
             AlertDialog.Builder builder = new AlertDialog.Builder(this);
             View dialogView = getLayoutInflater().inflate(R.layout.premium_member_layout_orangutan, null);
             builder.setView(dialogView);
 
             AlertDialog alertDialog = builder.create();
             // With cancelling and outside touches both off, the back key and taps outside leave
             // the dialog open.
             alertDialog.setCancelable(false);
             alertDialog.setCanceledOnTouchOutside(false);
             alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
             alertDialog.show();
 
             View gotItBtn = dialogView.findViewById(R.id.gotItBtn);
             gotItBtn.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     alertDialog.dismiss();
                     Intent intent = new Intent(PremiumActivityBison.this, SplashActivityIbex.class);
                     // CLEAR_TOP together with NEW_TASK removes activities stacked above an
                     // existing splash instance in its task, if there is one.
                     intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                     startActivity(intent);
                 }
             });
         } catch (Exception e) {
             e.printStackTrace();
         }
     }
 
 
 }
