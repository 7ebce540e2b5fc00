package edu.renvedex.eureka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherIsTheSplashScreenAndTheApplicationHoldsItsContexts() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("edu.renvedex.eureka");
        assertEquals("edu.renvedex.eureka.modules.welcome.SplashScreenActivity",
                launch.getComponent().getClassName());
        assertSame(RuntimeEnvironment.getApplication(), EurekaApplication.instance);
    }
}
