/*
 * Registers ProfileViewModel with Hilt's ViewModel lookup. BindsModule puts the ViewModel into the
 * map keyed by its class, and KeyModule adds a matching entry to the key set. Both entries use the
 * same class key, so they must stay in step.
 */
package de.talvono.feature.bodyprofile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being instantiated; it only groups the two
   * nested modules.
   */
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected ProfileViewModel as a ViewModel in the map marked HiltViewModelMap, under
     * a key built lazily from its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        ProfileViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ProfileViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; what counts is that an entry is recorded under the
      // ProfileViewModel class key.
      return true;
    }
  }
}
