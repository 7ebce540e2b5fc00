package crypto.chacha20;

import java.security.InvalidKeyException;
import java.util.Arrays;

/**
 * Implementation of the XChaCha20 stream cipher.
 */
public class XChaCha20Cipher extends ChaCha20Engine {

    public XChaCha20Cipher(final byte[] K, final int counter)
        throws InvalidKeyException {
        super(K, counter);
    }

    /**
     * Creates a specific XChaCha20 state.
     *
     * @param nonce
     *     192-bit nonce; the first 128 bits derive the subkey, the rest fill
     *     the 14th and 15th state components
     *   @param counter
     *     block starting counter to set the 12th component to
     *
     * @return XChaCha20 state
     */
    @Override
    public int[] setupState(final int[] nonce, final int counter) {

        // Six 32-bit words make 192 bits. For example, a 3-word nonce is reported as a 96-bit
        // nonce.
        if (nonce.length != 6) {
            throw new IllegalArgumentException(
                  String.format(
                      "XChaCha20 uses 192-bit nonces, but got a %d-bit nonce",
                      32 * nonce.length));
        }
        final int[] x = new int[16];
        final int[] state1 = new int[16];
        ChaCha20Engine.copyKeyIntoState(state1, this.state);
        /* run HChaCha20 operation with key */
        state1[12] = nonce[0];
        state1[13] = nonce[1];
        state1[14] = nonce[2];
        state1[15] = nonce[3];
        ChaCha20Engine.permute(state1);
        // After the permutation, words 0-3 and 12-15 form the subkey. Moving 12-15 into 4-7 makes
        // the first 8 words the 256-bit subkey that is copied below.
        state1[4] = state1[12];
        state1[5] = state1[13];
        state1[6] = state1[14];
        state1[7] = state1[15];
        /* build the ChaCha20 state from the derived subkey */
        ChaCha20Engine.copyKeyIntoState(x, Arrays.copyOf(state1, 8));
        x[12] = counter; // 12th special purpose register is for block counter
        // Word 13 stays zero, so the counter uses only word 12 and the last 64 nonce bits sit in
        // words 14-15.
        x[13] = 0;
        x[14] = nonce[4]; // remaining 64 bits of the nonce
        x[15] = nonce[5];
        return x;
    }

    @Override
    public int getNonceSize() {

        // 24 bytes is 192 bits, matching the six-word check in setupState.
        return 24;
    }
}
