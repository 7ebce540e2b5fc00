package edu.renvedex.eureka.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: the app as installed on a device (its install-time permissions
 * granted), with fresh settings that point it at the API stand-in.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected AppDriver app;

    @Before
    public void startApp() throws Exception {
        AppDriver.installAsOnDevice();
        AppDriver.pointAppAtServer();
        app = new AppDriver();
    }

    /** The calls that a test's screens started end with it: no late reply reaches the next test's app. */
    @After
    public void letTheAppSettle() {
        app.settle();
    }
}
