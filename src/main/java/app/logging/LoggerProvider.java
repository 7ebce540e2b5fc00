/*
 * Shared instance whose factory is a new LoggerRepository, alongside a fixed version string and
 * that repository's class name.
 */
package app.logging;

public class LoggerProvider {

    public static final LoggerProvider instance = new LoggerProvider();

    public final qf.a_2 factory;

    public LoggerProvider() {
        factory = new LoggerRepository();
    }

    public static String apiVersion = "1.6";

    public static final String adapterClassName = LoggerRepository.class.getName();

}
