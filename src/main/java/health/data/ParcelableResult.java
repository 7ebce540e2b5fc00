/*
 * Common header for results sent through a Parcel: a type code, a flags int and a completion flag,
 * plus a listener interface that receives such results. Subclasses write these three fields first
 * and in the same order, so the ResultHeader(Parcel) constructor can read them before the subclass
 * fields.
 */
package health.data;

import android.os.Parcel;
import android.os.Parcelable;

public interface ParcelableResult<T extends ParcelableResult.ResultHeader> {
    public static class ResultHeader implements Parcelable {
        public static final Creator<ResultHeader> CREATOR = new Creator<ResultHeader>() {
            public ResultHeader createFromParcel(Parcel in) {
                return new ResultHeader(in);
            }

            public ResultHeader[] newArray(int size) {
                return new ResultHeader[size];
            }
        };
        public final boolean complete;
        public final int flags;
        public final int type;

        public int describeContents() {
            return 0;
        }

        public ResultHeader(int resultType, int flags2) {
            this.type = resultType;
            this.flags = flags2;
            // Headers built in code are always complete; only parceled headers can arrive
            // incomplete.
            this.complete = true;
        }

        public void writeToParcel(Parcel dest, int flags2) {
            dest.writeInt(this.type);
            dest.writeInt(this.flags);
            dest.writeInt(this.complete ? 1 : 0);
        }

        public ResultHeader(Parcel in) {
            this.type = in.readInt();
            this.flags = in.readInt();
            this.complete = in.readInt() == 1;
        }
    }

    public interface ResultListener<T extends ResultHeader> {
        void onResult(T t);
    }
}
