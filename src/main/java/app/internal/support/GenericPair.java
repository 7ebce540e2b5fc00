/*
 * Empty generic class with key and value type parameters and no members.
 */
package app.internal.support;

public final class GenericPair<K, V> {}
