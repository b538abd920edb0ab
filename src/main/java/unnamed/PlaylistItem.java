package unnamed;

/** Element type of SplashActivity.playlist, which nothing fills. */
public class PlaylistItem {
}
