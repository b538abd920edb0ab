/*
 * Reads all videos through VideoLoader, then groups them by the parent directory of each file path
 * in a LinkedHashMap. Folders therefore come out in the order in which their first video appeared.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Groups the device's videos by the folder that holds them. */
public class FolderLoader {
    public static class Folder {
        public String name, path;
        public ArrayList<VideoItem> videos = new ArrayList<>();
    }

    public static class Result {
        /** Null where the videos cannot be read. */
        public ArrayList<Folder> folders;
    }

    public Result loadFolders(Context context) {
        Result result = new Result();
        ArrayList<VideoItem> videos = new VideoLoader().loadVideos(context).videos;
        // When no videos can be read, folders stays null; a device with no videos gives an empty
        // list instead.
        if (videos == null)
            return result;
        LinkedHashMap<String, Folder> byPath = new LinkedHashMap<>();
        for (VideoItem video : videos) {
            File parent = new File(video.path).getParentFile();
            // Keyed by full path, so two directories with the same name, such as /a/Movies and
            // /b/Movies, stay separate folders.
            Folder folder = byPath.get(parent.getPath());
            if (folder == null) {
                folder = new Folder();
                folder.name = parent.getName();
                folder.path = parent.getPath();
                byPath.put(folder.path, folder);
            }
            folder.videos.add(video);
        }
        result.folders = new ArrayList<>(byPath.values());
        return result;
    }
}
