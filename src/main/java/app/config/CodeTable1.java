package app.config;

/**
 * Remote model 1 (RemoteRegistry.remotes[0]), in the form of StandardCodeTable.
 */
public final class CodeTable1 extends StandardCodeTable {

    /** The model's one instance, as RemoteRegistry.remotes holds it. */
    public static final CodeTable1 INSTANCE = new CodeTable1();
}
