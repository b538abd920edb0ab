package unnamed;

/** Type of SplashActivity.appListener, which nothing sets. */
public class AppListener {
}
