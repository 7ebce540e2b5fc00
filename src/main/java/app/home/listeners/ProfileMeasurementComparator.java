/*
 * Orders ProfileMeasurement objects by category, using the category's natural compareTo; INSTANCE
 * is a shared instance that holds no state.
 */
package app.home.listeners;

import edu.renvedex.eureka.pojos.profile.profile_measurements.ProfileMeasurement;

import java.util.Comparator;

public final class ProfileMeasurementComparator implements Comparator {

    public static final ProfileMeasurementComparator INSTANCE = new ProfileMeasurementComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        ProfileMeasurement measurement = (ProfileMeasurement) obj;
        ProfileMeasurement measurement2 = (ProfileMeasurement) obj2;
        // A null category in the first argument throws NullPointerException, and
        // non-ProfileMeasurement elements throw ClassCastException.
        return measurement.getCategory().compareTo(measurement2.getCategory());
    }
}
