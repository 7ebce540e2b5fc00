package json;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

/**
 * Represents a String or primitive value (<code>int, float, etc</code>) as an {@link Element}.
 */
@SuppressWarnings("WeakerAccess")
public final class PrimitiveValue extends JsonElement {

    /**
     * Runtime values are always boxed, so getClass() on them can only match the wrapper entries
     * here. Character is listed, but setValue converts characters to String first.
     */
    public static final Class<?>[] PRIMITIVE_CLASSES = {
            int.class, long.class, short.class, float.class, double.class,
            byte.class, boolean.class, char.class,
            Integer.class, Long.class, Short.class, Float.class, Double.class,
            Byte.class, Boolean.class, Character.class };
    /**
     * Public and writable directly, so it can be null even though setValue(null) throws at
     * value.getClass(). hashCode and equals handle null.
     */
    public Object value;


    /**
     * Creates a primitive value from the Boolean value specified.
     *
     */
    public PrimitiveValue(Boolean value) {
        setValue(value);
    }

    /**
     * Creates a primitive value from the {@link Number} value specified.
     *
     * @param number
     *          the number to use in creating this value.
     */
    public PrimitiveValue(Number number) {
        setValue(number);
    }

    /**
     * Creates a primitive value from the {@code String} value specified.
     *
     * @param string
     *          the string to use in creating this value.
     */
    public PrimitiveValue(String string) {
        setValue(string);
    }

    /**
     * Stores the Object value specified. Characters are stored as Strings.
     *
     * @param value
     *          the Object value (a Boolean, {@link Number}, String or primitive wrapper) for this element.
     */
    public void setValue(Object value) {
        // A character becomes a one-letter String, so 'a' and "a" end up equal under equals.
        if (value instanceof Character) {
            this.value = String.valueOf(((Character) value).charValue());
        } else {
            // Any Number subclass passes, including BigInteger, BigDecimal and LazyNumber.
            $Gson$Preconditions.checkArgument(value instanceof Number
                    || isPrimitiveOrPrimitiveWrapperOrString(value));
            this.value = value;
        }
    }

    /**
     * String is checked first. A null value throws NullPointerException at getClass().
     */
    private static boolean isPrimitiveOrPrimitiveWrapperOrString(Object value) {
        if (value instanceof String) {
            return true;
        }
        Class<?> valueClass = value.getClass();
        Class<?>[] classes = PRIMITIVE_CLASSES;
        for (Class<?> primitiveClass : classes) {
            if (primitiveClass.isAssignableFrom(valueClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for exact integer types. Float, Double, BigDecimal, LazyNumber and digit strings
     * such as "5" all return false.
     */
    public static boolean isIntegral(PrimitiveValue obj) {
        Object value = obj.value;
        if (value instanceof Number) {
            Number num = (Number) value;
            return num instanceof BigInteger || num instanceof Long || num instanceof Integer
                    || num instanceof Short || num instanceof Byte;
        }
        return false;
    }

    public boolean getAsBoolean() {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        } else {
            // Falls back to the string form, so "TRUE" gives true, but "1" and the number 1 give
            // false.
            return Boolean.parseBoolean(getAsString());
        }
    }

    /**
     * @return this element as a {@link Number}. If this element was created
     * from a {@link String}, a lazily parsed {@link Number} will be
     * constructed which has the ability to return a variety of number types.
     */
    public Number getAsNumber() {
        // A String value yields a new LazyNumber on every call. A Boolean value throws
        // ClassCastException.
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }
    /**
     * @return this element as a string value. Numbers and booleans are converted
     * to their string form; any other value is returned as a String.
     */
    public String getAsString() {
        if (value instanceof Number) {
            return getAsNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else {
            return (String) value;
        }
    }

    @Override
    public PrimitiveValue deepCopy() {
        return this;
    }

    /**
     * Integral values hash by their long value, so Integer 5 and Long 5 match. For example,
     * 4294967296 has high word 1 and low word 0, which gives hash 1.
     */
    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }

        if (isIntegral(this)) {
            long value = getAsNumber().longValue();
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            // Other numbers hash by their double bits.
            long value = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        } else { // hash code of the wrapped value
            return value.hashCode();
        }
    }

    /**
     * Integral pairs compare as longs. Mixed numbers compare as doubles, so Integer 1 equals
     * Double 1.0. Strings compare exactly, so "1" differs from Integer 1.
     */
    @Override
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PrimitiveValue other = (PrimitiveValue) obj;
        if (this.value == null) {
            return other.value == null;
        }

        if (isIntegral(this) && isIntegral(other)) {
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        if (value instanceof Number && other.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            // Two NaN values are treated as equal here.
            double b = other.getAsNumber().doubleValue();
            return (a == b) || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(other.value);
    }
}
