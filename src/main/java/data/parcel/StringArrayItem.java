/*
 * A Condition2 that carries a label and a string array through a parcel; writeToParcel writes the
 * type, the label and then the array, and the constructor reads the label and array in that order.
 */
package data.parcel;

import android.os.Parcel;

import health.data.Condition2;

public class StringArrayItem extends Condition2 {
  public String label;
  public String[] strings;

  public StringArrayItem(Parcel in) {
    super.readFromParcel(in);
    label = in.readString();
    strings = in.createStringArray();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(type, 0);
    dest.writeString(label);
    dest.writeStringArray(strings);
  }
}
