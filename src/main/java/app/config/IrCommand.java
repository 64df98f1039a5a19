package app.config;

/**
 * Key of a code table: mode, fan and temperature; -1 in fan or temperature means the mode does
 * not send it. A new key is built for every lookup, so equality is by value.
 */
public final class IrCommand {
    public final int mode;
    public final int fan;
    public final int temperature;

    public IrCommand(int mode, int fan, int temperature) {
        this.mode = mode;
        this.fan = fan;
        this.temperature = temperature;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IrCommand)) {
            return false;
        }
        IrCommand command = (IrCommand) other;
        return mode == command.mode && fan == command.fan && temperature == command.temperature;
    }

    @Override
    public int hashCode() {
        return (mode * 31 + fan) * 31 + temperature;
    }
}
