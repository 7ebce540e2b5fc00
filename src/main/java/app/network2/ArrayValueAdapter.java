/*
 * Writes every element of an array, primitive or object, to a request builder through one element
 * adapter, in index order.
 */
package app.network2;

import java.lang.reflect.Array;

public class ArrayValueAdapter extends ValueAdapter<Object> {
    public final ValueAdapter elementAdapter;

    public ArrayValueAdapter(ValueAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public void write(RequestBuilder out, Object obj) {
        // A null array adds nothing to the request.
        if (obj == null) {
            return;
        }
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            elementAdapter.write(out, Array.get(obj, i));
        }
    }
}
