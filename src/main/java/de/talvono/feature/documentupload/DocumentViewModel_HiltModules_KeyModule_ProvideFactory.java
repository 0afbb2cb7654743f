/*
 * Exposes DocumentViewModel_HiltModules.KeyModule's constant flag as a Factory<Boolean>. create()
 * hands out a single shared instance.
 */
package de.talvono.feature.documentupload;

import dagger.internal.Factory;

public final class DocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DocumentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DocumentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This nested holder is initialized lazily on the first create() call, and JVM class loading
   * makes that initialization thread safe.
   */
  private static final class InstanceHolder {
    private static final DocumentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
