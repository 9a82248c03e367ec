/*
 * Clickable text span that opens the URL from the policy_ccc string resource with an ACTION_VIEW
 * intent, and draws itself underlined in a fixed blue.
 */
package app.keyboard.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardSetupActivity;
import eldavo.effects.hdcamera.photoeffects.pro.R;

public class PolicyLinkSpan extends ClickableSpan {
    public final KeyboardSetupActivity activity;

    public PolicyLinkSpan(KeyboardSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any exception from starting the intent, such as no app being able to open the link, is
        // printed and the tap is dropped.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(activity.getString(R.string.policy_ccc)));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The super call sets the default link look first, so the underline and color set
        // afterward override it.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
        textPaint.setColor(Color.parseColor("#098fc7"));
    }
}
