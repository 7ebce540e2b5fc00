package edu.renvedex.eureka.testing;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import standin.keystore.AndroidKeyStoreProvider;

/** Robolectric with the device's keystore (a stand-in) installed before the app starts. */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        AndroidKeyStoreProvider.install();
        // Libraries that pick their platform by the VM's name (Retrofit, OkHttp) then behave as on
        // a device: Retrofit hands replies to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
