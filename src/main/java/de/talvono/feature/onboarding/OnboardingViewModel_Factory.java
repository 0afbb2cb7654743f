/*
 * Builds OnboardingViewModel instances for Dagger from a ProfileRepository provider and a
 * DiagnosisRepository provider. Each get() resolves both providers afresh and hands the
 * repositories to newInstance, so consecutive calls yield distinct view models. create() wraps the
 * providers, and newInstance serves callers that already hold the repositories.
 */
package de.talvono.feature.onboarding;

import dagger.internal.Factory;

import de.talvono.data.DiagnosisRepository;
import de.talvono.data.ProfileRepository;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<DiagnosisRepository> diagnosisRepositoryProvider;

  public OnboardingViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<DiagnosisRepository> diagnosisRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.diagnosisRepositoryProvider = diagnosisRepositoryProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The profile repository is resolved first, then the diagnosis repository, following Java's
    // left-to-right argument evaluation.
    return newInstance(profileRepositoryProvider.get(), diagnosisRepositoryProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<DiagnosisRepository> diagnosisRepositoryProvider) {
    return new OnboardingViewModel_Factory(profileRepositoryProvider, diagnosisRepositoryProvider);
  }

  /**
   * Static construction path that takes no providers, used when both repositories are already at
   * hand.
   */
  public static OnboardingViewModel newInstance(ProfileRepository profileRepository,
      DiagnosisRepository diagnosisRepository) {
    return new OnboardingViewModel(profileRepository, diagnosisRepository);
  }
}
