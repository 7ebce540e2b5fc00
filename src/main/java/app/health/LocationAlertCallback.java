/*
 * Geofence view whose success and error callbacks have empty bodies; the constructor ignores the
 * worker it is given.
 */
package app.health;

import app.geofence.contracts.GeofenceView;

import edu.renvedex.eureka.services.EurekaLocationServiceWorker;

public class LocationAlertCallback implements GeofenceView {
   public LocationAlertCallback(EurekaLocationServiceWorker worker) {
   }

   @Override
   public void onSuccess() {
   }

   @Override
   public void showError(String message) {
   }
}
