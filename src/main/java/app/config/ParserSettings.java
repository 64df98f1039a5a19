package app.config;

import java.util.Map;

public final class ParserSettings implements RemoteState {

    /**
     * Single shared instance. Every field below is static, so any other instance would read and
     * change the same state anyway.
     */
    public static final ParserSettings INSTANCE = new ParserSettings();

    /**
     * getModesWithoutTemp returns this array itself, so callers must treat it as read-only. A write
     * into it would change the defaults for every later caller.
     */
    public static final int[] defaults = new int[]{2, 3};
    public static final int[] emptyValues = new int[]{};

    /**
     * Mutable static state shared by all instances and callers. The setters below overwrite it
     * without any range check.
     */
    public static int position;
    public static int count;

    /**
     * Stays 22 until setTemperature replaces it, and the new value then holds for every instance.
     */
    public static int limit = 22;

    // Every key a screen can build, encoded with the timing of the frames below
    public static final Map names =
            new ProntoEncoder(0x6E, 0x154, 0xAC, 0x14, 0x16, 0x41, 0xF55, 0x00).table(INSTANCE);

    @Override
    public int getFanCount() {
        return 3;
    }

    @Override
    public int[] getModesWithoutTemp() {
        return defaults;
    }

    @Override
    public int getDefaultFanIndex() {
        return 0;
    }

    @Override
    public int[] getModesWithoutFan() {
        return emptyValues;
    }

    @Override
    public int getMaxTemperature() {
        return 32;
    }

    @Override
    public void initModes() {
        // No dynamic initialization needed
    }

    @Override
    public void resetModeState() {
        // No cleanup needed
    }

    @Override
    public int getModeIndex() {
        return position;
    }

    @Override
    public void setModeIndex(int position) {
        // Writes the static field, so the change is seen through INSTANCE and every other instance
        // alike.
        ParserSettings.position = position;
    }

    @Override
    public int getFanIndex() {
        return count;
    }

    @Override
    public void setFanIndex(int count) {
        ParserSettings.count = count;
    }

    @Override
    public int getTemperature() {
        return limit;
    }

    @Override
    public void setTemperature(int limit) {
        ParserSettings.limit = limit;
    }

    @Override
    public void resetTempState() {
        // No resources to release
    }

    @Override
    public void commitChange() {
        // No state to reset
    }

    /**
     * Returns null when the command has no entry in names. A stored value that is not a String
     * throws ClassCastException here.
     */
    @Override
    public String getIrCode(IrCommand command) {
        return (String) names.get(command);
    }

    // Pronto hex code

    @Override
    public String getPowerOffCode() {
        return "0000 006F 0000 006A 0153 00AB 0014 0041 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0016 0014 0041 0014 0041 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0015 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0016 0014 0041 0014 0F48";
    }

    // Pronto hex code, second variant

    @Override
    public String getPowerOnCode() {
        return "0000 006E 0000 006A 0154 00AC 0014 0041 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0016 0014 0041 0014 0041 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0016 0014 0041 0014 0041 0014 0F55";
    }
}
