/*
 * Read-only camera config wrapper with a builder. The builder collects options in a
 * MutableOptionsBundle, and build wraps the result of OptionsBundle.from on that bundle in a new
 * CameraConfigImpl. fromConfig starts an empty builder and passes an OptionsHolder, pairing it
 * with the source config, to that config's c method.
 */
package app.runnables;

import androidx.camera.core.ExtendableBuilder;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ReadableConfig;

public class CameraConfigImpl implements ReadableConfig {
    public final Config config;

    public CameraConfigImpl(Config config) {
        this.config = config;
    }

    @Override
    public final Config getConfig() {
        return this.config;
    }

    public static final class Builder implements ExtendableBuilder<CameraConfigImpl> {
        public final MutableOptionsBundle optionsBuilder = MutableOptionsBundle.create();

        public static CameraConfigImpl.Builder fromConfig(Config config) {
            CameraConfigImpl.Builder builder = new CameraConfigImpl.Builder();
            // The builder is returned after c, holding whatever options it has at that point;
            // fromConfig itself copies nothing.
            config.c(new OptionsHolder(builder, config));
            return builder;
        }

        @Override
        public final MutableConfig getMutableConfig() {
            throw null;
        }

        /**
         * Each call makes a new CameraConfigImpl from the bundle's current contents, so calling
         * build twice gives two separate configs.
         */
        public final CameraConfigImpl build() {
            return new CameraConfigImpl(OptionsBundle.from(this.optionsBuilder));
        }
    }
}
