package launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's entry point: runs the app's launcher under Robolectric (its host here),
 * with native graphics (and a screenshot) where the native runtime exists for this machine.
 */
public final class StartApp {
    public static void main(String[] args) {
        String os = System.getProperty("os.name").toLowerCase().contains("mac") ? "mac" : "linux";
        String arch = System.getProperty("os.arch").matches("amd64|x86_64") ? "x86_64" : "aarch64";
        boolean nativeGraphics = StartApp.class.getClassLoader()
                .getResource("native/" + os + "/" + arch + "/") != null;
        Result r = new JUnitCore().run(nativeGraphics ? AppLauncher.class : AppLauncherLegacy.class);
        for (Failure f : r.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
