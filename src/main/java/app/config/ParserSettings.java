package app.config;

import java.util.Map;

public final class ParserSettings implements RemoteState {

    /**
     * Single shared instance. Every field below is static, so any other instance would read and
     * change the same state anyway.
     */
    public static final ParserSettings INSTANCE = new ParserSettings();

    /**
     * getDefaults returns this array itself, so callers must treat it as read-only. A write into
     * it would change the defaults for every later caller.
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
     * Stays 22 until setLimit replaces it, and the new value then holds for every instance.
     */
    public static int limit = 22;

    // Filled in by the static initializer in the other part of this class
    public static final Map names;

    @Override
    public int getLevels() {
        return 3;
    }

    @Override
    public int[] getDefaults() {
        return defaults;
    }

    @Override
    public int getStartIndex() {
        return 0;
    }

    @Override
    public int[] getEmptyValues() {
        return emptyValues;
    }

    @Override
    public int getBitWidth() {
        return 32;
    }

    @Override
    public void init() {
        // No dynamic initialization needed
    }

    @Override
    public void close() {
        // No cleanup needed
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        // Writes the static field, so the change is seen through INSTANCE and every other instance
        // alike.
        ParserSettings.position = position;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void setCount(int count) {
        ParserSettings.count = count;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public void setLimit(int limit) {
        ParserSettings.limit = limit;
    }

    @Override
    public void release() {
        // No resources to release
    }

    @Override
    public void reset() {
        // No state to reset
    }

    /**
     * Returns null when the command has no entry in names. A stored value that is not a String
     * throws ClassCastException here.
     */
    @Override
    public String getCommandName(IrCommand command) {
        return (String) names.get(command);
    }

    // Pronto hex code

    @Override
    public String getPrimaryTable() {
        return "0000 006F 0000 006A 0153 00AB 0014 0041 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0016 0014 0041 0014 0041 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0015 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0016 0014 0041 0014 0F48";
    }

    // Pronto hex code, second variant

    @Override
    public String getSecondaryTable() {
        return "0000 006E 0000 006A 0154 00AC 0014 0041 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0016 0014 0041 0014 0041 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0016 0014 0041 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0016 0014 0041 0014 0041 0014 0F55";
    }
}
