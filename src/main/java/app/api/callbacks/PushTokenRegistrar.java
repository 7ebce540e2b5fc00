/*
 * Starts push-token registration for the settings screen. It shows progress, asks Firebase
 * Messaging for the current token asynchronously, and hands a successful token to a
 * MultiCallbackHandler built with this registrar. A failure goes to LocationCallbacks.ZERO. The
 * view and helper fields are public and are read by the callbacks in this package.
 */
package app.api.callbacks;

import com.google.firebase.messaging.FirebaseMessaging;

import app.listeners.MultiCallbackHandler;
import app.network.ApiEnvironment;
import views.SettingsView;

/**
 * Fetches the Firebase push token and hands it to a handler
 */
public class PushTokenRegistrar {

    public ApiEnvironment helper;
    public SettingsView view;

    public PushTokenRegistrar(SettingsView view, ApiEnvironment helper) {
        this.view = view;
        this.helper = helper;
    }

    public void registerPushToken(){
        // Progress is shown before the token request and is not hidden anywhere in this method.
        view.showProgress(true);
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new MultiCallbackHandler(this))
                .addOnFailureListener(LocationCallbacks.ZERO);
    }
}
