/*
 * Abstract contract with no state and no bodies, so each subclass supplies every method. The
 * methods take a long instant, an int or long value, a ReadablePartial or a Locale; l, m and s
 * return DurationField, and t returns Joda's DateTimeFieldType. DateTime.Property holds one
 * instance, obtained from a Chronology accessor, beside the instant it is read against.
 */
package af;

import java.util.Locale;
import org.joda.time.DateTimeFieldType;
import org.joda.time.ReadablePartial;

public abstract class DateTimeField {

    public abstract long A(long instant, String text, Locale locale);

    public abstract long a(long instant, int value);

    public abstract long b(long instant, long value);

    public abstract int c(long instant);

    public abstract String d(int value, Locale locale);

    public abstract String e(long instant, Locale locale);

    public abstract String f(ReadablePartial values, Locale locale);

    public abstract String g(int value, Locale locale);

    public abstract String h(long instant, Locale locale);

    public abstract String i(ReadablePartial values, Locale locale);

    public abstract int j(long instant, long otherInstant);

    public abstract long k(long instant, long otherInstant);

    public abstract DurationField l();

    public abstract DurationField m();

    public abstract int n(Locale locale);

    public abstract int o();

    public abstract int p(long instant);

    public abstract int q();

    public abstract String r();

    public abstract DurationField s();

    public abstract DateTimeFieldType t();

    public abstract boolean u(long instant);

    public abstract boolean v();

    public abstract long w(long instant);

    public abstract long x(long instant);

    public abstract long y(long instant);

    public abstract long z(long instant, int value);
}
