/*
 * Holds one remote's mode, fan and temperature in static fields and answers the RemoteState
 * queries from them or from fixed values. Per-command strings come from a map that ProntoEncoder
 * builds from this class's single instance during class initialization, while the power strings
 * are literals. Because the settings are static, every caller, including any instance made with
 * the implicit constructor, shares the same values. Setters store what they are given and the
 * reset, init and commit hooks do nothing, so no call order is required.
 */
package app.config;

import java.util.Map;

/** IR code table handler */
public final class CodeTable8 implements RemoteState {

    /**
     * Assigned before codes, since static initializers run in source order; the map built at the
     * bottom receives this object and would get null if declared above it.
     */
    public static final CodeTable8 INSTANCE = new CodeTable8();

    /**
     * getModesWithoutTemp hands back this array itself, not a copy, so writing into the result
     * changes it for every caller.
     */
    public static final int[] noTempModes = { 2, 3 };
    @Override
    public final int[] getModesWithoutTemp() { return noTempModes; }

    /**
     * Zero-length, so callers looping over it do nothing.
     */
    public static final int[] noFanModes =  new int[0];
    @Override
    public final int[] getModesWithoutFan() { return noFanModes; }

    public static int mode = 0;
    /**
     * No range check: any int, negative included, becomes the mode every caller sees.
     */
    @Override
    public final void setModeIndex(int mode) { CodeTable8.mode = mode; }
    @Override
    public final int getModeIndex() { return mode; }

    /**
     * Defaults until a setter runs are mode 0, fan 2 and temperature 22.
     */
    public static int fan = 2;
    @Override
    public final void setFanIndex(int fan) { CodeTable8.fan = fan; }
    @Override
    public final int getFanIndex() { return fan; }

    public static int temperature = 22;
    /**
     * Stored unclamped, so a value above the 32 from getMaxTemperature is kept as given.
     */
    @Override
    public final void setTemperature(int temperature) { CodeTable8.temperature = temperature; }
    @Override
    public final int getTemperature() { return temperature; }

    @Override
    public final int getFanCount() {
        return 3;
    }

    @Override
    public final int getMaxTemperature() {
        return 32;
    }

    @Override
    public final int getDefaultFanIndex() {
        // Matches the starting fan value of 2, so before any setter runs the current fan equals
        // the default.
        return 2;
    }

    /**
     * All four hooks have empty bodies, so calling them changes no state.
     */
    @Override
    public final void resetModeState() {}
    @Override
    public final void initModes() {}
    @Override
    public final void commitChange() {}
    @Override
    public final void resetTempState() {}

    @Override
    public final String getIrCode(IrCommand command) {
        // Looks the command up in the shared codes map, whose raw type needs the cast; a command
        // with no entry gives null, and the current settings are not read here.
        return (String) codes.get(command);
    }

    /**
     * Fixed text that ignores mode, fan and temperature. The power-off and power-on strings differ,
     * so they are not interchangeable.
     */
    @Override
    public final String getPowerOffCode() {
        return "0000 006D 0000 006A 0156 00AB 0016 003F 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0014 0016 003F 0016 003F 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0014 0016 003F 0016 0F72";
    }

    @Override
    public final String getPowerOnCode() {
        return "0000 006E 0000 006A 0155 00AB 0016 003F 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0014 0016 003F 0016 003F 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0014 0016 003F 0016 003F 0016 0F6C";
    }

    /**
     * Declared last so INSTANCE and the mode, fan and temperature defaults are all assigned when
     * table(INSTANCE) runs; it is built once, and later setter calls do not rebuild it.
     */
    public static final Map codes =
            new ProntoEncoder(0x6E, 0x155, 0xAB, 0x16, 0x14, 0x3F, 0xF6C, 0x00).table(INSTANCE);
}
