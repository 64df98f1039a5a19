package app.config;

/**
 * Remote model 5 (RemoteRegistry.remotes[4]), in the form of StandardCodeTable.
 */
public final class CodeTable5 extends StandardCodeTable {

    /** The model's one instance, as RemoteRegistry.remotes holds it. */
    public static final CodeTable5 INSTANCE = new CodeTable5();
}
