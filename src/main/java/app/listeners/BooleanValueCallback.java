/*
 * Casts each value a WebView script returns to Boolean, so a non-Boolean value throws
 * ClassCastException and null passes. The two shared instances differ only in kind, 0 or 1, and
 * both switch branches simply break.
 */
package app.listeners;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback{
    public final int kind;
    public static final BooleanValueCallback DOCUSIGN_WEBVIEW = new BooleanValueCallback(0);
    public static final BooleanValueCallback ABOUT_FAQS = new BooleanValueCallback(1);
    public BooleanValueCallback(int kind){
        this.kind = kind;
    }
    @Override
    public final void onReceiveValue(Object obj){
        // the result is only cast, not used
        Boolean resultBool = (Boolean) obj;
        switch(kind){
            case 0:
                break;
            default:
                break;
        }

    }
}
