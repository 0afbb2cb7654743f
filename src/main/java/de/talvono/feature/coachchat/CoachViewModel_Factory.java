/*
 * Builds CoachViewModel instances for Dagger. get() asks the stored CoachRepository provider for a
 * repository on every call and passes it to newInstance, so each call returns a new view model.
 */
package de.talvono.feature.coachchat;

import dagger.internal.Factory;

import de.talvono.data.CoachRepository;

import javax.inject.Provider;

public final class CoachViewModel_Factory implements Factory<CoachViewModel> {
  private final Provider<CoachRepository> coachRepositoryProvider;

  public CoachViewModel_Factory(Provider<CoachRepository> coachRepositoryProvider) {
    this.coachRepositoryProvider = coachRepositoryProvider;
  }

  @Override
  public CoachViewModel get() {
    // The repository is fetched here rather than in the constructor, so nothing is resolved until
    // a view model is actually requested.
    return newInstance(coachRepositoryProvider.get());
  }

  public static CoachViewModel_Factory create(Provider<CoachRepository> coachRepositoryProvider) {
    return new CoachViewModel_Factory(coachRepositoryProvider);
  }

  public static CoachViewModel newInstance(CoachRepository coachRepository) {
    return new CoachViewModel(coachRepository);
  }
}
