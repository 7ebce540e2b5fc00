/*
 * Contract with two hooks, each handed an SQLCipher SQLiteDatabase to work on.
 */
package app.db;

import net.sqlcipher.database.SQLiteDatabase;

public interface DatabaseLifecycleCallback {

    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db);

}
