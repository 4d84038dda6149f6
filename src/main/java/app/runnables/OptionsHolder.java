/*
 * Holds, in final fields, a CameraConfigImpl builder and a source Config; Builder.fromConfig
 * creates it to pass both as one argument.
 */
package app.runnables;

import androidx.camera.core.impl.Config;

public final class OptionsHolder {
    public final CameraConfigImpl.Builder builder;
    public final Config options;

    public OptionsHolder(CameraConfigImpl.Builder builder, Config options) {
        this.builder = builder;
        this.options = options;
    }
}
