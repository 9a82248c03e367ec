/*
 * A single-method contract for the end of an interstitial request; InterstitialCallback reports
 * codes 1 and 2 through it.
 */
package callbacks;

/**
 * Told once when an interstitial request ends, whether an ad was shown or not, with the request's
 * own id and a code: 9 for a premium user, 24 when the frequency cap skips the ad,
 * 5 when no ad was loaded (or there is no screen to show it over), 1 after a shown ad is closed
 * and 2 when it failed to show. The caller then goes on with what it was doing.
 */
public interface AdResultListener {
    void onAdResult(int requestId, int code);
}
