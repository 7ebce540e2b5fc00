/*
 * Queued call that asks the owning client's service for a test flag with the given int value, with
 * the callback receiving the answer; on failure the callback receives null instead.
 */
package app.internal.support;

public final class TestFlagTask extends MeasurementClient.PendingCall {
    public final ResultCallback callback;
    public final int flags;
    public final MeasurementClient owner;

    public TestFlagTask(MeasurementClient client, ResultCallback resultCallback, int i) {
        client.super(true);
        this.owner = client;
        this.callback = resultCallback;
        this.flags = i;
    }

    @Override
    public final void execute() {
        this.owner.service.getTestFlag(this.callback, this.flags);
    }

    @Override
    public final void onFailure() {
        this.callback.deliver(null);
    }
}
