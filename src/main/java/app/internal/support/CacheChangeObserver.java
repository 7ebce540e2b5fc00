/*
 * Invalidates the owner's cache when content changes. Under cacheLock it nulls the cached values
 * and increments the global flag version. Then, holding the owner's monitor, it notifies every
 * registered listener.
 */
package app.internal.support;

import android.database.ContentObserver;

/**
 * Clears the owner's cached values and notifies its listeners when the observed content changes.
 */
public final class CacheChangeObserver extends ContentObserver {
    public final ContentConfigCache owner;

    public CacheChangeObserver(ContentConfigCache owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        ContentConfigCache owner = this.owner;
        synchronized (owner.cacheLock) {
            owner.cachedValues = null;
            ConfigFlag.globalVersion.incrementAndGet();
        }
        synchronized (owner) {
            for (ConfigChangeListener listener : owner.listeners) {
                // Listeners run after cacheLock is released, while the owner's monitor is still
                // held.
                listener.onConfigChanged();
            }
        }
    }
}
