package app.config;

import java.util.Map;

/**
 * The form that the eight models without hand-written frames share: four modes, three fan speeds
 * and auto, 16 to 32 degrees, with CodeTable6's timing. Each subclass is one model and has one
 * shared instance, so the state kept here is that model's own.
 */
public abstract class StandardCodeTable implements RemoteState {

    /** Dry and fan send no temperature; every mode sends the fan. */
    public static final int[] noTempModes = {2, 3};
    public static final int[] noFanModes = new int[0];

    public int mode = 0;
    public int fan = 0;
    public int temperature = 22;

    /** The model's code for every key a screen can build. */
    public final Map codes = ProntoEncoder.STANDARD.table(this);

    @Override
    public final int getModeIndex() { return mode; }
    @Override
    public final void setModeIndex(int mode) { this.mode = mode; }
    @Override
    public final int getFanIndex() { return fan; }
    @Override
    public final void setFanIndex(int fan) { this.fan = fan; }
    @Override
    public final int getTemperature() { return temperature; }
    @Override
    public final void setTemperature(int temperature) { this.temperature = temperature; }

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

    /** On and off at 22 degrees, cool, default fan. */
    @Override
    public final String getPowerOnCode() {
        return ProntoEncoder.STANDARD.encode(0, getDefaultFanIndex(), getFanCount(), 22, true);
    }

    @Override
    public final String getPowerOffCode() {
        return ProntoEncoder.STANDARD.encode(0, getDefaultFanIndex(), getFanCount(), 22, false);
    }
}
