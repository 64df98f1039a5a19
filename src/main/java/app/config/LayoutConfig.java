package app.config;

/**
 * Remote model 10 (ModeRegistry.modes[9]), in the form of StandardCodeTable.
 */
public final class LayoutConfig extends StandardCodeTable {

    /** The model's one instance, as ModeRegistry.modes holds it. */
    public static final LayoutConfig INSTANCE = new LayoutConfig();
}
