/*
 * Wraps the constant key-set flag from CoachViewModel_HiltModules.KeyModule in a Factory. create()
 * returns one shared, stateless instance.
 */
package de.talvono.feature.coachchat;

import dagger.internal.Factory;

public final class CoachViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoachViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoachViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the single instance until create() first runs, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final CoachViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoachViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
