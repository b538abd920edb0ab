/*
 * Loads an HTML string into the owner's WebView when run, with no base URL and UTF-8 encoding.
 */
package unnamed;

public final class WebViewLoadRunnable
        implements Runnable {

    public final WebViewOwner owner;
    public final String html;

    public WebViewLoadRunnable(WebViewOwner owner, String html) {
        this.owner = owner;
        this.html = html;
    }

    @Override
    public final void run() {
        // owner.webView is read at run time, so whichever view the owner holds then is the one
        // loaded.
        owner.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

}
