// Stand-in for ResearchStack backbone's org.researchstack.backbone.storage.file.StorageAccessException (library not served).
package org.researchstack.backbone.storage.file;

/**
 * Thrown when the app's protected storage cannot be opened.
 */
public class StorageAccessException extends RuntimeException {
    public StorageAccessException(String message) {
        super(message);
    }

    public StorageAccessException(Throwable cause) {
        super(cause);
    }
}
