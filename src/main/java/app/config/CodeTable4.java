package app.config;

/**
 * Remote model 4 (RemoteRegistry.remotes[3]), in the form of StandardCodeTable.
 */
public final class CodeTable4 extends StandardCodeTable {

    /** The model's one instance, as RemoteRegistry.remotes holds it. */
    public static final CodeTable4 INSTANCE = new CodeTable4();
}
