/*
 * Forwards a result to a handler. Result type 1 stores the service on the handler and posts
 * message -1; any other type posts message 7.
 */
package health.data;

public class ResultCallback implements ParcelableResult.ResultListener<ParcelableResult.ResultHeader> {
    public final IHealthService listener;
    public final ResultHandler handler;

    public ResultCallback(ResultHandler handler2, IHealthService listener2) {
        this.handler = handler2;
        this.listener = listener2;
    }

    public void onResult(ParcelableResult.ResultHeader result) {
        if (result.type == 1) {
            // Set before posting so that the handling of the message sees the service.
            this.handler.service = this.listener;
            this.handler.messageHandler.sendEmptyMessage(-1);
            return;
        }
        this.handler.messageHandler.sendEmptyMessage(7);
    }
}
