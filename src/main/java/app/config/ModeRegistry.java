package app.config;

public abstract class ModeRegistry {
    /**
     * Eleven mode states; an index selects one, so order matters.
     */
    public static final RemoteState[] modes = {FontTable.instance, ParserSettings.INSTANCE, Settings.INSTANCE, SizeTable.INSTANCE, SettingsTable.INSTANCE, FontTable2.INSTANCE, LabelTable.INSTANCE, CodeTable.INSTANCE, DefaultSettings.INSTANCE, LayoutConfig.INSTANCE, CodecTables.INSTANCE};
}
