/*
 * Constructs ProfileViewModel objects: each get resolves a DiagnosisRepository from its provider
 * and passes it to the ViewModel constructor through newInstance.
 */
package de.talvono.feature.bodyprofile;

import dagger.internal.Factory;

import de.talvono.data.DiagnosisRepository;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<DiagnosisRepository> diagnosisRepositoryProvider;

  public ProfileViewModel_Factory(Provider<DiagnosisRepository> diagnosisRepositoryProvider) {
    this.diagnosisRepositoryProvider = diagnosisRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Nothing is cached, so every get call yields a new ProfileViewModel and its lifetime is left
    // to whoever calls get.
    return newInstance(diagnosisRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<DiagnosisRepository> diagnosisRepositoryProvider) {
    return new ProfileViewModel_Factory(diagnosisRepositoryProvider);
  }

  /**
   * Takes a repository that is already resolved and calls the constructor directly, for callers
   * that do not go through a provider.
   */
  public static ProfileViewModel newInstance(DiagnosisRepository diagnosisRepository) {
    return new ProfileViewModel(diagnosisRepository);
  }
}
