/*
 * A Condition2 that carries a label and an array of numbers through a parcel; the array is written
 * as one serialized object and cast back to Number[] when read.
 */
package data.parcel;

import android.os.Parcel;

import health.data.Condition2;

public class NumberArrayItem extends Condition2 {
  public String label;
  public Number[] numbers;

  public NumberArrayItem(Parcel in) {
    super.readFromParcel(in);
    label = in.readString();
    numbers = (Number[]) in.readSerializable();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(type, 0);
    dest.writeString(label);
    dest.writeSerializable(numbers);
  }
}
