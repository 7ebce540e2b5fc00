/*
 * A single listener type that serves as a Play services task success, failure and cancel listener
 * and as an RxJava Action, with four shared instances built from the integers 0 to 3.
 */
package app.api.callbacks;

import android.location.Location;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Action;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationCallbacks implements OnSuccessListener, OnFailureListener, OnCanceledListener, Action {
   public static final LocationCallbacks ZERO = new LocationCallbacks(0);
   public static final LocationCallbacks ONE = new LocationCallbacks(1);
   public static final LocationCallbacks TWO = new LocationCallbacks(2);
   public static final LocationCallbacks THREE = new LocationCallbacks(3);

   public LocationCallbacks(int i) {}

   @Override
   public void onSuccess(Object location) {
      if ((Location)location != null) {
         ((Location)location).getAccuracy();
         ((Location)location).getLatitude();
         ((Location)location).getLongitude();
      }

   }

   @Override
   public void onFailure(Exception exception) {
      String s = exception.toString();
      // The message joins the exception's toString and its localized message with " | ". Only that
      // text reaches Crashlytics, because the new Throwable carries its own stack trace rather
      // than the original one.
      FirebaseCrashlytics.getInstance().recordException(new Throwable(s + " | " + exception.getLocalizedMessage()));
   }

   @Override
   public void onCanceled() {
   }

   @Override
   public void run() {
   }
}
