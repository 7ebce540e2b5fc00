/*
 * Thin ArrayAdapter of strings that passes the context, row layout resource and items straight to
 * its superclass.
 */
package app.ui2;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class StringListAdapter extends ArrayAdapter<String>
{
    public StringListAdapter(Context context, int resource, List<String> items)
    {
        super(context, resource, items);
    }
}
