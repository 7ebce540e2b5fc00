// Stands in for the Galaxy Wearable app's device registry (the content provider
// content://com.samsung.android.uhm.framework.appregistry.BaseContentProvider.provider/Device),
// which this host lacks. A test registers it (Robolectric.setupContentProvider with AUTHORITY) and
// puts in the devices the phone is paired with; a query of Device lists them.
package standin.galaxywearable;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class GalaxyWearableProvider extends ContentProvider {
    public static final String AUTHORITY = "com.samsung.android.uhm.framework.appregistry.BaseContentProvider.provider";
    /** connected: 0 unpaired, 1 disconnected, 2 connected. */
    private static final String[] COLUMNS = {"device_name", "device_fixed_name", "model_name", "connected"};
    private static final List<Object[]> DEVICES = new ArrayList<>();

    /** Adds a paired device, as the Galaxy Wearable app lists it. */
    public static synchronized void addDevice(String deviceName, String fixedName, String modelName, int connected) {
        DEVICES.add(new Object[]{deviceName, fixedName, modelName, connected});
    }

    public static synchronized void clear() {
        DEVICES.clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"Device".equals(uri.getLastPathSegment())) return null;
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        synchronized (GalaxyWearableProvider.class) {
            for (Object[] device : DEVICES) cursor.addRow(device);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
