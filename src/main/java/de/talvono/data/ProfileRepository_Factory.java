/*
 * Builds ProfileRepository from providers for a UserDao, a BodyProfileDao and a Clock. get()
 * resolves them in that order and hands them to newInstance, so each call constructs a new
 * repository. create() wraps the three providers in a new factory.
 */
package de.talvono.data;

import dagger.internal.Factory;

import de.talvono.data.db.BodyProfileDao;
import de.talvono.data.db.UserDao;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<BodyProfileDao> bodyProfileDaoProvider;

  private final Provider<Clock> clockProvider;

  public ProfileRepository_Factory(Provider<UserDao> userDaoProvider,
      Provider<BodyProfileDao> bodyProfileDaoProvider, Provider<Clock> clockProvider) {
    this.userDaoProvider = userDaoProvider;
    this.bodyProfileDaoProvider = bodyProfileDaoProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ProfileRepository get() {
    // If a provider throws, the repository is not built and the later providers are not asked.
    return newInstance(userDaoProvider.get(), bodyProfileDaoProvider.get(), clockProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<UserDao> userDaoProvider,
      Provider<BodyProfileDao> bodyProfileDaoProvider, Provider<Clock> clockProvider) {
    return new ProfileRepository_Factory(userDaoProvider, bodyProfileDaoProvider, clockProvider);
  }

  /**
   * Used by get() and callable directly with resolved dependencies. Its parameter order must stay
   * in step with the constructor.
   */
  public static ProfileRepository newInstance(UserDao userDao, BodyProfileDao bodyProfileDao,
      Clock clock) {
    return new ProfileRepository(userDao, bodyProfileDao, clock);
  }
}
