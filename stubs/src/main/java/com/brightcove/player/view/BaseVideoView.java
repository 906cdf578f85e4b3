// Stand-in for Brightcove's Player SDK (com.brightcove.player:android-sdk, served only by
// Brightcove's own repository, not by the registry reached here), written from its callers: the video view and
// its event emitter. It keeps the videos added to it and a play state that start/pause/seek events
// change; it decodes no media, so a played video stays at its position and shows nothing.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoView extends FrameLayout {

    private EventEmitter eventEmitter;
    private final List<Video> playlist = new ArrayList<>();
    private boolean playing;
    private boolean fullScreen;
    private int currentPosition;
    private View closedCaptioningView;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEventEmitter(new EventEmitterImpl());
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    /** Sets the emitter and answers the player requests made on it. */
    public void setEventEmitter(EventEmitter emitter) {
        eventEmitter = emitter;
        emitter.on("enterFullScreen", event -> {
            fullScreen = true;
            emitter.emit("didEnterFullScreen");
        });
        emitter.on("exitFullScreen", event -> {
            fullScreen = false;
            emitter.emit("didExitFullScreen");
        });
        emitter.on("seekTo", event -> {
            Object position = event.properties.get("seekPosition");
            if (position instanceof Number) {
                currentPosition = ((Number) position).intValue();
            }
            emitter.emit("didSeekTo");
        });
    }

    /** The video being played: the first one added, null before any. */
    public Video getCurrentVideo() {
        return playlist.isEmpty() ? null : playlist.get(0);
    }

    /** Adds a video to the playlist; the first one added is the one played. */
    public void add(Video video) {
        if (video == null) {
            return;
        }
        playlist.add(video);
        eventEmitter.emit("didSetVideo");
    }

    public void start() {
        if (playlist.isEmpty() || playing) {
            return;
        }
        playing = true;
        eventEmitter.emit("play");
        eventEmitter.emit("didPlay");
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        eventEmitter.emit("pause");
        eventEmitter.emit("didPause");
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getMeasuredVideoWidth() {
        return getMeasuredWidth();
    }

    public int getMeasuredVideoHeight() {
        return getMeasuredHeight();
    }

    /** The captions view; none is shown here. */
    public View getClosedCaptioningView() {
        return closedCaptioningView;
    }
}
