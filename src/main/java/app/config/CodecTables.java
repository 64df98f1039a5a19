package app.config;

/**
 * Remote model 11 (ModeRegistry.modes[10]), in the form of StandardCodeTable.
 */
public final class CodecTables extends StandardCodeTable {

    /** The model's one instance, as ModeRegistry.modes holds it. */
    public static final CodecTables INSTANCE = new CodecTables();
}
