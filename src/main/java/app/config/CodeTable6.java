/*
 * Supplies fixed remote-control data and live settings through RemoteState: a maximum temperature
 * of 32, four fan settings with default index 0, per-command IR strings, and fixed power strings.
 * Temperature, fan and mode live in static fields that the getters and setters read and write
 * directly, with no range checks. The command table is built once, during class initialization, by
 * passing INSTANCE to a ProntoEncoder. The reset, init and commit hooks are empty, so the order in
 * which callers invoke them has no effect.
 */
package app.config;

import java.util.Map;

/**
 * All mutable state is static, so INSTANCE and any other instance share temperature, fan, mode
 * and codes; a setter called through one is seen through all.
 */
public final class CodeTable6 implements RemoteState {

    /**
     * Static fields initialize in textual order, so INSTANCE is already assigned when the codes
     * initializer passes it to table; declaring codes above this line would pass null.
     */
    public static final CodeTable6 INSTANCE = new CodeTable6();

    /**
     * An empty array means getModesWithoutFan reports that no mode lacks a fan setting.
     */
    public static final int[] noFanModes = new int[0];

    /**
     * Starts at 22 until setTemperature is called; the value is kept for the life of the class, not
     * per instance.
     */
    public static int temperature = 22;

    /**
     * Starts at 0, matching getDefaultFanIndex, until setFanIndex is called; no check against
     * getFanCount.
     */
    public static int fan;

    /**
     * Starts at 0 and is stored as given by setModeIndex, with no bound.
     */
    public static int mode;

    /**
     * The same array object is returned by getModesWithoutTemp, so a caller that writes into it
     * changes it for every other caller.
     */
    public static final int[] noTempModes = {2, 3};

    /**
     * The map is raw, so getIrCode casts each value to String; it is filled once and not rebuilt
     * when temperature, fan or mode change.
     */
    public static final Map codes =
            new ProntoEncoder(0x6E, 0x155, 0xAA, 0x16, 0x16, 0x3F, 0xF6A, 0xE0).table(INSTANCE);

    @Override
    public final int getMaxTemperature() {
        // Only an upper bound; setTemperature does not enforce it.
        return 32;
    }

    @Override
    public final String getIrCode(IrCommand key) {

        // A command with no entry yields null; a non-String value would throw ClassCastException
        // here.
        return (String) codes.get(key);
    }

    @Override
    public final int getFanCount() {

        return 4;
    }

    @Override
    public final int getDefaultFanIndex() {

        return 0;
    }

    @Override
    public final int getTemperature() {

        return temperature;
    }

    @Override
    public final void setTemperature(int temperature) {

        // Assigns the shared static, so values above getMaxTemperature are kept as is.
        CodeTable6.temperature = temperature;
    }

    @Override
    public final int getFanIndex() {

        return fan;
    }

    @Override
    public final void setFanIndex(int fan) {

        CodeTable6.fan = fan;
    }

    @Override
    public final int getModeIndex() {

        return mode;
    }

    @Override
    public final void setModeIndex(int mode) {

        CodeTable6.mode = mode;
    }

    /**
     * Empty, so temperature keeps its last set value rather than returning to 22.
     */
    @Override
    public final void resetTempState() {
    }

    @Override
    public final void initModes() {
    }

    @Override
    public final int[] getModesWithoutTemp() {

        return noTempModes;
    }

    @Override
    public final int[] getModesWithoutFan() {

        return noFanModes;
    }

    /**
     * Empty; setters take effect immediately, so nothing is pending to commit.
     */
    @Override
    public final void commitChange() {
    }

    @Override
    public final void resetModeState() {
    }

    @Override
    public final String getPowerOffCode() {

        // Fixed text that does not depend on the current temperature, fan or mode.
        return "0000 006E 0000 006A 0155 00AA 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 003F 0016 0F6A";
    }

    @Override
    public final String getPowerOnCode() {

        // A separate constant in the same format as getPowerOffCode, not derived from it.
        return "0000 006E 0000 006A 0155 00AA 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 003F 0016 0F6A";
    }
}
