/*
 * Wraps one encrypted SharedPreferences file behind a lazily created singleton, with typed save
 * and get methods that return fixed defaults for missing keys. Values are written with apply, so
 * they reach disk in the background, while a read right after a save already sees the new value in
 * memory. Two static methods instead read and edit a separate plain preferences file.
 */
package edu.renvedex.eureka.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import edu.renvedex.eureka.EurekaApplication;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SharedPrefs {
    private static SharedPrefs mInstance;
    /**
     * The preferences object is static but only assigned in the constructor, so the instance
     * methods depend on getInstance having run first.
     */
    private static SharedPreferences mPrefs;

    //getInstance(): lazily creates the singleton
    public static SharedPrefs getInstance() {
        // Double-checked locking: the inner check stops two threads that both saw null from each
        // building an instance.
        if (mInstance == null) {
            synchronized(SharedPrefs.class) {
                if (mInstance == null) {
                    mInstance = new SharedPrefs();
                }
            }
        }
        return mInstance;
    }

    //constructor: opens the encrypted shared preferences
    private SharedPrefs() {
        try {
            // The master key is kept in the Android Keystore and protects the keys that
            // EncryptedSharedPreferences uses to encrypt entry names and values.
            MasterKey.Builder builder = new MasterKey.Builder(EurekaApplication.appContext);
            builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            MasterKey masterKey = builder.build();

            mPrefs = EncryptedSharedPreferences.create(EurekaApplication.appContext,
                    "EurekaSharedPrefs", masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (IOException | GeneralSecurityException e) {
            //noinspection ResultOfMethodCallIgnored
            e.getLocalizedMessage();
            // The exception passes out of getInstance and mInstance stays null, so the next call
            // tries to open the file again.
            throw new IllegalStateException("Could not open encrypted shared preferences", e);
        }
    }

    public void saveBoolean(boolean keyValue, String keyName) {
        mPrefs.edit().putBoolean(keyName, keyValue).apply();
    }

    /**
     * Returns false for a missing key, just as getInt returns 0, so callers cannot tell an absent
     * key from a stored false or zero.
     */
    public Boolean getBoolean(String keyName) {
        return mPrefs.getBoolean(keyName, false);
    }

    public void saveInt(int keyValue, String keyName) {
        mPrefs.edit().putInt(keyName, keyValue).apply();
    }

    public int getInt(String keyName) {
        return mPrefs.getInt(keyName, 0);
    }

    //save a byte array
    public void saveByteArray(byte[] keyValue, String keyName) {
        // A null array is ignored, which leaves any previous value under the key in place.
        if(keyValue != null)
        {
            // SharedPreferences has no byte array type, so the bytes are stored as a Base64
            // string. getByteArray decodes with the same flag, so a 64-byte key comes back byte
            // for byte.
            String byteArrayString = Base64.encodeToString(keyValue, Base64.DEFAULT);
            mPrefs.edit().putString(keyName, byteArrayString).apply();
        }
    }

    public byte[] getByteArray(String keyName) {
        String byteArrayString = mPrefs.getString(keyName, null);
        // Unlike the other getters, this one returns null for a missing key, which
        // getGeolocationRealmConfig uses to decide when to generate a key.
        if(byteArrayString == null)
        {
            return null;
        }
        else
        {
            return Base64.decode(byteArrayString, Base64.DEFAULT);
        }
    }

    public void saveString(String keyValue, String keyName) {
        mPrefs.edit().putString(keyName, keyValue).apply();
    }

    public String getString(String keyName) {
        return mPrefs.getString(keyName, "");
    }

    public void saveStringSet(Set<String> keyValue, String keyName) {
        mPrefs.edit().putStringSet(keyName, keyValue).apply();
    }

    public Set<String> getStringSet(String keyName) {
        // A missing key yields a new empty set, and a set returned for a stored key should not be
        // modified by the caller.
        return mPrefs.getStringSet(keyName, new HashSet<>());
    }

    //remove value
    public void removeValue(String keyName) {
        mPrefs.edit().remove(keyName).apply();
    }

    public void removeAllValues() {
        // clear removes every entry in the encrypted file, including the Realm encryption key.
        mPrefs.edit().clear().apply();
    }

    public Map<String, ?> getAll()
    {
        return mPrefs.getAll();
    }

    public static Map<String, ?> getAllSharedPreferences() {
        // Reads the plain preferences file named Eureka, not the encrypted file used by the
        // instance methods.
        return EurekaApplication.appContext.getSharedPreferences("Eureka", Context.MODE_PRIVATE).getAll();
    }

    public static void removeFromSharedPreferences(String keyValue, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Eureka", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(keyValue);
        editor.apply();
    }
}
