package filter;

import android.os.Parcel;

import health.data.Condition2;

/**
 * A comparison condition: a property, the comparison operator and the value it is compared with.
 */
public class ComparableItem extends Condition2 {
    public String property;
    public String operator;
    public Number value;

    public ComparableItem(Parcel in) {
        super.readFromParcel(in);
        // Read in the order writeToParcel writes them.
        property = in.readString();
        operator = in.readString();
        value = (Number) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, 0);
        dest.writeString(property);
        dest.writeString(operator);
        dest.writeSerializable((java.io.Serializable) value);
    }
}
