package app.config;

/**
 * Remote model 5 (ModeRegistry.modes[4]), in the form of StandardCodeTable.
 */
public final class SettingsTable extends StandardCodeTable {

    /** The model's one instance, as ModeRegistry.modes holds it. */
    public static final SettingsTable INSTANCE = new SettingsTable();
}
