package app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * All mutable state is static, so INSTANCE and any other instance share level, cursor, width and
 * table; a setter called through one is seen through all.
 */
public final class FontTable2 implements FontSource {

    public static final FontTable2 INSTANCE = new FontTable2();

    public static final int[] EMPTY_INTS = new int[0];

    /**
     * Starts at 22 until setLevel is called; the value is kept for the life of the class, not per
     * instance.
     */
    public static int level = 22;

    public static int cursor;

    public static int width;

    /**
     * The same array object is returned by getOffsets, so a caller that writes into it changes the
     * offsets for every other caller.
     */
    public static final int[] offsets = {0x02, 0x03};

    public static final Map table = new HashMap();

    @Override
    public final int getBlockSize() {
        return 0x20;
    }

    @Override
    public final String lookup(SettingKey key) {

        // Returns null when the key has no entry; a non-String value stored in the raw map makes
        // this cast throw ClassCastException.
        return (String) table.get(key);
    }

    @Override
    public final int getCount() {

        return 0x04;
    }

    @Override
    public final int getMode() {

        return 0x00;
    }

    @Override
    public final int getLevel() {

        return level;
    }

    @Override
    public final void setLevel(int level) {

        FontTable2.level = level;
    }

    @Override
    public final int getCursor() {

        return cursor;
    }

    @Override
    public final void setCursor(int cursor) {

        FontTable2.cursor = cursor;
    }

    @Override
    public final int getWidth() {

        return width;
    }

    @Override
    public final void setWidth(int width) {

        FontTable2.width = width;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final int[] getOffsets() {

        return offsets;
    }

    @Override
    public final int[] getEmptyInts() {

        // Always the same zero-length array.
        return EMPTY_INTS;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final String getEncodedData() {

        return "0000 006E 0000 006A 0155 00AA 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 003F 0016 0F6A";
    }

    @Override
    public final String getAltEncodedData() {

        // A separate constant in the same format as getEncodedData, not derived from it.
        return "0000 006E 0000 006A 0155 00AA 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 0016 0016 003F 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 003F 0016 0F6A";
    }
}
