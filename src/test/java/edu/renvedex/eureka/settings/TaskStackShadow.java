package edu.renvedex.eureka.settings;

import android.app.TaskStackBuilder;
import android.os.Bundle;
import android.os.UserHandle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Robolectric does not record the screens that android.app.TaskStackBuilder starts (it goes
 * through startActivitiesAsUser): started here through startActivities, which it records.
 */
@Implements(TaskStackBuilder.class)
public class TaskStackShadow {
    @RealObject
    private TaskStackBuilder real;

    @Implementation
    protected void startActivities(Bundle options, UserHandle user) {
        RuntimeEnvironment.getApplication().startActivities(real.getIntents(), options);
    }
}
