/*
 * Hands out the Clock from DataModule through a Factory whose single instance lives in a holder
 * class that loads on first use. Each get() asks DataModule again and fails with a
 * NullPointerException if the module returns null.
 */
package de.talvono.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.data.Clock;

public final class DataModule_ProvideClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return provideClock();
  }

  public static DataModule_ProvideClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideClock() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideClock());
  }

  private static final class InstanceHolder {
    private static final DataModule_ProvideClockFactory INSTANCE = new DataModule_ProvideClockFactory();
  }
}
