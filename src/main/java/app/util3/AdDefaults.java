/*
 * Holds one shared AdConfig, created once when the class initialises.
 */
package app.util3;

import app.config.AdConfig;

public abstract
class AdDefaults {
    public static final AdConfig DEFAULT_CONFIG;

    static
    {
        DEFAULT_CONFIG = new AdConfig();
    }
}
