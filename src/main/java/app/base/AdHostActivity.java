package app.base;

import androidx.appcompat.app.AppCompatActivity;

/** Every screen of the app: the activity an interstitial or app-open ad is shown over. */
public class AdHostActivity extends AppCompatActivity {
}
