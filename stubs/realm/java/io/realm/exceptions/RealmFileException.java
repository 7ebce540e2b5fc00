// Stand-in for io.realm.exceptions.RealmFileException (Realm Java 10.x): a store can't be opened,
// e.g. with a key other than the one it was created with.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {

    public RealmFileException(String message) {
        super(message);
    }
}
