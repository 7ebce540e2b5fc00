/*
 * Conditions that can be sent through a Parcel, where each concrete condition kind is chosen by a
 * ConditionType tag written at the front of its data. ConditionType writes itself as its ordinal
 * and, through create, builds the matching subclass from a Parcel. Reading goes through the
 * Condition2 CREATOR, which reads the tag, rewinds and hands the Parcel to that subclass. Each
 * subclass constructor must therefore start by reading the tag itself, as readFromParcel does.
 */
package health.data;

import android.os.Parcel;
import android.os.Parcelable;

import filter.ComparableItem;
import data.parcel.NumberArrayItem;
import data.parcel.StringArrayItem;
import data.parcel.StringPairItem;
import data.parcel.TypedItemList;
import data.parcel.TypedItemListAlt;
import data.parcel.TypedItemListCopy;

import java.util.ArrayList;
import java.util.List;

public abstract class Condition2 implements Parcelable {
    /**
     * Reads only the tag, mirroring writeToParcel, which writes only the tag, so children are not
     * carried by this base form.
     */
    public void readFromParcel(Parcel in) {
        this.type = (ConditionType) in.readParcelable(ConditionType.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.type, 0);
    }

    public enum ConditionType implements Parcelable {
        COMPARABLE() {
            @Override
            public Condition2 create(Parcel in) {
                return new ComparableItem(in);
            }
        },
        STRING() {
            @Override
            public Condition2 create(Parcel in) {
                return new StringPairItem(in);
            }
        },
        STRING_ARRAY() {
            @Override
            public Condition2 create(Parcel in) {
                return new StringArrayItem(in);
            }
        },
        NUMBER_ARRAY() {
            @Override
            public Condition2 create(Parcel in) {
                return new NumberArrayItem(in);
            }
        },
        AND() {
            @Override
            public Condition2 create(Parcel in) {
                return new TypedItemList(in);
            }
        },
        OR() {
            @Override
            public Condition2 create(Parcel in) {
                return new TypedItemListAlt(in);
            }
        },
        NOT() {
            @Override
            public Condition2 create(Parcel in) {
                return new TypedItemListCopy(in);
            }
        };

        public abstract Condition2 create(Parcel parcel);

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The tag is the constant's position in the list, so reordering or inserting constants
            // changes what already-written data decodes to.
            dest.writeInt(ordinal());
        }

        public static final Creator<ConditionType> CREATOR = new Creator<ConditionType>() {
            public ConditionType createFromParcel(Parcel in) {
                // An int outside 0 to 6 throws ArrayIndexOutOfBoundsException here.
                return ConditionType.values()[in.readInt()];
            }

            public ConditionType[] newArray(int size) {
                return new ConditionType[size];
            }
        };
    }

    public static final Parcelable.Creator<Condition2> CREATOR = new Creator<Condition2>() {
        public Condition2 createFromParcel(Parcel in) {
            // Peek at the type, then rewind so the concrete condition reads it again
            int pos = in.dataPosition();
            ConditionType type =
                    (ConditionType) in.readParcelable(ConditionType.class.getClassLoader());
            // Without the rewind, the subclass would start reading past the tag and misread every
            // field that follows.
            in.setDataPosition(pos);

            return type.create(in);
        }

        public Condition2[] newArray(int size) {
            return new Condition2[size];
        }
    };
    /**
     * Starts empty on every instance and is not written by writeToParcel.
     */
    public List<Condition2> children = new ArrayList();
    public ConditionType type;
}
