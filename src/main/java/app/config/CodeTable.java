package app.config;

import java.util.Map;

/** IR code table handler */
public final class CodeTable implements RemoteState {

    /**
     * Shared instance. All state lives in static fields, so a setter called on any instance
     * changes what every instance reports.
     */
    public static final CodeTable INSTANCE = new CodeTable();

    /**
     * getSamples hands back this array itself, not a copy, so writing into the result changes it
     * for every caller.
     */
    public static final int[] samples = { 2, 3 };
    @Override
    public final int[] getSamples() { return samples; }

    /**
     * Zero-length, so callers looping over the extras do nothing.
     */
    public static final int[] extras =  new int[0];
    @Override
    public final int[] getExtras() { return extras; }

    public static int width = 0;
    @Override
    public final void setWidth(int width) { CodeTable.width = width; }
    @Override
    public final int getWidth() { return width; }

    /**
     * Defaults until a setter runs are width 0, count 2 and offset 22.
     */
    public static int count = 2;
    @Override
    public final void setCount(int count) { CodeTable.count = count; }
    @Override
    public final int getCount() { return count; }

    public static int offset = 22;
    @Override
    public final void setOffset(int offset) { CodeTable.offset = offset; }
    @Override
    public final int getOffset() { return offset; }

    @Override
    public final int getLevel() {
        return 3;
    }

    @Override
    public final int getMaxLength() {
        return 32;
    }

    @Override
    public final int getMode() {
        return 2;
    }

    /**
     * These lifecycle hooks do nothing, so they may be called in any order and any number of
     * times.
     */
    @Override
    public final void close() {}
    @Override
    public final void init() {}
    @Override
    public final void reset() {}
    @Override
    public final void release() {}

    /**
     * Returns null when the command has no entry. A value that is not a String fails the cast with
     * ClassCastException.
     */
    @Override
    public final String code(IrCommand command) {
        return (String) lookup.get(command);
    }

    /**
     * Fixed text that ignores width, count and offset. The header and footer strings differ, so
     * they are not interchangeable.
     */
    @Override
    public final String header() {
        return "0000 006D 0000 006A 0156 00AB 0016 003F 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0014 0016 003F 0016 003F 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0014 0016 003F 0016 0F72";
    }

    @Override
    public final String footer() {
        return "0000 006E 0000 006A 0155 00AB 0016 003F 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0014 0016 003F 0016 003F 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 0014 0016 003F 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0014 0016 003F 0016 003F 0016 0F6C";
    }

    public static final Map lookup;
}
