package edu.renvedex.eureka.testing;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

import standin.keystore.AndroidKeyStoreProvider;

/**
 * Robolectric with the device's part done: the keystore (a stand-in) installed before the app
 * starts, the manifest's content providers installed as the app starts, and the screens that
 * android.app.TaskStackBuilder starts recorded (AppDriver.TaskStack).
 */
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

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        Class<?>[] config = super.getExtraShadows(method);
        Class<?>[] all = java.util.Arrays.copyOf(config, config.length + 1);
        all[config.length] = AppDriver.TaskStack.class;
        return all;
    }

    /**
     * As on a device, the app's start installs the manifest's content providers (androidx.startup's
     * initialises WorkManager). Each test's app starts afresh: the singletons that the last app's
     * start left in this sandbox (androidx.startup's and WorkManager's) go first.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        TestEnvironment env = ((AndroidSandbox) sandbox).getTestEnvironment();
        env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
        for (String name : new String[] {"androidx.startup.AppInitializer.sInstance",
                "androidx.work.impl.WorkManagerImpl.sDefaultInstance", "androidx.work.impl.WorkManagerImpl.sDelegatedInstance"}) {
            int dot = name.lastIndexOf('.');
            Field f = Class.forName(name.substring(0, dot), true, sandbox.getRobolectricClassLoader())
                    .getDeclaredField(name.substring(dot + 1));
            f.setAccessible(true);
            f.set(null, null);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
