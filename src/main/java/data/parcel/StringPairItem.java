/*
 * A Condition2 that holds two strings in a parcel: after the type, first is written before second,
 * and the constructor reads them back in the same order.
 */
package data.parcel;

import android.os.Parcel;

import health.data.Condition2;

public class StringPairItem extends Condition2 {
  public String first;
  public String second;

  public StringPairItem(Parcel in) {
    super.readFromParcel(in);
    first = in.readString();
    second = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(type, 0);
    dest.writeString(first);
    dest.writeString(second);
  }
}
