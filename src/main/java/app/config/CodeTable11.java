package app.config;

/**
 * Remote model 11 (RemoteRegistry.remotes[10]), in the form of StandardCodeTable.
 */
public final class CodeTable11 extends StandardCodeTable {

    /** The model's one instance, as RemoteRegistry.remotes holds it. */
    public static final CodeTable11 INSTANCE = new CodeTable11();
}
