/*
 * Collects independent static helpers. These cover okio sinks and sources over sockets, files and
 * streams; bounded parsing of numeric system properties; overflow-checked integer arithmetic,
 * floor division and comparisons; small Kotlin range and Result utilities; and decoding of
 * Retrofit error bodies. The only chains between them are getSystemProperty feeding
 * getLongProperty, which both mask-taking overloads call, and throwOnFailure rethrowing what
 * createFailure wrapped. The three error parsers each report the error body to Crashlytics when
 * one is present, then decode it with a converter from ApiClientFactory.createRetrofit.
 */
package app.network;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import concat.IntConcat;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.error.APIPhoneError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.net.Socket;
import java.util.Collections;
import java.util.Set;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;
import okio.Okio;
import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.Sink;
import okio.Source;

import app.resources.TextFormatter;

import retrofit2.Converter;
import retrofit2.Response;

public class NetUtilsKt {

    /**
     * The same socket-bound timeout drives the writer and also wraps the returned
     * sink.
     */
    public static final Sink socketSink(Socket socket) throws IOException {
        Logger logger = Logger.getLogger("okio.Okio");
        ApiEnvironment.checkParameterNotNull(socket, "$this$sink");
        OutputStream output = socket.getOutputStream();
        ApiEnvironment.checkNotNullMessage(output, "getOutputStream()");
        // The output stream is fetched only so its non-null check can run; Okio.sink receives the
        // socket itself.
        return Okio.sink(socket);
    }

    public static Sink fileSink(File file, boolean append, int defaultsMask, Object marker) throws FileNotFoundException {
        Logger logger = Logger.getLogger("okio.Okio");
        // Bit 1 of defaultsMask marks append as defaulted and forces it to false. For example,
        // mask 1 with append true still truncates the file.
        if ((defaultsMask & 1) != 0) {
            append = false;
        }
        // Throws FileNotFoundException when the file cannot be opened; with append false, existing
        // content is truncated.
        FileOutputStream output = new FileOutputStream(file, append);
        return Okio.sink(output);
    }

    /**
     * A plain stream gets its own plain Timeout rather than one tied to a socket.
     */
    public static final Source streamSource(InputStream inputStream) {
        Logger logger = Logger.getLogger("okio.Okio");
        ApiEnvironment.checkParameterNotNull(inputStream, "$this$source");
        return Okio.source(inputStream);
    }

    /**
     * Mirrors socketSink: the socket-bound timeout drives the reader and wraps the returned
     * source.
     */
    public static final Source socketSource(Socket socket) throws IOException {
        Logger logger = Logger.getLogger("okio.Okio");
        ApiEnvironment.checkParameterNotNull(socket, "$this$source");
        InputStream inputStream = socket.getInputStream();
        ApiEnvironment.checkNotNullMessage(inputStream, "getInputStream()");
        // As in socketSink, the stream is read only for the check, and the socket itself is
        // wrapped.
        return Okio.source(socket);
    }

    /**
     * Keeps first and last and gives the new step the sign of the original direction. For example,
     * a progression from 10 to 1 with step -1, given step 3, yields step -3. A step of 0 or less
     * throws "Step must be positive, was: 0." or similar.
     */
    public static final IntProgression stepBy(IntProgression progression, int step) {
        ApiEnvironment.checkParameterNotNull(progression, "$this$step");
        boolean positive = step > 0;
        Integer valueOf = Integer.valueOf(step);
        ApiEnvironment.checkParameterNotNull(valueOf, "step");
        if (positive) {
            int first = progression.getFirst();
            int last = progression.getLast();
            if (progression.getStep() <= 0) {
                step = -step;
            }
            return new IntProgression(first, last, step);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + valueOf + '.');
    }

