/*
 * Weak reference to a Throwable with identity-based equality. The hash is the referent's identity
 * hash, captured at construction, so it stays the same after the referent is cleared.
 */
package app.internal.support;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class ThrowableWeakReference extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableWeakReference(Throwable th, ReferenceQueue<Throwable> referenceQueue) {
        super(th, referenceQueue);
        Objects.requireNonNull(th, "The referent cannot be null");
        this.identityHash = System.identityHashCode(th);
    }

    @Override
    public final boolean equals(Object obj) {
        // The exact class check means a subclass instance never compares equal. Two references
        // also match when their stored hashes agree and both get() calls return the same object,
        // which includes both being cleared.
        if (obj != null && obj.getClass() == ThrowableWeakReference.class) {
            if (this == obj) {
                return true;
            }
            ThrowableWeakReference throwableWeakReference = (ThrowableWeakReference) obj;
            if (this.identityHash == throwableWeakReference.identityHash && get() == throwableWeakReference.get()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
