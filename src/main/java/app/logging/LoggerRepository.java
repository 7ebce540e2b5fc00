/*
 * Caches one JdkLoggerAdapter per name, built from Logger.getLogger on first request; the lock
 * keeps concurrent callers from creating two for one name.
 */
package app.logging;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class LoggerRepository implements qf.a_2 {

    public Map loggers = new HashMap();

    @Override
    public qf.b_2 b(String name) {
        synchronized (this) {
            qf.b_2 slogger;
            // "ROOT" in any case maps to "", the JDK root logger's name.
            if (name.equalsIgnoreCase("ROOT"))
                name = "";
            slogger = (qf.b_2) this.loggers.get(name);
            if (slogger == null) {
                Logger javaLogger = Logger.getLogger(name);
                slogger = new JdkLoggerAdapter(javaLogger);
                this.loggers.put(name, slogger);
            }
            return slogger;
        }
    }

}
