/*
 * Like ReadResult, a parceled result that exposes its CursorData payload as one cached cursor and
 * as an iterator of DataRecord. This one also hands a resolver and a filter name to the cursor and
 * to each record. Those two fields are not part of the Parcel form, so they must be set on the
 * received object before the first getCursor or iterator call. The cursor takes them only when it
 * is built.
 */
package health.data;

import android.database.Cursor;
import android.os.Parcel;

import cursors.CursorData;
import cursors.DataCursor;

import java.io.Closeable;
import java.util.Collections;
import java.util.Iterator;

public class ResultCursor extends ParcelableResult.ResultHeader implements Iterable<DataRecord>, Closeable {
    public static final Creator<ResultCursor> CREATOR = new Creator<ResultCursor>() {
        public ResultCursor createFromParcel(Parcel source) {
            return new ResultCursor(source);
        }

        public ResultCursor[] newArray(int size) {
            return new ResultCursor[size];
        }
    };
    public Cursor cursor;
    public String filterName;
    public final CursorData key;
    public final String name;
    public DataResolver resolver;

    public ResultCursor(Parcel in) {
        super(in);
        this.name = in.readString();
        this.key = (CursorData) in.readParcelable(CursorData.class.getClassLoader());
    }

    public Cursor getCursor() {
        if (this.key == null) {
            return null;
        }
        synchronized (this) {
            // Created once, so later changes to resolver or filterName do not reach an existing
            // cursor.
            if (this.cursor == null) {
                DataCursor cursor2 = new DataCursor();
                cursor2.setData(this.key);
                DataResolver resolver2 = this.resolver;
                String filterName2 = this.filterName;
                cursor2.resolver = resolver2;
                cursor2.filterName = filterName2;
                this.cursor = cursor2;
            }
        }
        return this.cursor;
    }

    public void close() {
        Cursor cursor = getCursor();
        if (cursor == null) {
            return;
        }
        if (cursor.isClosed()) {
            throw new IllegalStateException("calling close() when ReadResult or ResultCursor is already closed");
        }
        cursor.close();
    }

    public Iterator<DataRecord> iterator() {
        Cursor cursor = getCursor();
        if (cursor == null) {
            return Collections.emptyIterator();
        }
        // Passing this as extra lets each record refer back to the result it came from; filterName
        // becomes each record's tag.
        return new RecordIterator(this.resolver, this.filterName, cursor, this);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.flags);
        dest.writeInt(this.complete ? 1 : 0);
        dest.writeString(this.name);
        dest.writeParcelable(this.key, 0);
    }
}
