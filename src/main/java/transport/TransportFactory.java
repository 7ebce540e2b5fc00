package transport;

import com.google.android.datatransport.Transformer;

/**
 * Each transport pairs an event type with a Transformer that turns its events into bytes, under
 * the given Encoding.
 */
public interface TransportFactory {

    /**
     * Creates a {@link Transport} that can send events of the specified type.
     *
     * @param transportName the name of this transport.
     * @param type the type of the event sent by the {@code Transport}.
     * @param transformer a {@link Transformer} to translate events to bytes.
     * @return a {@code Transport}
     */
    <T> Transport<T> getTransport(
            String transportName, Class<T> type, Encoding encoding, Transformer<T, byte[]> transformer);
}
