/*
 * Registers PainViewModel with Hilt through two Dagger modules keyed by the class. KeyModule adds
 * the class to the key set, and BindsModule maps the same key to the injected PainViewModel as a
 * ViewModel.
 */
package de.talvono.feature.painttracking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PainViewModel_HiltModules {
  private PainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PainViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's value is irrelevant; the presence of the PainViewModel key is what counts.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PainViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PainViewModel viewModel);
  }
}
