package app.internal.support;

import java.util.Iterator;

/**
 * An {@link Iterable iterable} without elements.
 */
public final class EmptyIterable implements Iterable<Object> {

  @Override
  public final Iterator<Object> iterator() {
    // Every call returns the same shared iterator instance, not a new one.
    return java.util.Collections.emptyIterator();
  }
}
