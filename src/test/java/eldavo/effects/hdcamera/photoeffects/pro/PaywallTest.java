/*
 * Drives the premium screen under Robolectric the way the splash opens it, with BillingTestHook
 * deciding which plans are offered and which purchase events arrive. Each test resets Host and the
 * hook and seeds the two product ids into AdUtils preferences. It then opens the screen and idles
 * the main looper so startup work has run before any check. The tests follow a purchase from plan
 * choice through acknowledgement, the premium flag and the restart dialog. They also cover an
 * unloaded plan list, a cancelled purchase, a missing id, no network, and the policy, terms,
 * details and back controls.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.ads.AdUtils;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;

/** The paywall as the splash opens it (gotoHome), with the product ids the splash stores. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    /**
     * Product ids seeded into preferences; offerPlan and deliverPurchase must use these same
     * strings for the offered plans to match what the screen asks for.
     */
    static final String MONTH = "keyboard_premium_month", YEAR = "keyboard_premium_year";

    @Before
    public void setUp() {
        Host.start();
        // The hook is reset here and again in tearDown, so offered plans, the launched sku and
        // acknowledged tokens from one test never leak into another.
        BillingTestHook.reset();
        // commit writes synchronously, so both ids are in place before open() starts the screen.
        AdUtils.getPrefs().edit().putString("month_member_key", MONTH).putString("year_member_key", YEAR).commit();
    }

    @After
    public void tearDown() {
        BillingTestHook.reset();
    }

    /**
     * Sets gotoHome true, as the splash does on its paywall route, and idles 100 ms so work posted
     * to the main looper during startup has run before callers read prices, toasts or isFinishing.
     */
    static PremiumActivityBison open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumActivityBison.class).putExtra("gotoHome", true);
        PremiumActivityBison paywall = (PremiumActivityBison) Host.launch(intent).get();
        Host.idleFor(100);
        return paywall;
    }

    @Test
    public void offeredPlansLoadAndContinueBuysTheChosenPlanThenTheMemberDialogRestartsTheApp() throws Exception {
        // The prices offered here are what the two price labels must show; the hidden progress bar
        // is the sign that loading has ended.
        BillingTestHook.offerPlan(MONTH, BillingClient.SkuType.SUBS, "$0.99");
        BillingTestHook.offerPlan(YEAR, BillingClient.SkuType.SUBS, "$9.99");
        PremiumActivityBison paywall = open();
        assertEquals("$0.99", ((TextView) paywall.findViewById(R.id.txv_vip_view__price_monthly)).getText().toString());
        assertEquals("$9.99", ((TextView) paywall.findViewById(R.id.txv_vip_view__price_yearly)).getText().toString());
        assertEquals(View.GONE, paywall.findViewById(R.id.progressbar).getVisibility());

        // Selecting the monthly row overrides the plan chosen on open, so Continue must launch
        // MONTH; the user stays free until a purchase is actually delivered.
        paywall.findViewById(R.id.lnl_vip_view__details_monthly).performClick();
        paywall.findViewById(R.id.linContinue).performClick();
        assertEquals(MONTH, BillingTestHook.launchedSku());
        assertFalse(AdUtils.isPremium());

        // After the delivered purchase, exactly one acknowledgement is expected, with token
        // "test-token-" plus the sku, and only then the premium flag and the member dialog.
        BillingTestHook.deliverPurchase(MONTH);
        Host.idleFor(100);
        assertEquals(Collections.singletonList("test-token-" + MONTH), BillingTestHook.acknowledgedTokens());
        assertTrue(AdUtils.isPremium());
        Dialog member = ShadowDialog.getLatestDialog();
        assertTrue(member.isShowing());
        // Got it restarts at the splash, and the flags must be exactly CLEAR_TOP plus NEW_TASK,
        // with no others set.
        member.findViewById(R.id.gotItBtn).performClick();
        Intent restart = Host.nextStarted();
        assertEquals(SplashActivityIbex.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
    }

    @Test
    public void theUnpaidStandInLeavesThePlansUnloadedAndTheUserFree() throws Exception {
        // With no plans offered the progress bar still hides, and Continue only shows the loading
        // toast: no purchase is launched and the screen stays open.
        PremiumActivityBison paywall = open();
        assertEquals(View.GONE, paywall.findViewById(R.id.progressbar).getVisibility());
        paywall.findViewById(R.id.linContinue).performClick();
        assertEquals("Loading Subscription Plans...", ShadowToast.getTextOfLatestToast());
        assertNull(BillingTestHook.launchedSku());
        assertFalse(AdUtils.isPremium());
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void missingProductIdsOrNoNetworkCloseTheScreenWithTheCodesToast() throws Exception {
        // Removing just the yearly id is enough for the screen to toast, finish and start the home
        // screen without launching a purchase.
        AdUtils.getPrefs().edit().remove("year_member_key").commit();
        PremiumActivityBison paywall = open();
        assertEquals("Purchase Unavailable Right Now", ShadowToast.getTextOfLatestToast());
        assertTrue(paywall.isFinishing());
        assertEquals(KeyboardMainActivityLlama.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertNull(BillingTestHook.launchedSku());

        AdUtils.getPrefs().edit().putString("year_member_key", YEAR).commit();
        // With both ids restored but every network marked disconnected, the screen also finishes,
        // but this time it starts no other screen.
        SplashTest.network(false);
        paywall = open();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertTrue(paywall.isFinishing());
        assertNull(Host.nextStarted());
    }

    @Test
    public void aCancelledPurchaseLeavesTheUserFreeOnThePaywall() throws Exception {
        BillingTestHook.offerPlan(MONTH, BillingClient.SkuType.SUBS, "$0.99");
        BillingTestHook.offerPlan(YEAR, BillingClient.SkuType.SUBS, "$9.99");
        PremiumActivityBison paywall = open();
        paywall.findViewById(R.id.linContinue).performClick();
        // yearly is the plan chosen when the screen opens
        assertEquals(YEAR, BillingTestHook.launchedSku());
        // A cancel produces no acknowledgement, no premium flag and no member dialog, and the
        // paywall stays open for another try.
        BillingTestHook.cancelPurchase();
        Host.idleFor(100);
        assertFalse(AdUtils.isPremium());
        assertTrue(BillingTestHook.acknowledgedTokens().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void policyTermsAndDetailsOpenAndBackGoesHome() throws Exception {
        PremiumActivityBison paywall = open();
        // Policy and terms each start ACTION_VIEW with the matching string resource as data,
        // Details shows a dialog that btnOk dismisses, and the back image finishes the screen and
        // starts home.
        paywall.findViewById(R.id.txtSubsciptionPolicy).performClick();
        Intent policy = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(paywall.getString(R.string.policy_ccc), policy.getDataString());
        paywall.findViewById(R.id.txtTermsCindition).performClick();
        assertEquals(paywall.getString(R.string.term_cond), Host.nextStarted().getDataString());
        paywall.findViewById(R.id.txtDetails).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        details.findViewById(R.id.btnOk).performClick();
        assertFalse(details.isShowing());

        paywall.findViewById(R.id.imageBacl).performClick();
        assertTrue(paywall.isFinishing());
        assertEquals(KeyboardMainActivityLlama.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
