/*
 * Empty generic type with key and value parameters and no members.
 */
package app.internal.support;

public final class MapEntryLite<K, V> {
}
