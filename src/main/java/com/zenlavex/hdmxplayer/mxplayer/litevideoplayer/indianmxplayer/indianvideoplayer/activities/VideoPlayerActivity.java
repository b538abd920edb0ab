/*
 * Plays one video item passed in the launching intent's "videoclass" extra, starting from its
 * "videoposition" extra, and manages orientation, a subtitle picker, an info dialog and a hand-off
 * to a floating window service. onResume does the real setup each time it runs: it looks up views,
 * applies the lock state, loads the video URI and, while locked, picks portrait or landscape from
 * the shape of the first frame. onPause writes the current position back into that same intent, so
 * the next onResume reads it again. The floating window path sends the same two extra keys to
 * FloatingScreenService and then finishes this activity. The subtitle path is split:
 * onMenuItemClick opens the dialog and file picker, and onActivityResult checks the chosen file.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.customViews.VodView;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.service.FloatingScreenService;

import unnamed.CaptionHelper;
import unnamed.CaptionSettingsClickListener;
import unnamed.DurationFormat;
import unnamed.InfoDialogCancelListener;
import unnamed.PlayerHolder;
import unnamed.SubtitleCancelClickListener;
import unnamed.SubtitleDoneClickListener;
import unnamed.SubtitleHelper;
import unnamed.VideoCompletionListener;
import unnamed.VideoItem;
import unnamed.VideoPreparedListener;

public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Parcelable read from the "videoclass" extra in onResume. It supplies the title, the URL and
     * the fields shown by the info dialog, and is passed on as an extra to the floating window
     * service.
     */
    public VideoItem videoInfo;
    /**
     * Looked up again in every onResume. onPause and startMiniScreen read its current position, so
     * they rely on onResume having run first.
     */
    public VodView videoView;
    public TextView headerView;
    public TextView subtitlesView;
    public MediaPlayer mediaPlayer;
    public ImageView lockOrientationButton;
    public ImageView orientationButton;

    public PlayerHolder playerHolder;
    public SubtitleHelper subtitleHelper;
    public CaptionHelper captionHelper;
    public GestureDetector gestureDetector;
    /**
     * Starts as true, so the first onResume requests the orientation of the video's first frame,
     * or SCREEN_ORIENTATION_LOCKED, which pins the current rotation, when no frame can be read.
     */
    public boolean orientationLocked = true;

    /**
     * Shared by two paths: onResume sets it to the activity's own launching intent, while
     * startMiniScreen overwrites it with a new intent for FloatingScreenService.
     */
    public Intent serviceIntent;

    /**
     * Position in milliseconds from VideoView.getCurrentPosition. It is captured in onPause into
     * the "videoposition" extra, which onResume reads back; it defaults to 0.
     */
    public int savedPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);
        // Only the subtitle helper is built here; views and the video are set up in onResume, so
        // that setup is repeated whenever the activity resumes.
        subtitleHelper = new SubtitleHelper(this);
    }


    /**
     * Keeps the icon and the requested orientation in step with orientationLocked; when unlocked,
     * rotation is handed to the sensor, which replaces any portrait or landscape request made
     * earlier.
     */
    public final void updateLockOrientationIcon() {
        if (orientationLocked) {
            lockOrientationButton.setImageResource(R.drawable.orientationlock);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        } else {
            lockOrientationButton.setImageResource(R.drawable.orientationunlock);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        }
    }

    /**
     * Reads the configuration as it stands now; onConfigurationChanged sets the same two icons
     * when the orientation later changes.
     */
    public final void updateOrientationIcon() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientationButton.setImageResource(R.drawable.orientation_potrate);
        } else {
            orientationButton.setImageResource(R.drawable.orientation_land);
        }
    }


    public final void startMiniScreen() {

        // Any FloatingScreenService already running is stopped before a new one is started; it is
        // found by comparing class names across the running services list.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (FloatingScreenService.class.getName().equals(service.service.getClassName())) {
                stopService(new Intent(this, FloatingScreenService.class));
            }
        }

        serviceIntent = new Intent(getApplicationContext(), FloatingScreenService.class);
        // Uses the same extra keys that onResume reads, with the position in milliseconds taken at
        // this moment.
        serviceIntent.putExtra("videoposition", videoView.getCurrentPosition());
        serviceIntent.putExtra("videoclass", videoInfo);

        startService(serviceIntent);
        // Finishing leaves playback to the service, so this activity does not stay behind the
        // floating window.
        this.finish();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Each touch goes to the gesture detector when one is set, and on finger lift the
        // fast-forward, brightness and volume overlays are hidden. The event always goes on to
        // super afterwards, so views still receive their clicks.
        if ((gestureDetector != null) && (ev != null)) {
            gestureDetector.onTouchEvent(ev);
            if (ev.getAction() == MotionEvent.ACTION_UP) {

                VideoPlayerActivity.this.findViewById(R.id.app_video_fastForward_box).setVisibility(View.GONE);
                VideoPlayerActivity.this.findViewById(R.id.app_video_brightness_box).setVisibility(View.GONE);
                VideoPlayerActivity.this.findViewById(R.id.app_video_volume_box).setVisibility(View.GONE);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        int currentApiVersion = android.os.Build.VERSION.SDK_INT;

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the subtitle file picker launched from onMenuItemClick.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                subtitleHelper.subtitlePath = data.getData().getPath();

                SubtitleHelper helper = subtitleHelper;
                try {
                    String path = helper.subtitlePath;
                    // Everything after the last dot is used, e.g. "/sdcard/movie.en.srt" gives
                    // "srt". A path with no dot gives the whole path, which is then compared as
                    // is.
                    String extension = path.substring(path.lastIndexOf(".") + 1);
                    // Nothing is shown below KITKAT. The comparisons are case-sensitive, so "SRT"
                    // counts as not supported.
                    if (currentApiVersion >= Build.VERSION_CODES.KITKAT && extension != null) {
                        if (!extension.equals("vtt") && !extension.equals("srt")) {
                            if (!extension.equals("srt")) {
                                ((TextView) helper.dialog.findViewById(R.id.textView_subtitlefile))
                                        .setText("File Selected : Not Supported ,only select srt/vtt extention subtitle files");
                            }
                        } else {
                            ((TextView) helper.dialog.findViewById(R.id.textView_subtitlefile))
                                    .setText("File Selected : " + helper.subtitlePath);
                            // Done only becomes visible for srt or vtt files; the caption setting
                            // row is shown only for vtt.
                            helper.dialog.findViewById(R.id.textView_done).setVisibility(View.VISIBLE);
                            if (extension.equals("vtt")) {
                                helper.dialog.findViewById(R.id.linearsetting).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }

            }
        }

        // Request code 5463 is the overlay permission screen opened from onMenuItemClick. On
        // return, the floating window starts only if the permission is now granted; otherwise
        // nothing happens.
        if (requestCode == 5463) {

            if (currentApiVersion >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(VideoPlayerActivity.this)) {
                } else {
                    startMiniScreen();
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }


    @Override
    public void onClick(View v) {
        // Handles the header buttons and the caption settings button by view id; any other id is
        // ignored.
        int id = v.getId();
        if (id == R.id.imageView_menu) {
            showMenuOptions(v);

        } else if (id == R.id.imageView_back) {
            finish();
        } else if (id == R.id.imageView_lockorientation) {
            // Toggling re-applies the request at once: unlocking hands rotation to the sensor, and
            // locking freezes the current rotation.
            orientationLocked = !orientationLocked;
            updateLockOrientationIcon();

        } else if (id == R.id.imageView_orientation) {

            // Flips to the opposite fixed orientation. This request replaces the lock or sensor
            // request but leaves orientationLocked unchanged.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        } else if (id == R.id.buttonsettingcaption) {
            // Opens the system captioning settings screen by its action string.
            Intent intent = new Intent("android.settings.CAPTIONING_SETTINGS");
            startActivity(intent);

        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only landscape and portrait change the icon; any other orientation value leaves it as it
        // was.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:

                orientationButton.setImageResource(R.drawable.orientation_land);


                break;

            case Configuration.ORIENTATION_PORTRAIT:

                orientationButton.setImageResource(R.drawable.orientation_potrate);

                break;
        }
    }


    /**
     * The popup reports each choice to onMenuItemClick on this activity.
     */
    public void showMenuOptions(View v) {
        PopupMenu popupMenu;

        popupMenu = new PopupMenu(this, v);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.videoplayeractivity_options, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        // Settings.canDrawOverlays exists only from Android M, so older versions start the
        // floating window directly. From M on, if the permission is missing, the user is sent to
        // the settings screen and the flow continues in onActivityResult with code 5463.
        if (id == R.id.option_miniscreen) {
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentApiVersion < android.os.Build.VERSION_CODES.M) {
                startMiniScreen();
            } else {
                if (!Settings.canDrawOverlays(VideoPlayerActivity.this)) {

                    //If the draw over permission is not available open the settings screen
                    //to grant the permission.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 5463);
                } else {
                    startMiniScreen();
                }
            }
            return true;
        } else if (id == R.id.option_subtitle) {
            SubtitleHelper helper = subtitleHelper;
            // A new dialog replaces any earlier one held by the helper. It is shown before the
            // picker launches, so onActivityResult can write the chosen file into it.
            helper.dialog = new Dialog(SubtitleHelper.activity);
            helper.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            helper.dialog.setContentView(R.layout.activity_videoplayer_subtitledialog);
            helper.dialog.show();
            // Let the user pick a subtitle file; the result arrives in onActivityResult
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any MIME type is allowed here; the extension check happens later, in
            // onActivityResult.
            intent.setType("*/*");
            SubtitleHelper.activity.startActivityForResult(intent, 10);
            // The listeners are attached after the picker is launched but still within this call,
            // before the picker result can be delivered.
            helper.dialog.findViewById(R.id.buttonsettingcaption).setOnClickListener(new CaptionSettingsClickListener(helper));
            helper.dialog.findViewById(R.id.textView_Cancel).setOnClickListener(new SubtitleCancelClickListener(helper));
            // The done button is made visible by onActivityResult once a srt or vtt file has been
            // chosen.
            helper.dialog.findViewById(R.id.textView_done).setOnClickListener(new SubtitleDoneClickListener(helper, videoView, subtitlesView));
            return true;
        } else if (id == R.id.option_cancel) {
            finish();
            return true;

        } else if (id == R.id.option_info) {

            // The info dialog's fields come from videoInfo, except the duration, which is read
            // live from the video view.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_videodescription);
            dialog.findViewById(R.id.buttoncancel).setOnClickListener(new InfoDialogCancelListener(this, dialog));
            dialog.show();

            TextView fragmentvideodescription_titletextview = dialog.findViewById(R.id.fragmentvideodescription_titletextview);
            fragmentvideodescription_titletextview.setText(videoInfo.title);
            TextView fragmentvideodescription_durationtextview = dialog.findViewById(R.id.fragmentvideodescription_durationtextview);
            // VideoView reports -1 until the video is prepared, and in that case -1 is the value
            // passed to DurationFormat.
            fragmentvideodescription_durationtextview.setText(getResources().getString(R.string.Duration) + DurationFormat.format(videoView.getDuration()));
            TextView fragmentvideodescription_extentiontextview = dialog.findViewById(R.id.fragmentvideodescription_extentiontextview);
            fragmentvideodescription_extentiontextview.setText(getResources().getString(R.string.Extention) + videoInfo.extension);
            TextView fragmentvideodescription_sizetextview = dialog.findViewById(R.id.fragmentvideodescription_sizetextview);
            fragmentvideodescription_sizetextview.setText(getResources().getString(R.string.Size) + videoInfo.size);
            TextView fragmentvideodescription_urltextview = dialog.findViewById(R.id.fragmentvideodescription_urltextview);
            fragmentvideodescription_urltextview.setText(getResources().getString(R.string.url) + videoInfo.url);
            TextView fragmentvideodescription_resolutiontextview = dialog.findViewById(R.id.fragmentvideodescription_resolutiontextview);
            fragmentvideodescription_resolutiontextview.setText(getResources().getString(R.string.Resolution) + videoInfo.resolution);
            return true;

        }
        // Any other id falls back to the options-menu handler, and its result is returned.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Writing into getIntent() lets the next onResume, which re-reads the extras, pick up this
        // position instead of the value from the original launch.
        savedPosition = videoView.getCurrentPosition();
        getIntent().putExtra("videoposition", savedPosition);

    }

    @Override
    public void onResume() {
        super.onResume();

        // getIntent() returns the launching intent, including any position that onPause wrote into
        // it.
        serviceIntent = getIntent();
        // The views are looked up on every resume, and they must exist before
        // updateLockOrientationIcon and the video setup below use them.
        headerView = findViewById(R.id.textView_Header);
        lockOrientationButton = findViewById(R.id.imageView_lockorientation);
        orientationButton = findViewById(R.id.imageView_orientation);
        videoView = findViewById(R.id.fragmentvideoplayer_videoview);

        subtitlesView = findViewById(R.id.textViewDisplaySubtitles);
        // This runs before the frame-based request below, so while locked that request stands.
        updateLockOrientationIcon();

        if (serviceIntent != null) {

            savedPosition = serviceIntent.getIntExtra("videoposition", 0);
            videoInfo = serviceIntent.getParcelableExtra("videoclass");
            // With no video item there is nothing to play, so the activity closes.
            if (videoInfo == null) {
                finish();
            } else {
                headerView.setText(videoInfo.title);
                // The display metrics give the surface its fixed size below, so it spans the whole
                // screen whatever the shape of the video.
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                //changing video view size
                videoView.getHolder().setFixedSize(metrics.widthPixels, metrics.heightPixels);
                try {
                    if (serviceIntent != null) {
                        // The URI is set before the frame check. A null URL makes Uri.parse throw,
                        // which reaches the outer catch and shows the toast.
                        videoView.setVideoURI(Uri.parse(videoInfo.url));


                        String videoUrl = videoInfo.url;
                        try {

                            // The first frame decides the orientation. For example, 720 by 1280 is
                            // taller than wide, so it gives portrait; 1920 by 1080 gives
                            // landscape, and a square 1080 by 1080 also gives landscape, since
                            // only width < height means portrait. A null frame throws at getWidth
                            // and lands in the catch below.
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(this, Uri.parse(videoUrl));
                            Bitmap thumb = retriever.getFrameAtTime();
                            retriever.release();
                            int videoWidth = thumb.getWidth();
                            int videoHeight = thumb.getHeight();
                            // Unlocked, the sensor request made above stays.
                            if (orientationLocked && videoWidth < videoHeight) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            } else if (orientationLocked)
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                            // Set here and again at the end of onResume; both calls read the
                            // configuration in effect, not the orientation just requested.
                            updateOrientationIcon();

                        } catch (RuntimeException ex) { // Keep the current orientation if no frame can be read.
                        }

                        // The prepared and completion listeners receive this activity, and they
                        // are only set when the video item and URI were accepted.
                        videoView.setOnPreparedListener(new VideoPreparedListener(this));

                        videoView.setOnCompletionListener(new VideoCompletionListener(this));
                    }
                } catch (Exception exception) {
                    // Any failure in the setup above only shows this toast; the activity stays
                    // open.
                    Toast.makeText(getApplicationContext(), "Some Issue Occur ..Plz recheck Network and Url", Toast.LENGTH_LONG).show();
                }
            }
        }

        updateOrientationIcon();
    }
}
