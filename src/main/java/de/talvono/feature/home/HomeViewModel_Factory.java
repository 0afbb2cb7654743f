/*
 * Builds HomeViewModel instances for Dagger from three providers: profile, pain and training
 * repositories. The constructor captures the providers once, and each get() resolves all three and
 * forwards them to newInstance, so every call produces a separate view model. create() is the
 * static entry point that wraps the providers, and newInstance builds a view model from
 * repositories the caller already holds.
 */
package de.talvono.feature.home;

import dagger.internal.Factory;

import de.talvono.data.PainRepository;
import de.talvono.data.ProfileRepository;
import de.talvono.data.TrainingRepository;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PainRepository> painRepositoryProvider;

  private final Provider<TrainingRepository> trainingRepositoryProvider;

  public HomeViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PainRepository> painRepositoryProvider,
      Provider<TrainingRepository> trainingRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.painRepositoryProvider = painRepositoryProvider;
    this.trainingRepositoryProvider = trainingRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each provider is queried once per get(), in the order profile, pain, training.
    return newInstance(profileRepositoryProvider.get(), painRepositoryProvider.get(), trainingRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PainRepository> painRepositoryProvider,
      Provider<TrainingRepository> trainingRepositoryProvider) {
    return new HomeViewModel_Factory(profileRepositoryProvider, painRepositoryProvider, trainingRepositoryProvider);
  }

  /**
   * Kept static so code that already owns the three repositories can build a HomeViewModel without
   * wrapping them in providers.
   */
  public static HomeViewModel newInstance(ProfileRepository profileRepository,
      PainRepository painRepository, TrainingRepository trainingRepository) {
    return new HomeViewModel(profileRepository, painRepository, trainingRepository);
  }
}
