/*
 * Plays a video, or a playlist of videos, taken from the StatusItem list in the launching Intent,
 * in a full-screen ExoPlayer view. onCreate reads the extras, picks the orientation from the
 * opened item's first frame, and wires save or share. It then appends one progressive source per
 * video item to a ConcatenatingMediaSource, prepares the player and seeks. When fromScreen is an
 * empty string, onBackPressed and onPause store the current playback position and the opened item
 * as JSON in the videoplyer_data preferences. onStop releases the player and finishes the
 * activity.
 */
package eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.videoplayer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;

import app.base.AdHostActivity;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import app.dispatch.CallbackDispatcher;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import listener.PlaybackListener;

import app.status.MediaFileUtils;
import app.status.SaveCallback;

import model.StatusItem;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class VPMainPlayerActivity extends AdHostActivity
        implements View.OnClickListener {

  public static final int DEFAULT_INDEX = 0;
  public PlayerView playerView;
  public Player player;
  /**
   * Index into videoList of the opened item; because non-video items are left out of the playlist,
   * it can differ from the playlist index kept in startIndex.
   */
  public int position;
  public ImageView shareButton, backButton,saveButton;
  public FrameLayout equalizerFrame;
  /**
   * Replaced in onCreate by the parcelable list from the Intent extras, so the initial empty list
   * is only seen before that.
   */
  public ArrayList<StatusItem> videoList = new ArrayList<>();
  public String origin;
  public String videoTitle;
  public String videoPath;
  /**
   * Read from the from_ extra: "downloaded" makes videoTitle the playback location, and an empty
   * string turns on saving the resume state.
   */
  public String fromScreen;
  /**
   * Start offset in milliseconds, applied only when sourceType is "main"; defaults to 0 when the
   * extra is absent.
   */
  public long videoTime = 0;
  public String sourceType;
  public SharedPreferences preferences;


  @Override
  public void onBackPressed() {
    // Only for an empty fromScreen: the position in milliseconds goes under
    // recent_played_video_name via apply, and the opened StatusItem as Gson JSON goes under
    // MyObject via a blocking commit.
    if (fromScreen != null && fromScreen.equals("")) {
      if(videoList.get(position)!=null){
        preferences = getApplicationContext().getSharedPreferences("videoplyer_data",MODE_PRIVATE);
        preferences.edit().putLong("recent_played_video_name", player.getCurrentPosition()).apply();
        Gson gson = new Gson();
        SharedPreferences.Editor prefsEditor = preferences.edit();
        String json = gson.toJson((videoList.get(position)));
        prefsEditor.putString("MyObject", json);
        prefsEditor.commit();
      }
    }
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.eqFrame);
    // While the equalizer frame is shown, back first hides it if its fragment is visible, and a
    // shown frame with no fragment swallows the press entirely. A GONE frame goes straight to
    // finish without a release here, leaving release to onStop.
    if (equalizerFrame.getVisibility() != View.GONE) {
      if (fragment == null) {
        return;
      }
      if (fragment.isVisible() && equalizerFrame.getVisibility() == View.VISIBLE) {
        equalizerFrame.setVisibility(View.GONE);
        return;
      }
      if (player != null) {
        player.release();
      }
    }
    finish();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before setContentView, because window features are fixed once content is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_vp_player);
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }

    getWindow().setNavigationBarColor(getResources().getColor(R.color.dark_blue_bg_k));

    // On API 23 and later this clears the light-status-bar flag, so status bar icons use the light
    // style.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(
          getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
    }

    playerView = (PlayerView) findViewById(R.id.exoplayer_view);
    equalizerFrame = (FrameLayout) findViewById(R.id.eqFrame);
    saveButton = (ImageView) findViewById(R.id.imgViwerSave);
    shareButton = (ImageView) findViewById(R.id.imgViewrShare);
    backButton = (ImageView) findViewById(R.id.video_back);

    if (getIntent().getExtras() != null) {
      position = getIntent().getIntExtra("position", 0);
      videoTitle = getIntent().getStringExtra("video_title");
        videoPath = getIntent().getStringExtra("vidfdhdghgfgfdeo_title");
        origin = getIntent().getStringExtra("kya_thi");
        fromScreen = getIntent().getStringExtra("from_");
        videoTime = getIntent().getLongExtra("video_time", 0);
        videoList = getIntent().getExtras().getParcelableArrayList("videoArrayList");
        sourceType = getIntent().getStringExtra("type");

    } else {
      finish();
    }

    // Picks the orientation from one frame of the opened item: a 1920x1080 frame is wider than
    // tall, so landscape; a 720x1280 frame gives portrait. Any exception, such as an unreadable
    // URI or a null frame, is swallowed and the orientation is left unchanged.
    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
    try {
      if (videoList.get(position)!=null){
        mmr.setDataSource(this, Uri.parse(videoList.get(position).uri));
        Bitmap bmp = mmr.getFrameAtTime();
          if ((bmp.getWidth()) > bmp.getHeight()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
          } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          }

      }
    }catch (Exception e){

    }
    // The retriever is released after the frame is read and after a failure alike.
    try {
      mmr.release();
    } catch (IOException ignored) {
    }

    if (sourceType != null && sourceType.equals("status")) {
      //For saved status
    }

    backButton.setOnClickListener(this);
    // Items opened from a status origin can be saved but not shared; all others can be shared but
    // not saved.
    if (origin.equals("status")) {
      saveButton.setVisibility(View.VISIBLE);
      shareButton.setVisibility(View.GONE);
    } else {
      saveButton.setVisibility(View.GONE);
      shareButton.setVisibility(View.VISIBLE);
    }
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Saves the content at videoPath under the name videoTitle; a statusCode of 1 shows the
        // success toast and any other value shows the failure toast.
        MediaFileUtils.saveMediaFile(VPMainPlayerActivity.this,videoTitle, Uri.parse(videoPath),true,-1 , false, new SaveCallback() {
          @Override
          public void onSaveResult(int statusCode , int requestCode, String filePath)
          {
            if (statusCode == 1)
            {
              MediaFileUtils.showToast("Status Saved" , VPMainPlayerActivity.this,false);
            }
            else
            {
              MediaFileUtils.showToast("Failed to Save status" , VPMainPlayerActivity.this,false);
            }
          }
        });
      }
    });


    shareButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Treats videoPath as a local file path and turns it into a content URI through the app's
        // FileProvider authority; the read-grant flag lets the chosen app open it.
        final File video1 = new File(videoPath);
        Uri videoUrl = FileProvider.getUriForFile(VPMainPlayerActivity.this, "eldavo.effects.hdcamera.photoeffects.pro.fileprovider", video1);

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUrl);
        startActivity(Intent.createChooser(shareIntent, "Share Video"));
      }
    });
    String videoUrl = "";
    // For downloaded, the title extra holds the location to play; otherwise the opened item's uri
    // is used, and a null item leaves the empty string.
    if (fromScreen.equals("downloaded")) {
      videoUrl = videoTitle;
    } else {
      if (videoList.get(position)!=null){
        videoUrl = videoList.get(position).uri;
      }
    }

    Uri uri = Uri.parse(videoUrl);
    ExoPlayer.Builder playerBuilder=new ExoPlayer.Builder(this);
    this.player = playerBuilder.build();
    String packageName = getPackageName();
    // Falls back to "?" when package info can't be found; version 1.2 on Android 12 yields
    // "app/1.2 (Linux;Android 12) ExoPlayerLib/2.16.0".
    String versionName = "?";
    try {
      PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
      versionName = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    String userAgent = "app/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.16.0";
    // One data source factory, carrying the user agent, is shared by every progressive source in
    // the playlist.
    DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(this, userAgent);

    playlistSource = new ConcatenatingMediaSource();
    // index in the playlist of the video opened
    int startIndex = 0;

    for (int i = 0; i < videoList.size(); i++)
    {
      // The saved list holds its images too: only the videos go into the playlist.
      if (!MediaFileUtils.getMimeType(Uri.parse(videoList.get(i).uri)).contains("video")) {
        continue;
      }
      // startIndex takes the playlist size before this item is added, which is its playlist index:
      // for [image, video, video] with position 2, item 1 is added first, so startIndex becomes 1.
      if (i == position) {
        startIndex = playlistSource.getSize();
      }
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // wraps the extractors factory for the progressive source
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory);
        Uri uri1 = Uri.parse(videoList.get(i).uri);
        MediaItem.ClippingConfiguration.Builder builder10=new MediaItem.ClippingConfiguration.Builder();
        List emptyList = Collections.emptyList();
        MediaItem.LiveConfiguration.Builder builder2=new MediaItem.LiveConfiguration.Builder();
        DefaultDrmSessionManagerProvider defaultDrmSessionManagerProvider=new DefaultDrmSessionManagerProvider() ;
        DefaultLoadErrorHandlingPolicy defaultLoadErrorHandlingPolicy=new DefaultLoadErrorHandlingPolicy();

       // The media id is the list index i, so each playlist entry maps back to its videoList
       // position even when images are skipped.
       MediaItem mediaItem= new MediaItem.Builder().setMediaId(String.valueOf(i)).setUri(uri1).setClippingConfiguration(builder10.build()).setStreamKeys(emptyList).setLiveConfiguration(builder2.build()).setMediaMetadata(MediaMetadata.EMPTY).build();

       // Each source uses the default DRM provider, the default load error policy and the
       // library's default continue-loading interval.
       ProgressiveMediaSource newMediaSource1 = mediaSourceFactory.setDrmSessionManagerProvider(defaultDrmSessionManagerProvider).setLoadErrorHandlingPolicy(defaultLoadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(mediaItem);

        ConcatenatingMediaSource concatenatingMediaSource = playlistSource;
        synchronized (concatenatingMediaSource) {
          int i2=concatenatingMediaSource.getSize();
          synchronized (concatenatingMediaSource) {
            // Inserting at the current size appends, so playlist order follows videoList order; no
            // handler or completion callback is passed.
            concatenatingMediaSource.addMediaSources(  i2,  Collections.singletonList(newMediaSource1),null,null);
          }
        }

      }

      // Keeping the screen on applies while this view is shown, so the display doesn't sleep
      // during playback.
      playerView.setPlayer(this.player);
      playerView.setKeepScreenOn(true);
      // set the playlist as the player's only media source and reset the position
      Player player1=this.player;
      ConcatenatingMediaSource concatenatingMediaSource1 = this.playlistSource;

      ExoPlayer player2 = (ExoPlayer) player1;
      List<MediaSource> singletonList = Collections.singletonList(concatenatingMediaSource1);
      // The whole playlist is given as one concatenating source, replacing any media set before.
      player2.setMediaSources(singletonList);
        player.prepare();
      // sourceType must be non-null here. For "main", playback seeks to videoTime within the
      // current item. Any other value starts the opened video (its playlist index) at its default
      // position.
      if (sourceType.equals("main")) {

          Player player3 = this.player;
          long j4 = videoTime;

        player3.seekTo(j4);

      } else {

          Player player3 = this.player;
          int i5 = startIndex;
          long j5 = -9223372036854775807L;
          player3.seekTo(i5, j5);

      }
      Player player4 = this.player;
      PlaybackListener playbackListener = new PlaybackListener(this);
      // The listener is built with this activity and added after the seek, before playback is
      // requested.
      player4.addListener(playbackListener);
      player.setPlayWhenReady(true);
  }

  /**
   * Holds one progressive source per video item in videoList order; assigned and filled in
   * onCreate.
   */
  public ConcatenatingMediaSource playlistSource;


  @Override
  public void onDestroy() {
    // Stops and releases only while the player reports playing; on the usual path onStop has
    // already released it.
    if (player != null && player.isPlaying()) {
      // stop playback and clear the video surface before releasing
      player.stop();
      player.clearVideoSurface();
      player.release();
    }
    super.onDestroy();
  }


  @Override
  public void onClick(View view) {
    // The back icon only requests an interstitial through AppClassCaller, passing a
    // CallbackDispatcher built on this activity; nothing here finishes the activity.
    if (view.getId() == R.id.video_back) {

      AppClassCaller.getInstance().showInterstitial(this, 87, new CallbackDispatcher(this));

    }
  }

  @Override
  public void onPause() {
    if (player != null && player.isPlaying()) {

      player.setPlayWhenReady(false);
      player.setPlayWhenReady(false);

    }

    // Same resume-state save as in onBackPressed, so the state is stored when the screen is left
    // by backgrounding as well as by back.
    if (fromScreen != null && fromScreen.equals("")) {
      if(videoList.get(position)!=null){
        preferences = getApplicationContext().getSharedPreferences("videoplyer_data",MODE_PRIVATE);
        preferences.edit().putLong("recent_played_video_name", player.getCurrentPosition()).apply();
        Gson gson = new Gson();
        SharedPreferences.Editor prefsEditor = preferences.edit();
        String json = gson.toJson(videoList.get(position));
        prefsEditor.putString("MyObject", json);
        prefsEditor.commit();
      }

    }
    super.onPause();
  }

  @Override
  public void onRestart() {
    super.onRestart();
    player.setPlayWhenReady(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resuming requests playback each time the activity comes to the foreground, including the
    // first start after onCreate.
    player.setPlayWhenReady(true);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Leaving the foreground ends this screen: the player is released and the activity is finished
    // rather than kept for a return.
    if (player != null) {
      player.release();
      finish();
    }
  }

}
