/*
 * Supplies Coach objects from DataModule with no inputs. One shared factory instance therefore
 * serves every caller, while each get call still asks the module for a Coach.
 */
package de.talvono.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.ai.Coach;

public final class DataModule_ProvideCoachFactory implements Factory<Coach> {
  @Override
  public Coach get() {
    return provideCoach();
  }

  public static DataModule_ProvideCoachFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Coach provideCoach() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideCoach());
  }

  /**
   * The holder class defers building the shared instance until create first touches it, because a
   * nested class is loaded only on first use.
   */
  private static final class InstanceHolder {
    private static final DataModule_ProvideCoachFactory INSTANCE = new DataModule_ProvideCoachFactory();
  }
}
