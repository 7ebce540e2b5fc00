/*
 * Walks a Cursor row by row and turns each row into a DataRecord, copying column values according
 * to their cursor field type. Both constructors rewind the cursor to before the first row, so each
 * new iterator starts at the beginning of the cursor it is given. Each record gets the resolver,
 * name and extra passed to the constructor.
 */
package health.data;

import android.database.Cursor;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.UUID;

public class RecordIterator implements Iterator<DataRecord> {
    public final Cursor cursor;
    public final Object extra;
    public final String name;
    public final DataResolver resolver;

    public void remove() {
        throw new UnsupportedOperationException("remove() not supported");
    }

    public RecordIterator(DataResolver resolver2, String name2, Cursor cursor2, Object extra2) {
        this.resolver = resolver2;
        this.name = name2;
        this.cursor = cursor2;
        this.extra = extra2;
        cursor2.moveToPosition(-1);
    }

    public RecordIterator(Cursor cursor2) {
        this.resolver = null;
        this.name = null;
        this.cursor = cursor2;
        this.extra = null;
        cursor2.moveToPosition(-1);
    }

    public boolean hasNext() {
        if (this.cursor.isClosed()) {
            throw new IllegalStateException("calling hasNext() when ReadResult or ResultCursor is closed");
        } else if (this.cursor.getCount() <= 0 || this.cursor.isLast()) {
            return false;
        } else {
            return true;
        }
    }

    public DataRecord next() {
        if (this.cursor.isClosed()) {
            throw new IllegalStateException("calling next() when ReadResult or ResultCursor is closed");
        } else if (hasNext() && this.cursor.moveToNext()) {
            DataRecord record = new DataRecord(this.resolver, this.name, this.extra);
            // Field types follow Cursor: 1 integer, 2 float, 3 string, 4 blob. Type 0, a null
            // column, puts nothing into values.
            for (int i = 0; i < this.cursor.getColumnCount(); i++) {
                int type = this.cursor.getType(i);
                if (type == 1) {
                    String key = this.cursor.getColumnName(i);
                    record.values.put(key, Long.valueOf(this.cursor.getLong(i)));
                } else if (type == 2) {
                    String key2 = this.cursor.getColumnName(i);
                    record.values.put(key2, Double.valueOf(this.cursor.getDouble(i)));
                } else if (type != 3) {
                    if (type == 4) {
                        // The blob itself goes to the blob map; the values only hold a random placeholder
                        String key3 = this.cursor.getColumnName(i);
                        byte[] blob = this.cursor.getBlob(i);
                        // For a null blob, values gets null and the blob map still gets a null
                        // entry for the column.
                        if (blob == null) {
                            record.values.put(key3, (byte[]) null);
                        } else {
                            record.values.put(key3, UUID.randomUUID().toString().getBytes(Charset.forName("UTF-8")));
                        }
                        // A column holds one form at a time, so an earlier stream under the same
                        // name is dropped.
                        record.streams.remove(key3);
                        record.blobs.put(key3, blob);
                    }
                } else {
                    String key4 = this.cursor.getColumnName(i);
                    record.values.put(key4, this.cursor.getString(i));
                    // String columns clear any blob or stream stored under the same name.
                    record.blobs.remove(key4);
                    record.streams.remove(key4);
                }
            }
            return record;
        } else {
            throw new NoSuchElementException("calling next() when no next element present");
        }
    }
}
