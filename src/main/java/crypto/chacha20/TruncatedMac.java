package crypto.chacha20;

import com.google.errorprone.annotations.Immutable;

import app.resources.k_2;

import s8.m_2;

import crypto.transform.a_2;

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
public class TruncatedMac implements m_2 {

    public final a_2 mac;

    public final int tagSize;

    public TruncatedMac(
        final a_2 macIn, final int tagSizeIn)
        throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        this.mac = macIn;
        this.tagSize = tagSizeIn;
        // Tags shorter than 10 bytes are rejected, and 10 is accepted. The fields are already
        // assigned when this throws.
        if (tagSizeIn < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // Computing one tag here makes a MAC that cannot produce tagSize bytes fail in the
        // constructor rather than on first use.
        this.mac.a(new byte[0], this.tagSize); // test pass with an empty message
    }

    @Override
    public void a(final byte[] tag, final byte[] message)
        throws GeneralSecurityException {

        // The tag is recomputed over the message at tagSize. A mismatch throws instead of
        // returning a result.
        if (!k_2.i(
            this.mac.a(message, this.tagSize), tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    @Override
    public byte[] b(final byte[] message)
        throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        return this.mac.a(message, this.tagSize);
    }
}
