package app.config;

/**
 * Remote model 3 (ModeRegistry.modes[2]), in the form of StandardCodeTable.
 */
public final class Settings extends StandardCodeTable {

    /** The model's one instance, as ModeRegistry.modes holds it. */
    public static final Settings INSTANCE = new Settings();
}
