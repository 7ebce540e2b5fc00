/*
 * Adapts Samsung Health connection callbacks to a Completable. Connecting completes the emitter,
 * and a failure errors it with a message chosen from the error result. A disconnection signals
 * nothing.
 */
package app.health;

import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataStore;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.services.SamsungHealthStepCountWorker;

import io.reactivex.CompletableEmitter;

public class StoreAvailabilityListener implements HealthDataStore.ConnectionListener {


    public final CompletableEmitter callback;

    public StoreAvailabilityListener(SamsungHealthStepCountWorker worker, CompletableEmitter callback) {
        this.callback = callback;
    }


    @Override
    public void onConnected() {
        callback.onComplete();
    }

    @Override
    public void onConnectionFailed(HealthConnectionErrorResult result) {
        StringBuilder msg = new StringBuilder();
        // A failure the user can resolve picks its message by error code: 2, 4, 6 and 9 each have
        // their own string, and other codes get a general one. A failure with no resolution uses
        // the not-available string.
        if (result.hasResolution()) {
            switch (result.getErrorCode()) {
                case 2:
                    msg.append(R.string.msg_req_install);
                    break;
                case 4:
                    msg.append(R.string.msg_req_upgrade);
                    break;
                case 6:
                    msg.append(R.string.msg_req_enable);
                    break;
                case 9:
                    msg.append(R.string.msg_req_agree);
                    break;
                default:
                    msg.append(R.string.msg_req_available);
                    break;
            }
        } else {
            msg.append(R.string.msg_conn_not_available);
        }
        // The error is a plain Throwable, so subscribers can tell failures apart only by the
        // message text.
        callback.onError(new Throwable(">>> ### Error connecting to the store: " + msg.toString()));
    }

    @Override
    public void onDisconnected() {

    }
}
