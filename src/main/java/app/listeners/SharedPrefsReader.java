/*
 * Static helper that returns the boolean stored under a key in the SharedPrefs singleton.
 */
package app.listeners;

import edu.renvedex.eureka.utils.SharedPrefs;

public final class SharedPrefsReader{
    public static boolean readBoolean(String key){
        SharedPrefs sh = SharedPrefs.getInstance();
        return sh.getBoolean(key);
    }
}