    /**
     * Returns defaultValue unchecked when the property is absent or unreadable. Otherwise it
     * parses the property as a base-10 long and throws IllegalStateException if parsing fails or
     * the value lies outside minValue..maxValue inclusive.
     */
    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        String systemProperty = getSystemProperty(name);
        if (systemProperty != null) {
            ApiEnvironment.checkParameterNotNull(systemProperty, "$this$toLongOrNull");
            String str = systemProperty;
            ApiEnvironment.checkParameterNotNull(str, "$this$toLongOrNull");
            CharsKt.checkRadix(10);
            int length = str.length();
            Long parsed = null;
            // Every break out of this block leaves parsed null, which the check below turns into
            // the "unrecognized value" exception; an empty string never enters the block and fails
            // the same way.
            parse:
            if (length != 0) {
                char first = str.charAt(0);
                boolean negative = false;
                int index = 0;
                // limit is the lowest accumulated value allowed: -Long.MAX_VALUE for unsigned or
                // '+' input, and Long.MIN_VALUE after a '-'.
                long limit = -9223372036854775807L;
                // A first character that ApiEnvironment.compare ranks below 48 ('0') must be '+'
                // or '-' followed by more characters. A lone sign or any other such character is
                // rejected, and parsing then starts at index 1.
                if (ApiEnvironment.compare(first, 48) < 0) {
                    if (length == 1) {
                        break parse;
                    }
                    if (first == '-') {
                        limit = Long.MIN_VALUE;
                        negative = true;
                    } else if (first != '+') {
                        break parse;
                    }
                    index = 1;
                }
                // Digits are accumulated as a negative number so that Long.MIN_VALUE fits.
                long limitBeforeMultiply = -256204778801521550L;
                long accumulated = 0;
                while (index < length) {
                    int digit = Character.digit((int) str.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    // The first time accumulated falls below the initial threshold, that threshold
                    // is replaced once by limit / 10. Falling below limit / 10 means another
                    // multiply by 10 would pass limit.
                    if (accumulated < limitBeforeMultiply) {
                        if (limitBeforeMultiply != -256204778801521550L) {
                            break parse;
                        }
                        limitBeforeMultiply = limit / 10;
                        if (accumulated < limitBeforeMultiply) {
                            break parse;
                        }
                    }
                    // multiplied < limit + digit means subtracting the digit would go below limit.
                    // For "9223372036854775808", multiplied is -9223372036854775800, which is
                    // below -9223372036854775799 and is rejected. With a '-' sign, limit + 8
                    // equals multiplied, so the input parses to Long.MIN_VALUE.
                    long multiplied = accumulated * 10;
                    if (multiplied < limit + digit) {
                        break parse;
                    }
                    accumulated = multiplied - digit;
                    index++;
                }
                // Negative input keeps the accumulated value. Positive input is negated, which
                // cannot overflow because its limit is -Long.MAX_VALUE; for example, "+42"
                // accumulates -42 and returns 42.
                parsed = negative ? Long.valueOf(accumulated) : Long.valueOf(-accumulated);
            }

            if (parsed == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("System property '");
                sb.append(name);
                sb.append("' has unrecognized value '");
                sb.append(systemProperty);
                sb.append('\'');
                throw new IllegalStateException(sb.toString().toString());
            }
            // The parsed value replaces the default and must satisfy the inclusive range; for
            // example, "0" with minValue 1 throws.
            defaultValue = parsed.longValue();
            if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("System property '");
                sb2.append(name);
                sb2.append("' should be in range ");
                sb2.append(minValue);
                sb2.append("..");
                sb2.append(maxValue);
                sb2.append(", but is '");
                sb2.append(defaultValue);
                sb2.append('\'');
                throw new IllegalStateException(sb2.toString().toString());
            }
        }
        return defaultValue;
    }

    public static final String getSystemProperty(String key) {
        try {
            // System.getProperty can throw SecurityException when access is denied; that case
            // returns null, so getLongProperty falls back to its default.
            int value = Runtime.getRuntime().availableProcessors();
            return System.getProperty(key);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Bit 4 resets minValue to 1, and bit 8 resets maxValue to Integer.MAX_VALUE. Because both
     * bounds are ints, a value that passes the range check always fits, and the cast back to int
     * cannot truncate.
     */
    public static int getIntProperty(String name, int defaultValue, int minValue, int maxValue, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) {
            minValue = 1;
        }
        if ((defaultsMask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        return (int) getLongProperty(name, (long) defaultValue, (long) minValue, (long) maxValue);
    }
    /**
     * Same mask handling as getIntProperty, except that bit 8 widens maxValue to Long.MAX_VALUE.
     */
    public static long getLongProperty(String name, long defaultValue, long minValue, long maxValue, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) {
            minValue = 1;
        }
        if ((defaultsMask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }
        return getLongProperty(name, defaultValue, minValue, maxValue);
    }
    public static final void throwOnFailure(Object result) {
        // A Result.Failure's stored exception is rethrown as is through rethrow, even when it is
        // checked; any other value returns normally.
        if (result instanceof Result.Failure) {
            throw rethrow(((Result.Failure) result).exception);
        }
    }
    /**
     * Builds the inclusive range start..endExclusive-1; for example, (0, 5) gives 0..4. At
     * Integer.MIN_VALUE, subtracting 1 would wrap to Integer.MAX_VALUE, so the empty range is
     * returned instead.
     */
    public static final IntRange downTo(int start, int endExclusive) {
        if (endExclusive <= Integer.MIN_VALUE) {
            IntRange.Companion companion = IntRange.Companion;
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(start, endExclusive - 1);
    }
    public static final Sink appendFileSink(File file) throws FileNotFoundException {
        Logger logger = Logger.getLogger("okio.Okio");
        // The stream is always opened in append mode, so existing content is kept.
        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
        return Okio.sink(fileOutputStream);
    }
    public static final okio.BufferedSink bufferedSink(Sink sink) {
        ApiEnvironment.checkParameterNotNull(sink, "$this$buffer");
        return new RealBufferedSink(sink);
    }
    public static final okio.BufferedSource bufferedSource(Source source) {
        ApiEnvironment.checkParameterNotNull(source, "$this$buffer");
        return new RealBufferedSource(source);
    }
    public static final int coerceIn(int value, int minimum, int maximum) {
        // An empty range throws even when value lies outside it. Otherwise the value is clamped,
        // so (15, 0, 10) returns 10 and (-3, 0, 10) returns 0.
        if (minimum > maximum) {
            StringBuilder sb = new StringBuilder();
            sb.append("Cannot coerce value to an empty range: maximum ");
            sb.append(maximum);
            sb.append(" is less than minimum ");
            sb.append(minimum);
            sb.append('.');
            throw new IllegalArgumentException(sb.toString());
        } else if (value < minimum) {
            return minimum;
        } else {
            if (value > maximum) {
                return maximum;
            }
            return value;
        }
    }
    public static final Object createFailure(Throwable exception) {
        ApiEnvironment.checkParameterNotNull(exception, "exception");
        // Wraps the exception in Result.Failure so that throwOnFailure can later rethrow it.
        return new Result.Failure(exception);
    }
    public static final IntProgression reversedProgression(int start, int end) {
        // Step -1 makes iteration count down from start to end.
        return new IntProgression(start, end, -1);
    }
    // Rethrows any throwable without wrapping it, bypassing checked-exception declarations.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    public static final boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
    public static final long floorDiv(long dividend, long divisor) {
        // With a positive divisor and a negative dividend, (dividend + 1) / divisor - 1 rounds
        // toward negative infinity. For example, -7 and 2 give -6 / 2 - 1 = -4.
        return dividend >= 0 ? dividend / divisor : ((dividend + 1) / divisor) - 1;
    }
    public static final int floorMod(int dividend, int divisor) {
        // Adding the divisor and taking % again moves a negative remainder into 0..divisor-1 for a
        // positive divisor. For example, -7 and 3 give -1 + 3 = 4, then 4 % 3 = 1.
        return ((dividend % divisor) + divisor) % divisor;
    }
    public static final int floorMod(long dividend, int divisor) {
        // The divisor is widened first so the arithmetic runs in long. The result is smaller than
        // the divisor in magnitude, so it fits the int cast.
        long longDivisor = divisor;
        return (int) (((dividend % longDivisor) + longDivisor) % longDivisor);
    }
    public static final long floorMod(long dividend, long divisor) {
        return ((dividend % divisor) + divisor) % divisor;
    }
    public static final boolean isGetsocknameFailure(AssertionError assertionError) {
        Logger logger = Logger.getLogger("okio.Okio");
        // Matches only when a cause is present and the message contains the exact text
        // case-sensitively, since ignoreCase is false.
        if (assertionError.getCause() != null) {
            String message = assertionError.getMessage();
            return message != null ? StringsKt.contains(message, "getsockname failed", false) : false;
        }
        return false;
    }
    public static APIError parseApiError(Response<?> response) {
        // Each call builds a Retrofit instance through createRetrofit to obtain the APIError
        // converter.
        Converter<ResponseBody, ?> converter =
                ApiClientFactory.createRetrofit().responseBodyConverter(APIError.class, new Annotation[0]);
        if (response.errorBody() != null)
            FirebaseCrashlytics.getInstance().recordException(new Throwable(response.errorBody().toString()));
        APIError error;
        try {
            error = (APIError) converter.convert(response.errorBody());
        }catch (IOException e) {
            // An IOException during conversion yields an empty APIError rather than propagating.
            return new APIError();
        }
        return error;
    }

    public static String parseBaseError(Response<?> response) {
        String errorString = null;
        JSONObject errorsObject = null;
        try {
            if (response.errorBody() != null)
                FirebaseCrashlytics.getInstance().recordException(new Throwable(response.errorBody().toString()));
            // string() consumes the body, so it cannot be read again afterwards. For
            // {"errors":{"base":["Invalid code"]}} this returns "Invalid code", and a missing
            // errors, base or element 0 raises JSONException, which returns null.
            errorsObject = new JSONObject(response.errorBody().string()).getJSONObject("errors");
            JSONArray baseErrorArr = errorsObject.getJSONArray("base");
            errorString = baseErrorArr.getString(0);
        } catch (IOException e) {
            return null;
        } catch (JSONException e) {
            return null;
        }

        return errorString;
    }

    public static APIPhoneError parsePhoneError(Response<?> response) {
        APIPhoneError error;
        // Same flow as parseApiError, but decoding into APIPhoneError, with an empty APIPhoneError
        // on IOException.
        Converter<ResponseBody, ?> converter =
                ApiClientFactory.createRetrofit()
                        .responseBodyConverter(APIPhoneError.class, new Annotation[0]);
        if (response.errorBody() != null)
            FirebaseCrashlytics.getInstance().recordException(new Throwable(response.errorBody().toString()));
        try {
            error = (APIPhoneError) converter.convert(response.errorBody());
        } catch (IOException e) {
            return new APIPhoneError();
        }

        return error;
    }
    public static final <T> T requireNotNull(T value, String name) {
        if (null == value) {
            // The message is name followed by " must not be null" as joined by
            // TextFormatter.format.
            throw new NullPointerException(TextFormatter.format(name, " must not be null") );
        }
        return value;
    }
    public static final int addExact(int left, int right) {
        int sum = left + right;
        // Overflow is possible only when both operands share a sign and the sum's sign differs
        // from it. For example, Integer.MAX_VALUE + 1 wraps negative: left ^ sum is negative and
        // left ^ right is not, so it throws.
        if (((left ^ sum) < 0) && ((left ^ right) >= 0)) {
            throw new ArithmeticException(IntConcat.join("Addition overflows an int: ", left, " + ", right));
        }
        return sum;
    }
    public static final long addExact(long left, long right) {
        long sum = left + right;
        if (((left ^ sum) < 0) && ((left ^ right) >= 0)) {
            throw new ArithmeticException("Addition overflows a long: " + left + " + " + right);
        }
        return sum;
    }
    public static final long multiplyExact(long value, int factor) {
        // -1 is handled apart because Long.MIN_VALUE * -1 wraps to Long.MIN_VALUE, and dividing
        // that by -1 gives Long.MIN_VALUE again, so the division check below would pass it.
        if (factor != -1) {
            if (factor == 0) {
                return 0;
            }
            if (factor == 1) {
                return value;
            }
            long longFactor = factor;
            long product = value * longFactor;
            // Dividing the product back by the factor recovers value only when no bits were lost;
            // the zero case returned earlier, so this never divides by zero.
            if (product / longFactor == value) {
                return product;
            }
            throw new ArithmeticException("Multiplication overflows a long: " + value + " * " + factor);
        } else if (value != Long.MIN_VALUE) {
            return -value;
        } else {
            throw new ArithmeticException("Multiplication overflows a long: " + value + " * " + factor);
        }
    }
    public static final long multiplyExact(long left, long right) {
        if (right == 1) {
            return left;
        }
        if (left == 1) {
            return right;
        }
        // Returning early for zero also keeps product / right from dividing by zero.
        if (left == 0 || right == 0) {
            return 0;
        }
        long product = left * right;
        // The explicit Long.MIN_VALUE and -1 pairs are listed because their wrapped product still
        // divides back to the original operand.
        if ((product / right != left || (left == Long.MIN_VALUE && right == -1)) || (right == Long.MIN_VALUE && left == -1)) {
            throw new ArithmeticException("Multiplication overflows a long: " + left + " * " + right);
        }
        return product;
    }
    public static final int subtractExact(int left, int right) {
        int difference = left - right;
        // Subtraction can overflow only when the operands differ in sign and the result's sign
        // differs from left's. For example, Integer.MIN_VALUE - 1 wraps to Integer.MAX_VALUE and
        // throws.
        if (((left ^ difference) < 0) && ((left ^ right) < 0)) {
            throw new ArithmeticException(IntConcat.join("Subtraction overflows an int: ", left, " - ", right));
        }
        return difference;
    }
    public static final long subtractExact(long left, long right) {
        long difference = left - right;
        if (((left ^ difference) < 0) && ((left ^ right) < 0)) {
            throw new ArithmeticException("Subtraction overflows a long: " + left + " - " + right);
        }
        return difference;
    }
    public static final int toIntExact(long value) {
        if (value <= 2147483647L && value >= -2147483648L) {
            return (int) value;
        }
        throw new ArithmeticException(ApiEnvironment.concat("Calculation overflows an int: ", value));
    }
    public static final <T> Set<T> singletonSet(T element) {
        // Collections.singleton returns an immutable one-element set.
        Set singleton = Collections.singleton(element);
        ApiEnvironment.checkNotNullMessage(singleton, "java.util.Collections.singleton(element)");
        return singleton;
    }
    public static int compareInts(int left, int right) {
        // Returns -1, 0 or 1 by comparison rather than left - right, which could overflow for
        // operands far apart.
        if (left < right) {
            return -1;
        }
        return left > right ? 1 : 0;
    }
    public static int compareLongs(long left, long right) {
        if (left < right) {
            return -1;
        }
        return left > right ? 1 : 0;
    }
}
