/*
 * Holds one instant, the inherited long e, together with an inherited Chronology f, and shifts
 * that instant by whole amounts. Every shift asks f for a DurationField, adds or subtracts through
 * that field's c method, and passes the sum to withMillis, which builds a new DateTime with the
 * same f. No method here writes to e. A zero amount or an unchanged instant gives back this object
 * itself.
 */
package af;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTimeZone;

public final class DateTime extends bf.c_2 {
    public DateTime() {
        super(System.currentTimeMillis(), cf.o_2.R());
        AtomicReference<Map<String, DateTimeZone>> zones = ZoneRegistry.zones;
    }

    public DateTime withMillis(long newMillis) {
        return newMillis == e ? this : new DateTime(newMillis, f);
    }

    public Property r() {
        return new Property(this, f.e());
    }

    /**
     * Subtracts using the same field f.h() that u adds with, so t(n) and u(-n) agree for any n
     * except Integer.MIN_VALUE.
     */
    public DateTime t(int amount) {
        if (amount == 0) {
            return this;
        }
        DurationField durationField = f.h();
        long millis = this.e;
        long result;
        // Negating Integer.MIN_VALUE overflows, so that value goes through the long form
        if (amount == Integer.MIN_VALUE) {
            long value = amount;
            if (value == Long.MIN_VALUE) {
                throw new ArithmeticException("Long.MIN_VALUE cannot be negated");
            }
            // For amount -2147483648, -value is 2147483648 as a long, whereas the int -amount
            // would stay -2147483648 and move the other way.
            result = durationField.d(millis, -value);
        } else {
            result = durationField.c(millis, -amount);
        }
        return withMillis(result);
    }

    public DateTime u(int amount) {
        if (amount == 0) {
            return this;
        }
        return withMillis(f.h().c(e, amount));
    }

    /**
     * v, w, x, y and z all repeat u's steps, v with f.s() and the others with f.y(), f.A(), f.D()
     * and f.P().
     */
    public DateTime v(int amount) {
        if (amount == 0) {
            return this;
        }
        return withMillis(f.s().c(e, amount));
    }

    public DateTime w(int amount) {
        if (amount == 0) {
            return this;
        }
        return withMillis(f.y().c(e, amount));
    }

    public DateTime x(int amount) {
        if (amount == 0) {
            return this;
        }
        return withMillis(f.A().c(e, amount));
    }

    public DateTime y(int amount) {
        if (amount == 0) {
            return this;
        }
        return withMillis(f.D().c(e, amount));
    }

    public DateTime z(int amount) {
        if (amount == 0) {
            return this;
        }
        return withMillis(f.P().c(e, amount));
    }

    public DateTime(long instant, DateTimeZone zone) {
        super(instant, cf.o_2.S(zone));
    }

    /**
     * Seconds and millis are fixed at 0, and the chronology comes from cf.o_2.R() as in the
     * no-argument constructor.
     */
    public DateTime(int year, int month, int day, int hour, int minute) {
        super(year, month, day, hour, minute, 0, 0, cf.o_2.R());
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second, DateTimeZone zone) {
        super(year, month, day, hour, minute, second, 0, cf.o_2.S(zone));
    }

    public DateTime(long instant, Chronology chronology) {
        super(instant, chronology);
    }

    public DateTime(Object instant) {
        super(instant, null);
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second, int millis,
            Chronology chronology) {
        super(year, month, day, hour, minute, second, millis, chronology);
    }

    @Override
    public DateTime d() {
        return this;
    }

    /**
     * Pairs one DateTime with one field; d, e and h read the chronology, field and instant
     * straight from that DateTime.
     */
    public static final class Property extends ef.a_2 {
        public DateTime dateTime;
        public DateTimeField field;

        public Property(DateTime dateTime, DateTimeField field) {
            this.dateTime = dateTime;
            this.field = field;
        }

        @Override
        public Chronology d() {
            return dateTime.f;
        }

        @Override
        public DateTimeField e() {
            return field;
        }

        @Override
        public long h() {
            return dateTime.e;
        }
    }
}
