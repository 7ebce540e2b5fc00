/*
 * Abstract contract that implements Comparable<DurationField> without a compareTo, so each
 * concrete subclass must define the ordering; DateTime adds int amounts through c and long amounts
 * through d.
 */
package af;

import org.joda.time.DurationFieldType;

public abstract class DurationField implements Comparable<DurationField> {

    public abstract long c(long instant, int value);

    public abstract long d(long instant, long value);

    public abstract int g(long instant, long otherInstant);

    public abstract long h(long instant, long otherInstant);

    public abstract DurationFieldType k();

    public abstract long l();

    public abstract boolean n();

    public abstract boolean o();
}
