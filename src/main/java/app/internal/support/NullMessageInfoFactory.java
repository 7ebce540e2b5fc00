/*
 * Provider that reports every message type as unsupported, so messageInfoFor should not be
 * reached.
 */
package app.internal.support;

/** Factory that supports no message types. */
public final class NullMessageInfoFactory implements MessageInfoProvider {

    @Override
    public final boolean isSupported(Class<?> messageType) {
        return false;
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class<?> messageType) {
        // Callers must check isSupported before calling this.
        throw new IllegalStateException("This should never be called.");
    }
}
