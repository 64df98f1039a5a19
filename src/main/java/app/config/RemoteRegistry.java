package app.config;

public abstract class RemoteRegistry {
    /**
     * The eleven remote models; an index selects one, so order matters.
     */
    public static final RemoteState[] remotes = {CodeTable1.INSTANCE, CodeTable2.INSTANCE, CodeTable3.INSTANCE, CodeTable4.INSTANCE, CodeTable5.INSTANCE, CodeTable6.INSTANCE, CodeTable7.INSTANCE, CodeTable8.INSTANCE, CodeTable9.INSTANCE, CodeTable10.INSTANCE, CodeTable11.INSTANCE};
}
