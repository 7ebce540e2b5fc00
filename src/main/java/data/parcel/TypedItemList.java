/*
 * A Condition2 whose parcel form is its type followed by its children, written as a typed list and
 * rebuilt through Condition2.CREATOR.
 */
package data.parcel;

import android.os.Parcel;

import health.data.Condition2;

public class TypedItemList extends Condition2 {
  public TypedItemList(Parcel in) {
    super.readFromParcel(in);
    children = in.createTypedArrayList(Condition2.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(type, 0);
    dest.writeTypedList(children);
  }
}
