package app.config;

/**
 * Remote model 7 (RemoteRegistry.remotes[6]), in the form of StandardCodeTable.
 */
public final class CodeTable7 extends StandardCodeTable {

    /** The model's one instance, as RemoteRegistry.remotes holds it. */
    public static final CodeTable7 INSTANCE = new CodeTable7();
}
