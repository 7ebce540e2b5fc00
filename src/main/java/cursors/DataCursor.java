package cursors;

import android.database.AbstractWindowedCursor;

import health.data.DataResolver;

/**
 * A cursor over the rows of a CursorData. resolver and filterName travel with it for the records
 * built from its rows.
 */
public class DataCursor extends AbstractWindowedCursor {
    public DataResolver resolver;
    public String filterName;
    private String[] columnNames = new String[0];
    private int count;

    /** Takes the columns, count and window of data; the cursor starts before the first row. */
    public void setData(CursorData data) {
        this.columnNames = data.columnNames == null ? new String[0] : data.columnNames;
        this.count = data.count;
        setWindow(data.window);
        moveToPosition(-1);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String[] getColumnNames() {
        return columnNames;
    }
}
