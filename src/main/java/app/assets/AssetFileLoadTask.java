/*
 * Loads time-zone rules from a named Android asset into the ThreeTen backport: initializeProviders
 * opens the asset, parses it into a TzdbZoneRulesProvider and registers that provider globally.
 */
package app.assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

public final class AssetFileLoadTask extends ZoneRulesInitializer {
    public final Context context;
    public final String assetName;

    public AssetFileLoadTask(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    public void initializeProviders() {
        InputStream stream = null;
        TzdbZoneRulesProvider assetFile;
        try {
            // A missing or unreadable asset becomes an IllegalStateException, so zone lookups fail
            // at startup instead of running without rules.
            stream = context.getAssets().open(assetName);
            assetFile = new TzdbZoneRulesProvider(stream);
        } catch (IOException e) {
            throw new IllegalStateException(assetName + " missing from assets", e);
        } finally {
            // The stream is closed whether parsing succeeded or threw, and a failure while closing
            // is ignored.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // Ignored
                }
            }
        }
        // Registration runs only after the stream is closed, and only when parsing succeeded.
        ZoneRulesProvider.registerProvider(assetFile);
    }
}
