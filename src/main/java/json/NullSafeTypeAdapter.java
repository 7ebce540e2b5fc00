/*
 * Wraps another adapter so JSON null reads as Java null and a Java null writes as JSON null,
 * passing every other value to the delegate.
 */
package json;

import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate){
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {

        if (reader.peek() == JsonToken.NULL) {

            // The null token must be consumed, or the reader stays on it for the next read.
            reader.nextNull();

            return null;
        }
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        delegate.write(writer, value);
    }
}
