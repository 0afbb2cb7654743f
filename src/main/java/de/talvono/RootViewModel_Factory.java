/*
 * Builds RootViewModel from a ProfileRepository provider: get() resolves the provider and passes
 * the repository to newInstance, which calls the constructor, and create() wraps a provider in a
 * new factory.
 */
package de.talvono;

import dagger.internal.Factory;

import de.talvono.data.ProfileRepository;

import javax.inject.Provider;

public final class RootViewModel_Factory implements Factory<RootViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public RootViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public RootViewModel get() {
    // A new RootViewModel is built on every call.
    return newInstance(profileRepositoryProvider.get());
  }

  public static RootViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new RootViewModel_Factory(profileRepositoryProvider);
  }

  public static RootViewModel newInstance(ProfileRepository profileRepository) {
    return new RootViewModel(profileRepository);
  }
}
