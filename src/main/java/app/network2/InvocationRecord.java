/*
 * Holds a reflective method and the arguments it was called with, and formats them for display.
 */
package app.network2;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class InvocationRecord {
    public final Method method;
    public final List<?> arguments;

    public InvocationRecord(Method method, List<?> arguments) {
        this.method = method;
        // This is a read-only view: the record cannot change the list, but later changes to the
        // caller's list still show through it.
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override
    public String toString() {
        String str = "%s.%s() %s";
        Object[] objArr = new Object[3];
        objArr[0] = method.getDeclaringClass().getName();
        objArr[1] = method.getName();
        objArr[2] = arguments;
        return String.format(str, objArr);
    }
}
