/*
 * Binds FolderLoader folders to row_folder rows for a RecyclerView. Each row shows the folder name
 * and a pluralised video count. Its click listener calls MainActivity.openFolder with that folder,
 * which pushes the folder's videos as a new list. The adapter reads the list it was given on every
 * bind, so changes to that list appear only after a notify call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.MainActivity;

import java.util.ArrayList;

/** Folder rows with name and video count; a tap opens the folder's videos. */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {
    public MainActivity activity;
    public ArrayList<FolderLoader.Folder> folders;

    /** Grid and list use the same row. */
    public FolderAdapter(MainActivity activity, ArrayList<FolderLoader.Folder> folders, boolean isGrid) {
        this.activity = activity;
        this.folders = folders;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView nameView, countView;

        public Holder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txtFolderName);
            countView = view.findViewById(R.id.txtFolderCount);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the parent still
        // supplies its layout params.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.row_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final FolderLoader.Folder folder = folders.get(position);
        holder.nameView.setText(folder.name);
        int count = folder.videos.size();
        holder.countView.setText(activity.getResources()
                .getQuantityString(R.plurals.main_folder_count, count, count));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openFolder(folder);
            }
        });
    }

    /** The list is fixed, so a position names one folder for the adapter's life. */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
