package launch;

import edu.renvedex.eureka.testing.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** Runs the app where the native graphics runtime is absent (no screenshot). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class AppLauncherLegacy {
    @Test
    public void launch() throws Exception {
        Launch.run(false);
    }
}
