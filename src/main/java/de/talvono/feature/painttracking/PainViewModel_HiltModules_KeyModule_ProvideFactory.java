/*
 * Serves the constant flag from PainViewModel_HiltModules.KeyModule as a Factory<Boolean>.
 * create() returns one shared, stateless instance.
 */
package de.talvono.feature.painttracking;

import dagger.internal.Factory;

public final class PainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PainViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the single instance until create() is first called, and JVM class
   * initialization guarantees it is created only once.
   */
  private static final class InstanceHolder {
    private static final PainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
