package app.config;

/**
 * Remote model 1 (ModeRegistry.modes[0]), in the form of StandardCodeTable.
 */
public final class FontTable extends StandardCodeTable {

    /** The model's one instance, as ModeRegistry.modes holds it. */
    public static final FontTable instance = new FontTable();
}
