/*
 * Immutable value naming an encoding; two instances are equal exactly when their non-null names
 * are equal.
 */
package transport;

import java.util.Objects;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        // Null names fail fast with a NullPointerException.
        this.name = Objects.requireNonNull(name, "name is null");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }

        Encoding that = (Encoding) obj;
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Depends only on name, matching equals: 1000003 XOR the name's hash.
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Encoding{" + "name=\"" + name + "\"" + "}";
    }
}
