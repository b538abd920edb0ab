/*
 * Screen that shows a video path the app could not open, taken from the "data" extra, and offers
 * to email a report about it through an app chooser.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;

public class CrashReportActivity extends AppCompatActivity {

    public String data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_report);
        // data can be null, because SplashActivity passes a null path when none could be resolved;
        // string concatenation then shows the text null.
        data = getIntent().getStringExtra("data");
        ((TextView) findViewById(R.id.textView_path)).setText(getString(R.string.cannot_open) + "\n" + data);
    }

    public void reportClick(View view){
        String mail = "reports@mail.example";
        String sub = "error while loading such pattern of video path : "+data;


        // Uri.encode percent-escapes the subject, so spaces, slashes or '?' in the path cannot
        // break the mailto query.
        String uriText =
                "mailto:" + mail +
                        "?subject=" + Uri.encode(sub);
Intent mailIntent =new Intent(Intent.ACTION_SENDTO, Uri.parse(uriText));



        Intent i = Intent.createChooser(mailIntent,"Report issue to developer...");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
