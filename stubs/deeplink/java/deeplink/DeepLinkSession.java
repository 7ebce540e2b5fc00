// Stand-in for the deep-link session service (a Branch-style link SDK) that SplashScreenActivity
// starts: it resolves the link the app was opened with and hands its parameters to the callback.
// No link service can be reached here, so a session answers "no deep link" unless a run has
// given it one with setPendingLink.
package deeplink;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeepLinkSession {

    // Link parameters waiting for the next session, as the service would return them.
    private static JSONObject pendingParams;

    private DeepLinkSession() {
    }

    /** Gives the next session a resolved link (its parameters); null clears it. */
    public static synchronized void setPendingLink(JSONObject params) {
        pendingParams = params;
    }

    private static synchronized JSONObject takePendingLink() {
        JSONObject params = pendingParams;
        pendingParams = null;
        return params;
    }

    public static SessionBuilder sessionBuilder(Activity activity) {
        return new SessionBuilder(activity);
    }

    /** Called once per session with the resolved link parameters, or with an error. */
    public interface InitListener {
        void onDynamicLinkResolved(JSONObject referringParams, SessionError error);
    }

    /** Why a session could not resolve its link. */
    public static final class SessionError {
        private final String message;

        public SessionError(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static final class SessionBuilder {
        public final Activity activity;
        public InitListener callback;
        public Uri data;
        public boolean reInit;

        SessionBuilder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Starts the session. As the service does, the callback runs later on the main thread:
         * with the given link's parameters, or with the "no link clicked" parameters.
         */
        public void init() {
            final InitListener listener = callback;
            if (listener == null) {
                return;
            }
            JSONObject params = takePendingLink();
            if (params == null) {
                params = new JSONObject();
                try {
                    params.put("+clicked_branch_link", false);
                    params.put("+is_first_session", false);
                } catch (JSONException e) {
                    // put only fails on non-finite numbers
                }
            }
            final JSONObject result = params;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && activity.isFinishing()) {
                        return;
                    }
                    listener.onDynamicLinkResolved(result, null);
                }
            });
        }
    }
}
