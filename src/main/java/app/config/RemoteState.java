package app.config;

/**
 * One remote model: its current mode, fan and temperature, the limits of each, and its IR codes.
 * RemoteRegistry.remotes holds one per model.
 */
public interface RemoteState {
    int getModeIndex();

    void setModeIndex(int modeIndex);

    int getFanIndex();

    void setFanIndex(int fanIndex);

    int getTemperature();

    void setTemperature(int temperature);

    int[] getModesWithoutTemp();

    int[] getModesWithoutFan();

    int getFanCount();

    int getMaxTemperature();

    int getDefaultFanIndex();

    /** The code for one setting, or null when the model has none. */
    String getIrCode(IrCommand command);

    String getPowerOnCode();

    String getPowerOffCode();

    void resetTempState();

    void resetModeState();

    void commitChange();

    void initModes();
}
