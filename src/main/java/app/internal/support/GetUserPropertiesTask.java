package app.internal.support;

/** Requests the maximum number of user properties; the result arrives in a {@link BundleFuture}. */
public final class GetUserPropertiesTask extends MeasurementSdkClient.Task {

  public final MeasurementSdkClient client;
  public final String appId;
  public final BundleFuture resultHolder;

  public GetUserPropertiesTask(MeasurementSdkClient client, String appId, BundleFuture resultHolder) {
    // client.super(true) ties this inner Task to the given client.
    client.super(true);
    this.client = client;
    this.appId = appId;
    this.resultHolder = resultHolder;
  }

  @Override
  public final void runTask() {
    client.service.getMaxUserProperties(appId, resultHolder);
  }

  @Override
  public final void onFailure() {
    // A null bundle wakes the waiting BundleFuture, so it returns null instead of waiting out its
    // timeout.
    resultHolder.setBundle(null);
  }
}
