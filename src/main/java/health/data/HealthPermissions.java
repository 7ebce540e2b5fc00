/*
 * Converts permission grants between Bundles and maps keyed by data type and permission type, and
 * carries a permission Bundle as a parcelable result. PermissionKey compares keys through
 * PermissionTypes.ordinal, so two permission values with the same ordinal count as equal. toBundle
 * packs requested keys into one int array of ordinals per data type. toPermissionMap unpacks a
 * per-data-type array indexed by ordinal into granted or denied entries.
 */
package health.data;

import android.os.Bundle;
import android.os.Parcel;

import enums.PermissionTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class HealthPermissions {

    public static class PermissionKey {
        public final String dataType;
        public final int permissionType;

        public PermissionKey(String dataType2, int permissionType2) {
            this.dataType = dataType2;
            this.permissionType = permissionType2;
        }

        /**
         * A key with a null dataType equals nothing, not even itself.
         */
        public boolean equals(Object anObject) {
            if (anObject == null || !(anObject instanceof PermissionKey)) {
                return false;
            }
            PermissionKey key = (PermissionKey) anObject;
            String str = this.dataType;
            if (str == null || key.dataType == null || !str.equals(key.dataType) || PermissionTypes.ordinal(this.permissionType) != PermissionTypes.ordinal(key.permissionType)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.dataType;
            if (str == null) {
                return 0;
            }
            // Equal keys share dataType and ordinal, so they hash alike. For example, a dataType
            // hashing to 62 with ordinal 2 gives 62/31+2 = 4.
            return str.hashCode() / 31 + PermissionTypes.ordinal(this.permissionType);
        }
    }

    public static class PermissionResult extends ParcelableResult.ResultHeader {
        public static final Creator<PermissionResult> CREATOR = new Creator<PermissionResult>() {
            public PermissionResult createFromParcel(Parcel in) {
                return new PermissionResult(in);
            }

            public PermissionResult[] newArray(int size) {
                return new PermissionResult[size];
            }
        };
        public final Bundle bundle;

        public PermissionResult(Bundle bundle2, int resultType) {
            // The second ResultHeader argument is flags, so type becomes 1 and resultType is
            // stored as flags.
            super(1, resultType);
            this.bundle = bundle2;
        }

        /**
         * Writes the header fields in the order ResultHeader(Parcel) reads them, then the Bundle,
         * which the Parcel constructor reads last.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeInt(this.flags);
            dest.writeInt(this.complete ? 1 : 0);
            dest.writeBundle(this.bundle);
        }

        public PermissionResult(Parcel in) {
            super(in);
            this.bundle = in.readBundle();
        }

        public int describeContents() {
            return 0;
        }
    }

    public static Map<PermissionKey, Boolean> toPermissionMap(Bundle bundle) {
        Map<PermissionKey, Boolean> grantResult = new HashMap<>();
        for (String dataType : bundle.keySet()) {
            // Keys whose value is not an int array give null and are skipped.
            int[] result = bundle.getIntArray(dataType);
            if (result != null) {
                for (int permission : PermissionTypes.values()) {
                    // 0 means denied, 1 granted; other states are left out
                    int state = result[PermissionTypes.ordinal(permission)];
                    if (state == 0) {
                        grantResult.put(new PermissionKey(dataType, permission), Boolean.valueOf(false));
                    } else if (state == 1) {
                        grantResult.put(new PermissionKey(dataType, permission), Boolean.valueOf(true));
                    }
                }
            }
        }
        return grantResult;
    }

    public static Bundle toBundle(Set<PermissionKey> permKeys) {
        Map<String, List<Integer>> permTypeMap = new HashMap<>();
        for (PermissionKey permKey : permKeys) {
            if (permKey.dataType != null) {
                // Groups keys by data type. For keys (a, x), (a, y) and (b, x) this builds a:
                // [ordinal x, ordinal y] and b: [ordinal x], in set iteration order.
                List<Integer> permList = permTypeMap.get(permKey.dataType);
                if (permList == null) {
                    permList = new ArrayList<>();
                    permTypeMap.put(permKey.dataType, permList);
                }
                permList.add(Integer.valueOf(PermissionTypes.ordinal(permKey.permissionType)));
            } else {
                // Throws on the first null dataType, before the Bundle is built, so no partial
                // result is returned.
                throw new IllegalArgumentException("The input argument includes null as a dataType of PermissionKey");
            }
        }
        Bundle bundle = new Bundle();
        for (Entry<String, List<Integer>> entry : permTypeMap.entrySet()) {
            List<Integer> permList2 = (List) entry.getValue();
            int[] permTypes = new int[permList2.size()];
            int i = 0;
            for (Integer intValue : permList2) {
                permTypes[i] = intValue.intValue();
                i++;
            }
            bundle.putIntArray(entry.getKey(), permTypes);
        }
        return bundle;
    }
}
