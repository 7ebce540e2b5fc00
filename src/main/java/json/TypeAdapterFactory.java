package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Null from create means unsupported, so callers must null-check the adapter.
 */
public interface TypeAdapterFactory {

    /**
     * Returns a type adapter for {@code type}, or null if this factory doesn't
     * support {@code type}.
     */
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
