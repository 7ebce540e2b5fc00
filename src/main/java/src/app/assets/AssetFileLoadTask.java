package app.assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import loader.AssetFile;
import loader.AssetFileRegistry;
import loader.LoadTask;

public final class AssetFileLoadTask extends LoadTask {
    public final Context context;
    public final String assetName;

    public AssetFileLoadTask(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    /**
     * Opens the named asset, parses it and registers it. If it fails, nothing is registered.
     */
    @Override
    public void load() {
        InputStream stream = null;
        AssetFile assetFile;
        try {
            stream = context.getAssets().open(assetName);
            assetFile = new AssetFile(stream);
        } catch (IOException e) {
            // A failure from open or from the AssetFile constructor becomes an unchecked exception
            // that keeps the asset name.
            throw new IllegalStateException(assetName + " missing from assets", e);
        } finally {
            if (stream != null) {
                try {
                    // The stream is closed on both success and failure. A failure to close is
                    // swallowed so it can't hide the parse result.
                    stream.close();
                } catch (IOException e) {
                    // Ignored
                }
            }
        }
        AssetFileRegistry.register(assetFile);
    }
}
