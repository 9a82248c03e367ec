/*
 * Empty AdCallback implementation that takes an AppOpenManager but stores nothing.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Ads;

public class AdCallbackStub implements AppClassCaller.AdCallback {

    public AdCallbackStub(AppClassCaller.AppOpenManager appOpenManager) {
    }
}
