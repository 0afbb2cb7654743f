/*
 * Registers CoachViewModel in Hilt's view-model maps through two Dagger modules that share the
 * class as their map key. KeyModule puts the class into the key set, and BindsModule maps that
 * same key to the injected CoachViewModel, exposed as a ViewModel.
 */
package de.talvono.feature.coachchat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoachViewModel_HiltModules {
  private CoachViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CoachViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value carries no information; the class key alone marks CoachViewModel as
      // available.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CoachViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CoachViewModel viewModel);
  }
}
