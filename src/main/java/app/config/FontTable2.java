package app.config;

import java.util.Map;

/**
 * All mutable state is static, so INSTANCE and any other instance share level, cursor, width and
 * table; a setter called through one is seen through all.
 */
public final class FontTable2 implements RemoteState {

    public static final FontTable2 INSTANCE = new FontTable2();

    public static final int[] EMPTY_INTS = new int[0];

    /**
     * Starts at 22 until setTemperature is called; the value is kept for the life of the class, not
     * per instance.
     */
    public static int level = 22;

    public static int cursor;

    public static int width;

    /**
     * The same array object is returned by getModesWithoutTemp, so a caller that writes into it
     * changes the offsets for every other caller.
     */
    public static final int[] offsets = {0x02, 0x03};

    public static final Map table =
            new ProntoEncoder(0x6E, 0x155, 0xAA, 0x16, 0x16, 0x3F, 0xF6A, 0xE0).table(INSTANCE);

    @Override
    public final int getMaxTemperature() {
        return 0x20;
    }

    @Override
    public final String getIrCode(IrCommand key) {

        // Returns null when the key has no entry; a non-String value stored in the raw map makes
        // this cast throw ClassCastException.
        return (String) table.get(key);
    }

    @Override
    public final int getFanCount() {

        return 0x04;
    }

    @Override
    public final int getDefaultFanIndex() {

        return 0x00;
    }

    @Override
    public final int getTemperature() {

        return level;
    }

    @Override
    public final void setTemperature(int level) {

        FontTable2.level = level;
    }

    @Override
    public final int getFanIndex() {

        return cursor;
    }

    @Override
    public final void setFanIndex(int cursor) {

        FontTable2.cursor = cursor;
    }

    @Override
    public final int getModeIndex() {

        return width;
    }

    @Override
    public final void setModeIndex(int width) {

        FontTable2.width = width;
    }

    @Override
    public final void resetTempState() {
    }

    @Override
    public final void initModes() {
    }

    @Override
    public final int[] getModesWithoutTemp() {

        return offsets;
    }

    @Override
    public final int[] getModesWithoutFan() {

        // Always the same zero-length array.
        return EMPTY_INTS;
    }

    @Override
    public final void commitChange() {
    }

    @Override
    public final void resetModeState() {
    }

    @Override
    public final String getPowerOffCode() {

        return "0000 006E 0000 006A 0155 00AA 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 003F 0016 0F6A";
    }

    @Override
    public final String getPowerOnCode() {

        // A separate constant in the same format as getPowerOffCode, not derived from it.
        return "0000 006E 0000 006A 0155 00AA 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 003F 0016 0F6A";
    }
}
