/*
 * Registers DocumentViewModel with Hilt through two Dagger modules keyed by the class. KeyModule
 * adds the class to the key set, and BindsModule binds the injected DocumentViewModel under the
 * same key as a ViewModel.
 */
package de.talvono.feature.documentupload;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DocumentViewModel_HiltModules {
  private DocumentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DocumentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters here; the constant true is never used to make a
      // decision.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DocumentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DocumentViewModel viewModel);
  }
}
