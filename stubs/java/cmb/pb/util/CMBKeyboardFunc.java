/*
 * Stand-in for CMB's secure keyboard (cmb.pb.util.CMBKeyboardFunc), which is not published: a small
 * replacement written for this project. It makes no payment: no keyboard is
 * shown, so no password is entered and the one-net payment is never done.
 */
package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

public class CMBKeyboardFunc {

    public CMBKeyboardFunc(Activity activity) {
    }

    /**
     * True when the url was the keyboard's call and is taken here, so the WebView does not load
     * it; the call is taken and nothing is shown.
     */
    public boolean HandleUrlCall(WebView webView, String url) {
        return true;
    }
}
