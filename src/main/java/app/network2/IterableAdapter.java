/*
 * Writes each element of any Iterable to a request builder through one element adapter, in
 * iteration order; a null value writes nothing.
 */
package app.network2;

public class IterableAdapter extends ValueAdapter {
    public final ValueAdapter elementAdapter;

    public IterableAdapter(ValueAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public void write(RequestBuilder out, Object obj) {
        Iterable iterable = (Iterable) obj;
        if (iterable != null) {
            for (Object o : iterable) {
                elementAdapter.write(out, o);
            }
        }
    }
}
