/*
 * Binder interface for an object wrapper with no methods of its own, plus the usual stub and proxy
 * pair keyed by one descriptor string.
 */
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import proxy.BaseProxy;
import stub.BaseStub;

public interface ObjectWrapper extends IInterface {

    public static class ObjectWrapperStub extends BaseStub implements ObjectWrapper {
        @RecentlyNonNull
        public static ObjectWrapper asInterface(@RecentlyNonNull IBinder binder) {
            // A null binder gives null.
            if (binder == null) {
                return null;
            }
            // In the same process the binder returns the local implementation registered under the
            // descriptor, which is used directly. Otherwise calls go through a new proxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(binder);
        }

        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {
            public ObjectWrapperProxy(IBinder binder) {
                super(binder, "com.google.android.gms.dynamic.IObjectWrapper", 2);
            }
        }
    }
}
