/*
 * Builds PainViewModel instances for Dagger. get() resolves a PainRepository from the stored
 * provider on each call and passes it to newInstance, yielding a new view model every time.
 */
package de.talvono.feature.painttracking;

import dagger.internal.Factory;

import de.talvono.data.PainRepository;

import javax.inject.Provider;

public final class PainViewModel_Factory implements Factory<PainViewModel> {
  private final Provider<PainRepository> painRepositoryProvider;

  public PainViewModel_Factory(Provider<PainRepository> painRepositoryProvider) {
    this.painRepositoryProvider = painRepositoryProvider;
  }

  @Override
  public PainViewModel get() {
    // Resolution is deferred until a view model is requested, not done when the factory is
    // constructed.
    return newInstance(painRepositoryProvider.get());
  }

  public static PainViewModel_Factory create(Provider<PainRepository> painRepositoryProvider) {
    return new PainViewModel_Factory(painRepositoryProvider);
  }

  public static PainViewModel newInstance(PainRepository painRepository) {
    return new PainViewModel(painRepository);
  }
}
