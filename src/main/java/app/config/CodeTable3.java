package app.config;

/**
 * Remote model 3 (RemoteRegistry.remotes[2]), in the form of StandardCodeTable.
 */
public final class CodeTable3 extends StandardCodeTable {

    /** The model's one instance, as RemoteRegistry.remotes holds it. */
    public static final CodeTable3 INSTANCE = new CodeTable3();
}
