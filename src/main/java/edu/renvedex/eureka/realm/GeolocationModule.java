package edu.renvedex.eureka.realm;

import edu.renvedex.eureka.pojos.geolocation.EGError;
import edu.renvedex.eureka.pojos.geolocation.EGEvent;
import edu.renvedex.eureka.pojos.geolocation.EGLocation;
import edu.renvedex.eureka.pojos.geolocation.EGPlace;
import edu.renvedex.eureka.pojos.geolocation.EGPlaceType;
import edu.renvedex.eureka.pojos.geolocation.EGRun;
import edu.renvedex.eureka.pojos.geolocation.EGSettings;
import edu.renvedex.eureka.pojos.geolocation.EGVisit;

import io.realm.annotations.RealmModule;

/**
 * Realm version of Geolocation module
 */
@RealmModule(classes = {EGError.class, EGEvent.class, EGLocation.class, EGPlace.class, EGPlaceType.class, EGRun.class, EGVisit.class, EGSettings.class})
public class GeolocationModule {
}
