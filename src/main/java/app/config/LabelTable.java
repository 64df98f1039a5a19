package app.config;

/**
 * Remote model 7 (ModeRegistry.modes[6]), in the form of StandardCodeTable.
 */
public final class LabelTable extends StandardCodeTable {

    /** The model's one instance, as ModeRegistry.modes holds it. */
    public static final LabelTable INSTANCE = new LabelTable();
}
