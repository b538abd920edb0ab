// SDK stand-in.
package unnamed;

public class WebViewOwner {
    public final android.webkit.WebView webView;
    public WebViewOwner(android.webkit.WebView w) { webView = w; }
}
