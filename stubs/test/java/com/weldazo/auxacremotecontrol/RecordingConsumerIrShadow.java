/*
 * Stand-in for the IR emitter (a device): a Robolectric shadow that reports an emitter and
 * records each carrier and pattern sent. Used by the tests and the start example.
 */
package com.weldazo.auxacremotecontrol;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Robolectric 4.18.1 has no shadow for ConsumerIrManager (getSystemService returns null because
 * ShadowServiceManager knows no "consumer_ir" binder). This test-side shadow replaces the
 * constructor (which would look the binder up) and records what is transmitted.
 */
@Implements(ConsumerIrManager.class)
public class RecordingConsumerIrShadow {
  public static final class Transmission {
    public final int carrierFrequency;
    public final int[] pattern;

    Transmission(int carrierFrequency, int[] pattern) {
      this.carrierFrequency = carrierFrequency;
      this.pattern = pattern.clone();
    }
  }

  private static final List<Transmission> transmissions = new ArrayList<>();

  public static List<Transmission> transmissions() {
    return transmissions;
  }

  @Resetter
  public static void reset() {
    transmissions.clear();
  }

  @Implementation
  protected void __constructor__(Context context) {}

  @Implementation
  protected boolean hasIrEmitter() {
    return true;
  }

  @Implementation
  protected void transmit(int carrierFrequency, int[] pattern) {
    transmissions.add(new Transmission(carrierFrequency, pattern));
  }

  @Implementation
  protected ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
    return new ConsumerIrManager.CarrierFrequencyRange[0];
  }
}
