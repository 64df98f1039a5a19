package app.config;

import java.util.Map;

public final class CodeTable2 implements RemoteState {

    /**
     * Single shared instance. Every field below is static, so any other instance would read and
     * change the same state anyway.
     */
    public static final CodeTable2 INSTANCE = new CodeTable2();

    /**
     * getModesWithoutTemp returns this array itself, so callers must treat it as read-only. A write
     * into it would change it for every later caller.
     */
    public static final int[] noTempModes = new int[]{2, 3};
    public static final int[] noFanModes = new int[]{};

    /**
     * Mutable static state shared by all instances and callers. The setters below overwrite it
     * without any range check.
     */
    public static int mode;
    public static int fan;

    /**
     * Stays 22 until setTemperature replaces it, and the new value then holds for every instance.
     */
    public static int temperature = 22;

    // Every key a screen can build, encoded with the timing of the frames below
    public static final Map codes =
            new ProntoEncoder(0x6E, 0x154, 0xAC, 0x14, 0x16, 0x41, 0xF55, 0x00).table(INSTANCE);

    @Override
    public int getFanCount() {
        return 3;
    }

    @Override
    public int[] getModesWithoutTemp() {
        return noTempModes;
    }

    @Override
    public int getDefaultFanIndex() {
        return 0;
    }

    @Override
    public int[] getModesWithoutFan() {
        return noFanModes;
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
        return mode;
    }

    @Override
    public void setModeIndex(int mode) {
        // Writes the static field, so the change is seen through INSTANCE and every other instance
        // alike.
        CodeTable2.mode = mode;
    }

    @Override
    public int getFanIndex() {
        return fan;
    }

    @Override
    public void setFanIndex(int fan) {
        CodeTable2.fan = fan;
    }

    @Override
    public int getTemperature() {
        return temperature;
    }

    @Override
    public void setTemperature(int temperature) {
        CodeTable2.temperature = temperature;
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
     * Returns null when the command has no entry in codes. A stored value that is not a String
     * throws ClassCastException here.
     */
    @Override
    public String getIrCode(IrCommand command) {
        return (String) codes.get(command);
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
