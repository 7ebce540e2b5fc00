/*
 * Static helpers for zone and locale data. Null chronologies and zones are replaced by ISO and the
 * default zone, date symbols are looked up by reflection with a constructor fallback, and putZone
 * fills a map that the caller owns. Chronology here is Joda's, through the import, not
 * af.Chronology from this package.
 */
package af;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.ISOChronology;

public class ZoneRegistry {

    /**
     * Holds null until some other code stores a map; this class never sets it.
     */
    public static final AtomicReference<Map<String, DateTimeZone>> zones = new AtomicReference<>();

    public static final Chronology checkChronology(Chronology chronology) {
        // A null chronology falls back to ISOChronology.getInstance() (cf.o_2.R()).
        return chronology == null ? ISOChronology.getInstance() : chronology;
    }

    public static final DateFormatSymbols getDateFormatSymbols(Locale locale) {
        try {
            return (DateFormatSymbols) DateFormatSymbols.class.getMethod("getInstance", Locale.class)
                    .invoke(null, locale);
        } catch (Exception e) {
            // Falls back to the constructor when the lookup fails
            return new DateFormatSymbols(locale);
        }
    }

    public static final DateTimeZone checkZone(DateTimeZone zone) {
        return zone == null ? DateTimeZone.getDefault() : zone;
    }

    /**
     * A repeated name replaces the earlier zone, while an id that fails to resolve leaves the map
     * unchanged.
     */
    public static void putZone(Map<String, DateTimeZone> map, String name, String id) {
        try {
            map.put(name, DateTimeZone.forID(id));
        } catch (RuntimeException e) {
            // ids that cannot be resolved are skipped
        }
    }
}
