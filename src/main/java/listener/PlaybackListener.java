/*
 * Listens to the status video player's playlist and keeps the player screen's position, videoPath
 * and videoTitle in step with the entry that is playing.
 */
package listener;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.videoplayer.VPMainPlayerActivity;

import model.StatusItem;

/**
 * Keeps the player screen on the entry that plays: when the playlist moves to another status, its
 * index in the list (the media id), its file and title become the screen's, so save, share and the
 * stored position follow what is on screen.
 */
public class PlaybackListener implements Player.Listener {
    public final VPMainPlayerActivity activity;

    public PlaybackListener(VPMainPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // mediaItem is null when the playlist becomes empty, and an empty id marks an item built
        // without one; both leave the screen's fields as they were.
        if (mediaItem == null || mediaItem.mediaId.isEmpty()) {
            return;
        }
        // The id must be the item's decimal index in videoList: id "3" reads videoList.get(3).
        // Non-numeric text throws NumberFormatException, and an index past the end of the list
        // throws IndexOutOfBoundsException.
        int index = Integer.parseInt(mediaItem.mediaId);
        StatusItem item = activity.videoList.get(index);
        // All three fields change together, so save and share never pair one entry's file with
        // another's title.
        activity.position = index;
        activity.videoPath = item.uri;
        activity.videoTitle = item.title;
    }
}
