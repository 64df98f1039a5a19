package app.config;

import java.util.HashMap;
import java.util.Map;
import kotlin.collections.ArraysKt;

/**
 * Builds the 13-byte frames of the remotes in Pronto form: "0000 carrier 0000 006A", a header
 * mark/space pair, 104 bits least-significant first, a trailer. Byte 1 is (temperature - 8) << 3
 * | 7, byte 4 bits 5-7 the fan, byte 5 bit 6 the fourth fan speed, byte 6 bits 5-7 the mode,
 * byte 9 bit 5 the power, byte 12 the low byte of the sum of bytes 0-11; the other bytes are those
 * of the given power-on frames. Each table passes its own timing.
 */
public final class ProntoEncoder {

    /** CodeTable6's timing with a zero byte 2, for the tables that have no frames of their own. */
    public static final ProntoEncoder STANDARD =
            new ProntoEncoder(0x6E, 0x155, 0xAA, 0x16, 0x16, 0x3F, 0xF6A, 0x00);

    /** Mode index 0..3 = cool, heat, dry, fan. */
    public static final int[] MODE_BITS = {0b001, 0b100, 0b010, 0b110};

    /**
     * Fan index 0..3 = low, medium, high and, where the fan count is 4, high again with byte 5
     * bit 6. Index fanCount is auto.
     */
    public static final int[] FAN_BITS = {0b011, 0b010, 0b001, 0b001};

    public static final int FAN_AUTO_BITS = 0b101;

    /** Sent in byte 1 by the modes without temperature. */
    public static final int DEFAULT_TEMPERATURE = 22;

    public final int carrier;
    public final int headerMark;
    public final int headerSpace;
    public final int mark;
    public final int zeroSpace;
    public final int oneSpace;
    public final int trailerSpace;
    public final int byte2;

    public ProntoEncoder(int carrier, int headerMark, int headerSpace, int mark, int zeroSpace,
            int oneSpace, int trailerSpace, int byte2) {
        this.carrier = carrier;
        this.headerMark = headerMark;
        this.headerSpace = headerSpace;
        this.mark = mark;
        this.zeroSpace = zeroSpace;
        this.oneSpace = oneSpace;
        this.trailerSpace = trailerSpace;
        this.byte2 = byte2;
    }

    /** The 13 bytes of a setting; fan index fanCount or -1 is auto, temperature -1 sends 22. */
    public int[] bytes(int mode, int fan, int fanCount, int temperature, boolean power) {
        int[] frame = {0xC3, 0, byte2, 0, 0, 0, 0, 0, 0, 0, 0, 0x05, 0};
        frame[1] = ((temperature == -1 ? DEFAULT_TEMPERATURE : temperature) - 8) << 3 | 0x07;
        frame[4] = (fan == fanCount || fan == -1 ? FAN_AUTO_BITS : FAN_BITS[fan]) << 5;
        frame[5] = fan == 3 && fanCount > 3 ? 0x40 : 0x00;
        frame[6] = MODE_BITS[mode] << 5;
        frame[9] = power ? 0x20 : 0x00;
        for (int i = 0; i < 12; i++) {
            frame[12] += frame[i];
        }
        frame[12] &= 0xFF;
        return frame;
    }

    /** The Pronto text of a setting, as the screens' transmitIrCode parses it. */
    public String encode(int mode, int fan, int fanCount, int temperature, boolean power) {
        String zero = String.format(" %04X %04X", mark, zeroSpace);
        String one = String.format(" %04X %04X", mark, oneSpace);
        StringBuilder text = new StringBuilder(
                String.format("0000 %04X 0000 006A %04X %04X", carrier, headerMark, headerSpace));
        for (int b : bytes(mode, fan, fanCount, temperature, power)) {
            for (int bit = 0; bit < 8; bit++) {
                text.append(((b >> bit) & 1) == 1 ? one : zero);
            }
        }
        return text.append(String.format(" %04X %04X", mark, trailerSpace)).toString();
    }

    /**
     * The power-on code of every key a screen can build for the remote: modes 0..3, fan
     * 0..fanCount and temperature 16..max, with -1 in the slot of a mode listed as without
     * temperature or without fan.
     */
    public Map table(RemoteState remote) {
        Map codes = new HashMap();
        int fanCount = remote.getFanCount();
        for (int mode = 0; mode < MODE_BITS.length; mode++) {
            boolean noFan = ArraysKt.contains(remote.getModesWithoutFan(), mode);
            boolean noTemp = ArraysKt.contains(remote.getModesWithoutTemp(), mode);
            for (int fan = noFan ? -1 : 0; fan <= (noFan ? -1 : fanCount); fan++) {
                int maxTemp = noTemp ? -1 : remote.getMaxTemperature();
                for (int temp = noTemp ? -1 : 16; temp <= maxTemp; temp++) {
                    codes.put(new IrCommand(mode, fan, temp),
                            encode(mode, fan, fanCount, temp, true));
                }
            }
        }
        return codes;
    }
}
