/*
 * Parses the chosen subtitle file into parallel lists of cue times and texts when Done is tapped.
 * It then drives the display by posting itself to the subtitles view as a Runnable. Each run finds
 * the cue covering the video's current position, shows it or an empty string, and posts itself
 * again. The view's tag names the listener that owns the display, so only the latest Done keeps
 * running, and the loop stops once the view leaves the window.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * Reads the chosen SRT or WebVTT file and closes the dialog. Then, every 150 ms while the
 * subtitles view is on screen, it shows the cue at the video's position, blank between cues.
 */
public class SubtitleDoneClickListener implements View.OnClickListener, Runnable {
    public SubtitleHelper helper;
    public VideoView videoView;
    public TextView subtitlesView;
    /** Start and end of each cue in milliseconds; its text is at the same index of texts. */
    public ArrayList<int[]> times = new ArrayList<>();
    public ArrayList<String> texts = new ArrayList<>();

    public SubtitleDoneClickListener(SubtitleHelper helper, VideoView videoView, TextView subtitlesView) {
        this.helper = helper;
        this.videoView = videoView;
        this.subtitlesView = subtitlesView;
    }

    @Override
    public void onClick(View v) {
        // A timing line starts a cue and the text lines up to the next blank line are its text;
        // numbers, the WEBVTT header and cue names stand outside cues.
        try (BufferedReader reader = new BufferedReader(new FileReader(helper.subtitlePath))) {
            boolean inCue = false;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("-->")) {
                    String[] parts = line.split("-->");
                    // WebVTT cue settings may follow the end time, so only its first token is
                    // parsed: for example, "00:00:01.000 --> 00:00:02.500 line:90%" gives 1000 and
                    // 2500.
                    times.add(new int[]{millis(parts[0]), millis(parts[1].trim().split("\\s+")[0])});
                    texts.add("");
                    inCue = true;
                } else if (line.trim().isEmpty()) {
                    inCue = false;
                } else if (inCue) {
                    int last = texts.size() - 1;
                    // A cue's lines are joined with newlines, so two text lines show as two lines.
                    texts.set(last, texts.get(last).isEmpty() ? line : texts.get(last) + "\n" + line);
                }
            }
        } catch (Exception e) {
            // Any read or parse failure ends here and leaves the dialog open; cues read before the
            // failure stay in the lists.
            Toast.makeText(v.getContext(), "Cannot read subtitle file", Toast.LENGTH_LONG).show();
            return;
        }
        helper.dialog.dismiss();
        // A later Done marks its own listener, which stops this one.
        subtitlesView.setTag(this);
        run();
    }

    @Override
    public void run() {
        if (subtitlesView.getTag() != this || !subtitlesView.isAttachedToWindow()) {
            return;
        }
        int position = videoView.getCurrentPosition();
        String text = "";
        for (int i = 0; i < times.size(); i++) {
            // The start is inclusive and the end exclusive, so at 2500 ms a cue ending at 2500 is
            // no longer shown; the first matching cue wins.
            if (times.get(i)[0] <= position && position < times.get(i)[1]) {
                text = texts.get(i);
                break;
            }
        }
        subtitlesView.setText(text);
        subtitlesView.postDelayed(this, 150);
    }

    /** "hh:mm:ss,mmm" (SRT) or "[hh:]mm:ss.mmm" (WebVTT) in milliseconds. */
    static int millis(String time) {
        String[] parts = time.trim().replace(',', '.').split(":");
        int minutes = 0;
        for (int i = 0; i < parts.length - 1; i++) {
            minutes = minutes * 60 + Integer.parseInt(parts[i]);
        }
        return minutes * 60000 + (int) Math.round(Double.parseDouble(parts[parts.length - 1]) * 1000);
    }
}
