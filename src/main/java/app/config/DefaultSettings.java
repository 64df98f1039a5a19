package app.config;

/**
 * Remote model 9 (ModeRegistry.modes[8]), in the form of StandardCodeTable.
 */
public final class DefaultSettings extends StandardCodeTable {

    /** The model's one instance, as ModeRegistry.modes holds it. */
    public static final DefaultSettings INSTANCE = new DefaultSettings();
}
