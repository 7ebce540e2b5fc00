/*
 * Casts the delivered value to Boolean and keeps no result; the class holds no state, so one
 * shared INSTANCE serves every caller.
 */
package app.listeners;

import android.webkit.ValueCallback;

import edu.renvedex.eureka.modules.activities.OAuthActivity;

public final class OAuthValueCallback implements ValueCallback {

  public static final OAuthValueCallback INSTANCE = new OAuthValueCallback();

  @Override
  public final void onReceiveValue(Object value) {
    Boolean bool = (Boolean) value;
    int i = OAuthActivity.DEFAULT_VALUE;
  }
}
