/*
 * A KeyedCipherFactory subclass whose engines are XChaCha20Cipher instances, each built from the
 * given key and starting block counter.
 */
package crypto.chacha20;

import java.security.InvalidKeyException;

/**
 * Implementation of KeyedCipherFactory for XChaCha20.
 */
public final class XChaCha20Factory extends KeyedCipherFactory {

    public XChaCha20Factory(final byte[] k)
        throws InvalidKeyException {
        super(k);
    }

    @Override
    public ChaCha20Engine createEngine(
        final byte[] k, final int counter)
        throws InvalidKeyException {

        return new XChaCha20Cipher(k, counter);
    }
}
