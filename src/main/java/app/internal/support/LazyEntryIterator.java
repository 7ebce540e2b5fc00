/*
 * Walks a SortedEntryMap's entries, first entryList by index and then overflowEntries through an
 * iterator created on first use. index holds the position of the last entry returned, starting at
 * -1, and remove deletes from whichever part that entry came from.
 */
package app.internal.support;

import java.util.Iterator;
import java.util.Map;

public final class LazyEntryIterator implements Iterator {
    public Iterator entryIterator;
    public final SortedEntryMap map;
    public boolean nextCalled;
    public int index;

    public LazyEntryIterator(SortedEntryMap map, SortedEntryMapToken token) {
        this.map = map;
        this.index = -1;
    }

    public final Iterator entrySetIterator() {
        if (this.entryIterator == null) this.entryIterator = this.map.overflowEntries.entrySet().iterator();
        return this.entryIterator;
    }

    @Override
    public final boolean hasNext() {
        // The emptiness check comes first so that no overflow iterator is created when there is
        // nothing in overflow.
        return this.index + 1 < this.map.entryList.size() || !this.map.overflowEntries.isEmpty() && this.entrySetIterator().hasNext();
    }

    @Override
    public final Object next() {
        this.nextCalled = true;
        return ++this.index < this.map.entryList.size() ? (Map.Entry) this.map.entryList.get(this.index) : (Map.Entry) this.entrySetIterator().next();
    }

    @Override
    public final void remove() {
        // nextCalled is cleared below, so a second remove without a call to next in between throws
        // here.
        if (!this.nextCalled) throw new IllegalStateException("remove() was called before next()");
        this.nextCalled = false;
        this.map.checkMutable();
        if (this.index < this.map.entryList.size()) {
            // The post-decrement removes at the current slot and then steps index back, e.g. after
            // removing at 2 index is 1, so the next call reads slot 2 again.
            this.map.removeEntryAt(this.index--);
            return;
        }
        this.entrySetIterator().remove();
    }
}
