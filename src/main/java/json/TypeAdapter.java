package json;

import com.google.gson.stream.JsonWriter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public abstract class TypeAdapter<T> {

    /**
     * Writes {@code value} as JSON to {@code out}.
     */
    public abstract void write(JsonWriter out, T value) throws IOException;

    /**
     * Reads one value of T from reader. This is the inverse of write.
     */
    public abstract T read(JsonReader reader) throws IOException;
}
