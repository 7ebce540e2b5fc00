package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

/**
 * Interface for a custom {@link Element} serializer.
 *
 * @param <T> The specific type of the object that this serializer can serialize.
 */
public interface ValueSerializer<T> {
    /**
     * Serializes an object of the specified type into an {@link Element}.
     *
     * @param src the object that needs to be converted to Json.
     * @param typeOfSrc the actual type (fully genericized version) of the source object.
     * @param context The context for serialization, including an custom logic to perform recursive
     *     serialization.
     * @return a Json representation of the specified object.
     */
    JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
