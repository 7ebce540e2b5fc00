package health.data;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the connected health service and the handler that receives the connection messages: -1
 * once the service is connected, 7 when the connection failed.
 */
public class ResultHandler {
    public IHealthService service;
    public final Handler messageHandler;

    public ResultHandler(Looper looper, Handler.Callback callback) {
        this.messageHandler = new Handler(looper, callback);
    }
}
