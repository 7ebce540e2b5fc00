/*
 * Abstract contract with no fields and no method bodies, so a concrete subclass must supply every
 * accessor, the int-taking methods l and m, E, k, n and toString. Each accessor returns a
 * DurationField, a DateTimeField or, for K and L, another Chronology. DateTime keeps one
 * Chronology and reaches all of its arithmetic through it.
 */
package af;

import org.joda.time.DateTimeZone;
import org.joda.time.ReadablePartial;
import org.joda.time.ReadablePeriod;

public abstract class Chronology {

    /**
     * DateTime calls h, s, y, A, D and P here to get the DurationField whose c it applies to its
     * instant, and calls e to get the field for a Property.
     */
    public abstract DurationField A();

    public abstract DateTimeField B();

    public abstract DateTimeField C();

    public abstract DurationField D();

    public abstract long E(ReadablePartial values, long instant);

    public abstract DateTimeField F();

    public abstract DurationField G();

    public abstract DateTimeField H();

    public abstract DateTimeField I();

    public abstract DurationField J();

    public abstract Chronology K();

    public abstract Chronology L(DateTimeZone zone);

    public abstract DateTimeField M();

    public abstract DateTimeField N();

    public abstract DateTimeField O();

    public abstract DurationField P();

    public abstract DurationField a();

    public abstract DateTimeField b();

    public abstract DateTimeField c();

    public abstract DateTimeField d();

    public abstract DateTimeField e();

    public abstract DateTimeField f();

    public abstract DateTimeField g();

    public abstract DurationField h();

    public abstract DateTimeField i();

    public abstract DurationField j();

    public abstract int[] k(ReadablePeriod period, long startInstant, long endInstant);

    public abstract long l(int year, int month, int day, int millisOfDay);

    public abstract long m(int year, int month, int day, int hour, int minute, int second, int millis);

    public abstract DateTimeZone n();

    public abstract DateTimeField o();

    public abstract DurationField p();

    public abstract DateTimeField q();

    public abstract DateTimeField r();

    public abstract DurationField s();

    public abstract DurationField t();

    /**
     * Redeclared abstract so that a subclass cannot fall back on Object's toString.
     */
    @Override
    public abstract String toString();

    public abstract DateTimeField u();

    public abstract DateTimeField v();

    public abstract DateTimeField w();

    public abstract DateTimeField x();

    public abstract DurationField y();

    public abstract DateTimeField z();
}
