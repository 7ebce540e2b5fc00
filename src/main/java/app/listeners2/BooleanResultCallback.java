/*
 * Casts the value a WebView callback delivers to Boolean; neither the constructor's activity nor
 * the result is kept.
 */
package app.listeners2;

import android.webkit.ValueCallback;

import edu.renvedex.eureka.modules.settings.LtfResourceWebViewActivity;

public class BooleanResultCallback implements ValueCallback {
    public BooleanResultCallback(LtfResourceWebViewActivity activity) {
    }

    @Override
    public void onReceiveValue(Object value) {
        Boolean result = (Boolean) value;
    }
}
