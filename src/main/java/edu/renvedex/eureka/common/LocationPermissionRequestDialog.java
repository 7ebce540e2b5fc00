package edu.renvedex.eureka.common;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import app.ui.LocationPermissionClickListener;
import edu.renvedex.eureka.R;

/**
 * Explains why the app asks for location access before the system permission is requested. The
 * user's answer goes to the listener: the allow button to onPositiveClick, the not-now button to
 * onNegativeClick. The allow button takes the colour of the calling screen.
 */
public class LocationPermissionRequestDialog extends Dialog {

    public interface PermissionRequestListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    public final PermissionRequestListener listener;
    public final int color;

    public LocationPermissionRequestDialog(Activity activity, int color, PermissionRequestListener listener) {
        super(activity);
        this.color = color;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_location_permission_request);
        setCancelable(false);

        Button allowButton = findViewById(R.id.location_permission_allow_btn);
        Button notNowButton = findViewById(R.id.location_permission_not_now_btn);
        allowButton.setBackgroundColor(color);
        allowButton.setOnClickListener(new LocationPermissionClickListener(this, 0));
        notNowButton.setOnClickListener(new LocationPermissionClickListener(this, 1));
    }
}
