/*
 * Adapts a Tink Prf into a Mac whose tags are always tagSize bytes long. The constructor rejects
 * sizes below 10. It also computes one tag over an empty message, so a Prf that cannot produce
 * tagSize bytes fails at construction instead of at first use. computeMac asks the Prf for exactly
 * tagSize bytes of output. verifyMac recomputes that tag and compares it with the given one.
 */
package crypto.chacha20;

import com.google.errorprone.annotations.Immutable;

import com.google.crypto.tink.subtle.Bytes;

import com.google.crypto.tink.Mac;

import com.google.crypto.tink.prf.Prf;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Adapts a MAC function to produce and verify tags of tagSize bytes.
 */
@Immutable
public class TruncatedMac implements Mac {

    public final Prf mac;

    public final int tagSize;

    public TruncatedMac(
        final Prf macIn, final int tagSizeIn)
        throws GeneralSecurityException {

        this.mac = macIn;
        this.tagSize = tagSizeIn;
        if (tagSizeIn < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // Any GeneralSecurityException thrown by the Prf here propagates out of the constructor.
        this.mac.compute(new byte[0], this.tagSize); // test pass with an empty message
    }

    @Override
    public void verifyMac(final byte[] tag, final byte[] message)
        throws GeneralSecurityException {

        // A tag of any other length, or with any differing byte, fails the comparison and raises
        // "invalid MAC".
        if (!Bytes.equal(
            this.mac.compute(message, this.tagSize), tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    @Override
    public byte[] computeMac(final byte[] message)
        throws GeneralSecurityException {

        return this.mac.compute(message, this.tagSize);
    }
}
