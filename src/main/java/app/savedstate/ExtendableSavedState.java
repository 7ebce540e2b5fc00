/*
 * Saved view state that carries, alongside the parent's state, a map of named Bundles.
 * writeToParcel writes the super state, the count, the keys and then the bundles. The Parcel
 * constructor reads them back in that same order and rebuilds the map, so the two methods must
 * change together.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
  public final SimpleArrayMap<String, Bundle> states;

  /**
   * The ClassLoaderCreator overload passes the platform's class loader to the parent state; the
   * plain overload passes null.
   */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
          return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
          return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  public ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);

    // With a count of zero, both arrays are empty and the map starts empty.
    int N = source.readInt();
    String[] keys = new String[N];
    source.readStringArray(keys);
    Bundle[] states = new Bundle[N];
    source.readTypedArray(states, Bundle.CREATOR);

    this.states = new SimpleArrayMap<>(N);
    for (int i = 0; i < N; i++) {
      this.states.put(keys[i], states[i]);
    }
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + states
        + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getSuperState(), flags);

    // The size comes first, followed by the keys and the bundles as two parallel arrays.
    int N = states.size();
    dest.writeInt(N);
    String[] keys = new String[N];
    Bundle[] states = new Bundle[N];
    for (int i = 0; i < N; i++) {
      keys[i] = this.states.keyAt(i);
      // Filling both arrays from the same index keeps keys[i] paired with bundles[i] for the
      // reader.
      states[i] = this.states.valueAt(i);
    }

    dest.writeStringArray(keys);
    dest.writeTypedArray(states, 0);
  }
}
