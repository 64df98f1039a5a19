package app.config;

/**
 * Remote model 9 (RemoteRegistry.remotes[8]), in the form of StandardCodeTable.
 */
public final class CodeTable9 extends StandardCodeTable {

    /** The model's one instance, as RemoteRegistry.remotes holds it. */
    public static final CodeTable9 INSTANCE = new CodeTable9();
}
