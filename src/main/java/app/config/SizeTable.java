package app.config;

/**
 * Remote model 4 (ModeRegistry.modes[3]), in the form of StandardCodeTable.
 */
public final class SizeTable extends StandardCodeTable {

    /** The model's one instance, as ModeRegistry.modes holds it. */
    public static final SizeTable INSTANCE = new SizeTable();
}
