package launch;

import edu.renvedex.eureka.testing.AppDriver;

import java.io.File;

/**
 * The start command's run: starts the API stand-in, points the app at it, launches the launcher
 * activity, performs the steps given in -Dapp.actions (comma-separated: type:ID=TEXT, click:ID,
 * click:ID=TEXT for the view with the id that shows the text, back), following the screens they
 * open, and prints each screen reached with its texts.
 */
final class Launch {
    private Launch() {
    }

    static void run(boolean screenshot) throws Exception {
        AppDriver.installAsOnDevice();
        AppDriver.pointAppAtServer();
        // The Galaxy Wearable app's device registry (no paired watch): the watch check reads it.
        org.robolectric.Robolectric.setupContentProvider(standin.galaxywearable.GalaxyWearableProvider.class,
                standin.galaxywearable.GalaxyWearableProvider.AUTHORITY);
        System.out.println("API stand-in at " + AppDriver.server().url());
        AppDriver app = new AppDriver().launch().settle();
        print(app);
        String actions = System.getProperty("app.actions", "");
        for (String step : actions.isEmpty() ? new String[0] : actions.split(",")) {
            System.out.println("> " + step);
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("type:")) {
                app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("click:") && arg.contains("=")) {
                app.click(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("click:")) {
                app.click(arg);
            } else if (step.equals("back")) {
                app.back();
            } else {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            print(app);
        }
        if (screenshot && app.current() != null) {
            System.out.println("Screenshot: " + app.screenshot(new File("target/screenshots")));
        }
        AppDriver.server().stop();
    }

    private static String last;

    private static void print(AppDriver app) {
        String name = app.current() == null ? "(no screen)" : app.current().getClass().getSimpleName();
        String text = app.screenText();
        if ((name + text).equals(last)) return;
        last = name + text;
        System.out.println("=== screen of " + name + " ===");
        System.out.print(text);
    }
}
