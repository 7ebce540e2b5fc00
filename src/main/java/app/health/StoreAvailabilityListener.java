package app.health;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.services.SamsungHealthStepCountWorker;

/**
 * Relays store connection events to the callback. c() reports success, a() reports failure with a
 * message, and b() does nothing.
 */
public class StoreAvailabilityListener implements r9.g_2.c_2 {


    public final uc.b_2 callback;

    public StoreAvailabilityListener(SamsungHealthStepCountWorker worker, uc.b_2 callback) {
        this.callback = callback;
    }


    @Override
    public void c() {
        ((cd.b_2.a_2) callback).a();
    }

    @Override
    public void a(r9.a_2 result) {
        StringBuilder msg = new StringBuilder();
        if (result.a()) {
            // Recognized codes choose a specific message, and any other code falls back to the
            // general one. When a() is false, only the not-available message is used.
            switch (result.b) {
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
        ((cd.b_2.a_2) callback).b(new Throwable(">>> ### Error connecting to the store: " + msg.toString()));
    }

    @Override
    public void b() {

    }
}
