package cursors;

import android.database.CursorWindow;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The rows of a query result as they cross a parcel: the column names, the row count and the
 * window holding the rows.
 */
public final class CursorData implements Parcelable {
    public String[] columnNames;
    public int count;
    public CursorWindow window;

    public CursorData(String[] columnNames, CursorWindow window) {
        this.columnNames = columnNames;
        this.window = window;
        this.count = window == null ? 0 : window.getNumRows();
    }

    public CursorData(Parcel in) {
        this.columnNames = in.createStringArray();
        this.count = in.readInt();
        // A 1 marker means a window follows.
        if (in.readInt() != 0) {
            this.window = CursorWindow.CREATOR.createFromParcel(in);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(columnNames);
        dest.writeInt(count);
        if (window != null) {
            dest.writeInt(1);
            window.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
    }

    public static final Creator<CursorData> CREATOR = new Creator<CursorData>() {
        public CursorData createFromParcel(Parcel in) {
            return new CursorData(in);
        }

        public CursorData[] newArray(int size) {
            return new CursorData[size];
        }
    };
}
