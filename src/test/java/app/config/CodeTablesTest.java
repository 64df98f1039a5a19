/*
 * Checks the IR code tables of every model in RemoteRegistry by decoding their Pronto frames back
 * into bytes. decode parses a frame into 13 bytes and asserts its layout and checksum. The tests
 * then compare byte fields with the mode, fan, temperature and power state that a key or encoder
 * call asked for. Because the registry holds shared instances, the first test sets each model back
 * to mode 0, its default fan and 22 degrees when it is done with it.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import kotlin.collections.ArraysKt;
import org.junit.Test;

/** The 11 code tables answer every setting a screen can send, with frames that decode back to it. */
public class CodeTablesTest {

    /** Reads the 13 bytes back from a Pronto frame: header pair, 104 bits LSB first, trailer. */
    private static int[] decode(String code) {
        // A Pronto raw frame starts with 0000. Word 3 must equal the number of duration pairs
        // after the four header words, and that number must be 106: the header pair, one pair per
        // bit, and the trailer.
        String[] words = code.split(" ");
        assertEquals("0000", words[0]);
        assertEquals(Integer.parseInt(words[3], 16), (words.length - 4) / 2);
        assertEquals(1 + 104 + 1, (words.length - 4) / 2);
        int[] bytes = new int[13];
        for (int bit = 0; bit < 104; bit++) {
            // Index 4 + 2 skips the header words and the header pair. Each bit's second word, its
            // gap, reads as 1 when it is longer than 0x30. The bit goes to position bit % 8 of
            // byte bit / 8, so the first bit received is the lowest.
            if (Integer.parseInt(words[4 + 2 + 2 * bit + 1], 16) > 0x30) {
                bytes[bit / 8] |= 1 << (bit % 8);
            }
        }
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += bytes[i];
        }
        // Byte 12 must be the low byte of the sum of bytes 0 to 11; for example, a sum of 0x1A0
        // gives 0xA0.
        assertEquals("checksum", sum & 0xFF, bytes[12]);
        return bytes;
    }

    @Test
    public void everySettingAScreenCanBuildDecodesBackToIt() {
        for (int r = 0; r < RemoteRegistry.remotes.length; r++) {
            RemoteState remote = RemoteRegistry.remotes[r];
            Set<String> codes = new HashSet<>();
            int keys = 0;
            for (int mode = 0; mode < 4; mode++) {
                for (int fan = 0; fan <= remote.getFanCount(); fan++) {
                    for (int temp = 16; temp <= remote.getMaxTemperature(); temp++) {
                        remote.setModeIndex(mode);
                        remote.setFanIndex(fan);
                        remote.setTemperature(temp);
                        // As the screens' send methods build the key.
                        int m = remote.getModeIndex();
                        // The -1 fill for modes that send no fan or no temperature is what makes
                        // keys for those modes match the table.
                        int f = ArraysKt.contains(remote.getModesWithoutFan(), m) ? -1 : remote.getFanIndex();
                        int t = ArraysKt.contains(remote.getModesWithoutTemp(), m) ? -1 : remote.getTemperature();
                        String code = remote.getIrCode(new IrCommand(m, f, t));
                        String where = "remote " + r + " mode " + m + " fan " + f + " temp " + t;
                        assertNotNull(where, code);
                        int[] bytes = decode(code);
                        // The top five bits of byte 1 hold the temperature minus 8. Modes without
                        // a temperature still carry 22.
                        assertEquals(where, t == -1 ? 22 : t, (bytes[1] >> 3) + 8);
                        // The top three bits of byte 6 carry the mode: modes 0, 1, 2 and 3 map to
                        // 1, 4, 2 and 6.
                        assertEquals(where, new int[]{1, 4, 2, 6}[m], bytes[6] >> 5);
                        int fanBits = bytes[4] >> 5;
                        // Fan bits 0b101 mean auto. Otherwise, bit 0x40 of byte 5 marks fan 3 of a
                        // four-speed model, and bits 3, 2 and 1 mean fans 0, 1 and 2. Bits 0
                        // decode as -1, meaning no fan.
                        int decodedFan = fanBits == 0b101 ? remote.getFanCount()
                                : (bytes[5] & 0x40) != 0 ? 3 : new int[]{-1, 2, 1, 0}[fanBits];
                        assertEquals(where, f, decodedFan);
                        // Byte 9 is 0x20 in every setting frame, as in power-on frames; power-off
                        // frames have 0 there.
                        assertEquals(where, 0x20, bytes[9]);
                        // Only distinct frames are counted. A mode without temperature sends the
                        // same frame at every temperature, so only its first one adds a key.
                        if (codes.add(code)) {
                            keys++;
                        }
                    }
                }
            }
            // Modes 0 and 1 send every fan and temperature; modes 2 and 3 every fan only.
            int fans = remote.getFanCount() + 1;
            // With fanCount 3 and a maximum of 32 there are 4 fans, so the expected count is 2 * 4
            // * 17 + 2 * 4 = 144.
            assertEquals("remote " + r, 2 * fans * (remote.getMaxTemperature() - 15) + 2 * fans, keys);
            // The registry instances are shared, so the loop's last setting must not leak into
            // other tests.
            remote.setModeIndex(0);
            remote.setFanIndex(remote.getDefaultFanIndex());
            remote.setTemperature(22);
        }
    }

    @Test
    public void encoderSetsEachFieldAndTheChecksum() {
        ProntoEncoder encoder = ProntoEncoder.STANDARD;
        // Arguments are mode 1, fan 1, three fan speeds, 30 degrees, power on. Byte 1 is 22 << 3 |
        // 7 = 0xB7, fan 1 gives bits 0b010, and mode 1 gives bits 0b100.
        int[] bytes = encoder.bytes(1, 1, 3, 30, true);
        assertEquals(0xC3, bytes[0]);
        assertEquals((30 - 8) << 3 | 7, bytes[1]);
        assertEquals(0b010 << 5, bytes[4]);
        assertEquals(0, bytes[5]);
        assertEquals(0b100 << 5, bytes[6]);
        assertEquals(0x20, bytes[9]);
        assertEquals(0x05, bytes[11]);
        // The sum here is 195 + 183 + 64 + 128 + 32 + 5 = 607, and 607 & 0xFF = 0x5F.
        assertEquals((0xC3 + 0xB7 + 0x40 + 0x80 + 0x20 + 0x05) & 0xFF, bytes[12]);
        // Fan 3 is auto (0b101) when there are three speeds. With four speeds it is a real speed,
        // coded as 0b001 in byte 4 plus 0x40 in byte 5.
        assertEquals(0b101 << 5, encoder.bytes(0, 3, 3, 22, true)[4]);
        assertEquals(0b001 << 5, encoder.bytes(0, 3, 4, 22, true)[4]);
        assertEquals(0x40, encoder.bytes(0, 3, 4, 22, true)[5]);
        assertEquals(0, encoder.bytes(0, 0, 3, 22, false)[9]);
        // CodeTable6's frames are well formed: its table and the encoder give them back exactly.
        assertEquals(CodeTable6.INSTANCE.getPowerOnCode(), CodeTable6.INSTANCE.getIrCode(new IrCommand(0, 3, 22)));
        // An encoder built from CodeTable6's timing values must reproduce that model's off frame
        // at fan 0 with four speeds.
        ProntoEncoder codeTable6 = new ProntoEncoder(0x6E, 0x155, 0xAA, 0x16, 0x16, 0x3F, 0xF6A, 0xE0);
        assertEquals(CodeTable6.INSTANCE.getPowerOffCode(), codeTable6.encode(0, 0, 4, 22, false));
    }

    @Test
    public void newTablesSendPowerOnAndOffAt22Cool() {
        // These are eight registry indices; indices 1, 5 and 7 are left out.
        for (int r : new int[]{0, 2, 3, 4, 6, 8, 9, 10}) {
            RemoteState remote = RemoteRegistry.remotes[r];
            int[] on = decode(remote.getPowerOnCode());
            int[] off = decode(remote.getPowerOffCode());
            assertEquals(0x20, on[9]);
            assertEquals(0, off[9]);
            assertEquals(on[1], off[1]);
            // 22 degrees encodes as 14 << 3 | 7 = 119 in both the on and off frames, and mode 0 as
            // bits 0b001.
            assertEquals((22 - 8) << 3 | 7, on[1]);
            assertEquals(0b001 << 5, on[6]);
        }
    }

    @Test
    public void minusOneFillsTheSlotOfModesWithoutTemperatureOrFan() {
        for (RemoteState remote : RemoteRegistry.remotes) {
            // A mode without temperature must answer only to -1 in the temperature slot. Mode 0,
            // which sends a temperature, must have no -1 entry.
            for (int mode : remote.getModesWithoutTemp()) {
                assertNotNull(remote.getIrCode(new IrCommand(mode, 0, -1)));
                assertNull(remote.getIrCode(new IrCommand(mode, 0, 22)));
            }
            assertNull(remote.getIrCode(new IrCommand(0, 0, -1)));
        }
        // This is a RemoteState built by Proxy whose heat mode 1 sends no fan. Any method not
        // named here gets 32, as getMaxTemperature would.
        RemoteState noFanInHeat = (RemoteState) Proxy.newProxyInstance(RemoteState.class.getClassLoader(),
                new Class<?>[]{RemoteState.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getModesWithoutFan": return new int[]{1};
                        case "getModesWithoutTemp": return new int[]{2, 3};
                        case "getFanCount": return 3;
                        default: return 32;
                    }
                });
        Map codes = ProntoEncoder.STANDARD.table(noFanInHeat);
        // Heat must be keyed with -1 for the fan, and its frame must carry the auto fan bits
        // 0b101.
        assertNotNull(codes.get(new IrCommand(1, -1, 25)));
        assertNull(codes.get(new IrCommand(1, 0, 25)));
        assertEquals(0b101, decode((String) codes.get(new IrCommand(1, -1, 25)))[4] >> 5);
        assertNotNull(codes.get(new IrCommand(2, 0, -1)));
    }
}
