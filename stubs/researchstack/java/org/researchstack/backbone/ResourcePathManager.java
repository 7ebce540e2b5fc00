// Stand-in for ResearchStack backbone's org.researchstack.backbone.ResourcePathManager (library not served).
package org.researchstack.backbone;

/**
 * Turns the relative paths of bundled documents into absolute paths the app can open. Documents
 * live in the app's assets; a path that already names a scheme (http:, file:, mailto: ...) is
 * returned unchanged.
 */
public class ResourcePathManager {
    private static final String ASSET_ROOT = "file:///android_asset/";

    private static ResourcePathManager instance = new ResourcePathManager();

    public static ResourcePathManager getInstance() {
        return instance;
    }

    public static void init(ResourcePathManager manager) {
        instance = manager;
    }

    /**
     * For TYPE_HTML a path without an extension gets ".html".
     */
    public String generateAbsolutePath(int type, String path) {
        if (path == null) {
            return null;
        }
        if (path.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
            return path;
        }
        String relative = path.startsWith("/") ? path.substring(1) : path;
        String extension = Resource.extensionFor(type);
        if (extension != null && !relative.substring(relative.lastIndexOf('/') + 1).contains(".")) {
            relative = relative + "." + extension;
        }
        return ASSET_ROOT + relative;
    }

    public static class Resource {
        public static final int TYPE_HTML = 0;
        public static final int TYPE_JSON = 1;
        public static final int TYPE_PDF = 2;
        public static final int TYPE_MP4 = 3;

        static String extensionFor(int type) {
            switch (type) {
                case TYPE_HTML:
                    return "html";
                case TYPE_JSON:
                    return "json";
                case TYPE_PDF:
                    return "pdf";
                case TYPE_MP4:
                    return "mp4";
                default:
                    return null;
            }
        }
    }
}
