/*
 * Startup screen that requests app data over HTTP, makes sure storage permissions are held, then
 * routes to the next screen. onCreate queues a Volley GET answered by AppDataListener or
 * AppDataErrorListener and notes whether the launch intent carries a data URI. Each onResume posts
 * a 200 ms delayed check that either calls launchNextScreen or requests the missing permissions.
 * onRequestPermissionsResult calls launchNextScreen when the last returned result is a grant.
 * launchNextScreen creates the shared helpers on MyApplication, opens the player for a matched
 * video, the crash report screen or MainActivity, and finishes this activity.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.MyApplication;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;

import java.io.File;
import java.util.ArrayList;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import unnamed.AppDataErrorListener;
import unnamed.AppDataListener;
import unnamed.AppListener;
import unnamed.AppPreferences;
import unnamed.PlaylistItem;
import unnamed.StorageHelper;
import unnamed.VideoItem;
import unnamed.VideoLoader;

public class SplashActivity extends AppCompatActivity {

    public Object exit = this;
    public boolean asked;
    public AppListener appListener;
    public boolean hasDataIntent = false;
    public Intent launchIntent;
    public ArrayList<PlaylistItem> playlist;
    public AppPreferences preferences;
    public static String hPath = "", hTitle = "";
    /** Native ad unit id for FoldersFragment: the ad SDK's test id until the app data gives one. */
    public static String nativeAdId = "ca-app-pub-3940256099942544/2247696110";
    public static String pendingPath;

    /**
     * Called from the delayed check in onResume once both storage permissions are held or below
     * API 23, or from onRequestPermissionsResult after a grant. It always ends with finish().
     */
    public void launchNextScreen() {
        MyApplication myApp = (MyApplication) getApplication();
        // The helpers are created on the Application before any next screen starts, and
        // initialize() runs on the new preferences object.
        myApp.preferences = new AppPreferences(myApp);
        myApp.storageHelper = new StorageHelper(myApp);
        myApp.preferences.initialize();

        if (hasDataIntent) {
            Cursor cursor = null;
            String selectedVideoPath = null;

            final String datapath = launchIntent.getData().toString().replace("%20", " ");
            final Uri data = Uri.parse(datapath);
            if (datapath.startsWith("file://")) {
                String path = data.toString();
                if (path.startsWith("file://")) {
                    path = path.replace("file://", "");
                } else if (path.startsWith("//")) {
                    path = path.replace("//", "/");
                }
                selectedVideoPath = (new File(path)).getAbsolutePath().replace("%20", " ");
            } else {

                // For content URIs, column 0 of the first row is read and the text after the last
                // ':' is used as a MediaStore video _ID. For example, "video:42" gives "42". If
                // there is no row or the value is null, selectedVideoPath stays null.
                cursor = this.getContentResolver().query(data, null, null, null, null);

                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    String path = cursor.getString(0);
                    path = path.substring(path.lastIndexOf(":") + 1);
                    cursor.close();

                    // Second lookup: the MediaStore video row with that _ID, whose DATA column
                    // holds the file path.
                    cursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Video.Media._ID + " = ? ", new String[]{path}, null);
                    cursor.moveToFirst();
                    if (cursor.getCount() > 0)
                        selectedVideoPath = (new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)))).getAbsolutePath().replace("%20", " ");
                    else
                        selectedVideoPath = null;
                }
                // Closes the second cursor, or the first one when it had no usable row.
                if (cursor != null)
                    cursor.close();
            }


            // The path is matched by exact string equality against each item VideoLoader returns,
            // with no break, so with duplicates the last match wins. No match or a null path opens
            // CrashReportActivity with the path in the "data" extra.
            VideoItem openedvid = null;
            if (selectedVideoPath != null) {
                Context context = getApplicationContext();
                ArrayList<VideoItem> videosdata = new VideoLoader().loadVideos(context).videos;
                if (videosdata != null) {

                    for (int i = 0; i < videosdata.size(); i++) {
                        VideoItem datavids = videosdata.get(i);
                        if (datavids.path.equals(selectedVideoPath))
                            openedvid = datavids;
                    }
                }
            }
            if (openedvid != null) {
                Intent intentvideo = new Intent(getApplicationContext(), VideoPlayerActivity.class);
                intentvideo.putExtra("videoclass", openedvid);
                startActivity(intentvideo);
            } else {
                Toast.makeText(getApplicationContext(), "Issue While Loading. Report it", Toast.LENGTH_SHORT).show();
                Intent intent1 = new Intent(getApplicationContext(), CrashReportActivity.class);
                intent1.putExtra("data", selectedVideoPath);
                startActivity(intent1);
            }

        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Request queue with a disk cache under cacheDir/volley. start() stops any running
        // dispatchers, then starts one cache dispatcher plus the network dispatchers.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache
                (new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        requestQueue.start();



        // GET for this package's app data; AppDataListener and AppDataErrorListener receive this
        // activity and handle the reply or failure. The retry policy set next allows two retries,
        // and the default backoff multiplier of 1 doubles the timeout each time: 120000, 240000,
        // then 480000 ms.
        Request jsonObjectRequestGet = new StringRequest(Request.Method.GET, "http://appdata.example/getappdata.php?pkgid=" +
                "com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer", new AppDataListener(this), new AppDataErrorListener(this));


        // The retry policy is set before the running dispatchers can take the request.
        jsonObjectRequestGet.setRetryPolicy(new DefaultRetryPolicy(120000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the request to the queue. Cacheable requests enter through the cache queue, all
        // others go straight to the network queue.
        requestQueue.add(jsonObjectRequestGet);

        // Read later by launchNextScreen, which runs only after onResume's delayed check, so both
        // fields are set by then.
        launchIntent = getIntent();
        if (launchIntent.getDataString() != null)
            hasDataIntent = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        preferences = new AppPreferences(this);
        (this.findViewById(R.id.layout_top)).setBackgroundColor(preferences.getPrimaryColor());

        // The 200 ms delay lets the splash draw first. Granted permissions
        // are removed from the list, and i-- keeps the index on the element
        // that shifted into that slot.
        Runnable runnable = new Runnable() {
            public void run() {
                // A permission result that already launched or finished this screen ends it here.
                if (isFinishing())
                    return;
                boolean per_check = false;
                // Below API 23 permissions are granted at install time, so the next screen opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ArrayList<String> permission = new ArrayList<>();
                    permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                    for (int i = 0; i < permission.size(); i++) {
                        if (ContextCompat.checkSelfPermission(SplashActivity.this, permission.get(i)) == PackageManager.PERMISSION_GRANTED) {
                            permission.remove(i);
                            i--;
                        }
                    }
                    // When all are granted the list is empty and the next screen opens; otherwise
                    // only the missing permissions are requested under code 1001, which
                    // onRequestPermissionsResult handles.
                    if (permission.size() <= 0) {
                        per_check = true;
                    } else
                        ActivityCompat.requestPermissions(SplashActivity.this, permission.toArray(new String[permission.size()]), 1001);


                    if (per_check == true)
                        launchNextScreen();

                } else {
                    launchNextScreen();
                }
            }
        };
        // new Handler() binds to this thread's Looper, the main one in onResume, so run() executes
        // on the UI thread; every resume posts a fresh check.
        new Handler().postDelayed(runnable, 200);
    }

    /**
     * nxt is overwritten for each permission, so only the last one decides: "1" granted, "2"
     * denied with a rationale to show, "0" denied with none. Any denial calls finish(). For
     * example, WRITE granted and READ denied with rationale gives "2": the screen closes and
     * nothing opens. READ denied with no rationale gives "0", and this app's settings page opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        boolean per_check = false;
        switch (requestCode) {
            case 1001:
                // Android returns empty result arrays when the request is cancelled; that leaves
                // per_check false and nothing opens.
                if (grantResults.length > 0) {
                    String nxt = "2";
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                            nxt = "1";
                        else {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, permissions[i])) {
                                nxt = "2";
                                finish();
                            } else {
                                nxt = "0";
                                finish();
                            }
                        }
                    }
                    if (nxt.endsWith("1"))
                        per_check = true;
                    else if (nxt.endsWith("0")) {
                        // Opens this app's details page in system settings, addressed by a
                        // package: URI of its own package name.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(uri);
                        startActivityForResult(intent, 1001);
                    } else if (nxt.endsWith("2"))
                        per_check = false;
                } else {
                    per_check = false;
                }
                break;
        }
        if (per_check == true)
            launchNextScreen();
    }
}
