package app.config;

import java.util.Map;

/**
 * Remote model 1 (ModeRegistry.modes[0]): four modes, three fan speeds and auto, 16 to 32
 * degrees.
 */
public final class FontTable implements RemoteState {

    /**
     * Shared instance. All state lives in static fields, so a setter called on any instance
     * changes what every instance reports.
     */
    public static final FontTable instance = new FontTable();

    /** Dry and fan send no temperature; every mode sends the fan. */
    public static final int[] noTempModes = {2, 3};
    public static final int[] noFanModes = new int[0];

    public static int mode = 0;
    public static int fan = 0;
    public static int temperature = 22;

    @Override
    public final int getModeIndex() { return mode; }
    @Override
    public final void setModeIndex(int mode) { FontTable.mode = mode; }
    @Override
    public final int getFanIndex() { return fan; }
    @Override
    public final void setFanIndex(int fan) { FontTable.fan = fan; }
    @Override
    public final int getTemperature() { return temperature; }
    @Override
    public final void setTemperature(int temperature) { FontTable.temperature = temperature; }

    @Override
    public final int[] getModesWithoutTemp() { return noTempModes; }
    @Override
    public final int[] getModesWithoutFan() { return noFanModes; }
    @Override
    public final int getFanCount() { return 3; }
    @Override
    public final int getMaxTemperature() { return 32; }
    @Override
    public final int getDefaultFanIndex() { return 0; }

    /** These hooks do nothing. */
    @Override
    public final void resetTempState() {}
    @Override
    public final void resetModeState() {}
    @Override
    public final void commitChange() {}
    @Override
    public final void initModes() {}

    /** Returns null when the command has no entry. */
    @Override
    public final String getIrCode(IrCommand command) {
        return (String) codes.get(command);
    }

    /** On and off at 22 degrees, cool, default fan, with FontTable2's timing. */
    @Override
    public final String getPowerOnCode() {
        return ProntoEncoder.STANDARD.encode(0, getDefaultFanIndex(), getFanCount(), 22, true);
    }

    @Override
    public final String getPowerOffCode() {
        return ProntoEncoder.STANDARD.encode(0, getDefaultFanIndex(), getFanCount(), 22, false);
    }

    public static final Map codes = ProntoEncoder.STANDARD.table(instance);
}
