package app.config;

/**
 * Remote model 10 (RemoteRegistry.remotes[9]), in the form of StandardCodeTable.
 */
public final class CodeTable10 extends StandardCodeTable {

    /** The model's one instance, as RemoteRegistry.remotes holds it. */
    public static final CodeTable10 INSTANCE = new CodeTable10();
}
