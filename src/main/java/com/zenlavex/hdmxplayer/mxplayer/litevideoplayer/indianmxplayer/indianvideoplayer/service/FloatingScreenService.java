/*
 * Plays a video in a small window floated over other apps. onStartCommand reads the VideoItem and
 * start position from the intent, inflates the floating layout, adds it to the window manager and
 * starts playback. Both buttons share onClick: full screen first opens VideoPlayerActivity at the
 * current position, then either button removes the window and stops the service. removeWindow
 * nulls floatingView, so of the click path and onDestroy, which both call it, only the first tears
 * anything down.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.VideoPlayerActivity;

import unnamed.VideoItem;

/**
 * Mini screen: plays the "videoclass" VideoItem from "videoposition" (ms) in a small overlay
 * window. Close ends it; full screen hands the current position back to VideoPlayerActivity.
 */
public class FloatingScreenService extends Service implements View.OnClickListener {

    public WindowManager windowManager;
    public View floatingView;
    public VideoView videoView;
    public VideoItem videoInfo;

    @Override
    public IBinder onBind(Intent intent) {
        // Only the started form is used; binding gets no interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        videoInfo = intent.getParcelableExtra("videoclass");
        // No parent is given because the view goes straight into the window manager, not into a
        // view hierarchy.
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating_screen, null);
        videoView = floatingView.findViewById(R.id.floating_videoview);
        floatingView.findViewById(R.id.floating_close).setOnClickListener(this);
        floatingView.findViewById(R.id.floating_fullscreen).setOnClickListener(this);

        // The window wraps its content, so it is only as large as the layout; not being focusable,
        // it leaves key input with the app beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Anchors the window at the top-start corner of the screen.
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingView, params);

        videoView.setVideoURI(Uri.parse(videoInfo.url));
        // Position in milliseconds; an intent without it starts at 0.
        videoView.seekTo(intent.getIntExtra("videoposition", 0));
        videoView.start();
        // The system does not restart the service after killing it, so onStartCommand is never
        // called again with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.floating_fullscreen) {
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            // Needed because a Service has no task of its own to start an activity in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Read before removeWindow stops playback, so the full-screen player resumes where the
            // mini screen was.
            intent.putExtra("videoposition", videoView.getCurrentPosition());
            intent.putExtra("videoclass", videoInfo);
            startActivity(intent);
        }
        // Both buttons end here; the close button does only this part.
        removeWindow();
        stopSelf();
    }

    /** Stops playback and takes the window off the screen, once. */
    public void removeWindow() {
        if (floatingView != null) {
            videoView.stopPlayback();
            windowManager.removeView(floatingView);
            floatingView = null;
        }
    }

    @Override
    public void onDestroy() {
        removeWindow();
        super.onDestroy();
    }
}
