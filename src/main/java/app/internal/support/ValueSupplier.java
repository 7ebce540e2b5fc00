/*
 * Single-method source of a value of type V, read through getValue.
 */
package app.internal.support;

public interface ValueSupplier<V> {
    V getValue();
}
