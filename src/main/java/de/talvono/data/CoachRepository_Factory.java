/*
 * Builds CoachRepository from six providers: a CoachDao, a Coach, the diagnosis, pain and training
 * repositories, and a Clock. get() resolves every provider and passes the results to newInstance,
 * which calls the constructor, so each call returns a new repository. Whether its dependencies are
 * shared depends on the providers given. create() only wraps the providers and resolves none, so
 * nothing is built until get() runs.
 */
package de.talvono.data;

import dagger.internal.Factory;

import de.talvono.ai.Coach;
import de.talvono.data.db.CoachDao;

import javax.inject.Provider;

public final class CoachRepository_Factory implements Factory<CoachRepository> {
  private final Provider<CoachDao> daoProvider;

  private final Provider<Coach> coachProvider;

  private final Provider<DiagnosisRepository> diagnosisRepositoryProvider;

  private final Provider<PainRepository> painRepositoryProvider;

  private final Provider<TrainingRepository> trainingRepositoryProvider;

  private final Provider<Clock> clockProvider;

  public CoachRepository_Factory(Provider<CoachDao> daoProvider, Provider<Coach> coachProvider,
      Provider<DiagnosisRepository> diagnosisRepositoryProvider,
      Provider<PainRepository> painRepositoryProvider,
      Provider<TrainingRepository> trainingRepositoryProvider, Provider<Clock> clockProvider) {
    this.daoProvider = daoProvider;
    this.coachProvider = coachProvider;
    this.diagnosisRepositoryProvider = diagnosisRepositoryProvider;
    this.painRepositoryProvider = painRepositoryProvider;
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public CoachRepository get() {
    // Arguments are evaluated left to right, so the DAO is requested first and the clock last. If
    // a provider throws, the providers after it are never asked.
    return newInstance(daoProvider.get(), coachProvider.get(), diagnosisRepositoryProvider.get(), painRepositoryProvider.get(), trainingRepositoryProvider.get(), clockProvider.get());
  }

  public static CoachRepository_Factory create(Provider<CoachDao> daoProvider,
      Provider<Coach> coachProvider, Provider<DiagnosisRepository> diagnosisRepositoryProvider,
      Provider<PainRepository> painRepositoryProvider,
      Provider<TrainingRepository> trainingRepositoryProvider, Provider<Clock> clockProvider) {
    return new CoachRepository_Factory(daoProvider, coachProvider, diagnosisRepositoryProvider, painRepositoryProvider, trainingRepositoryProvider, clockProvider);
  }

  /**
   * Takes already-resolved dependencies, so the repository can be built without providers.
   */
  public static CoachRepository newInstance(CoachDao dao, Coach coach,
      DiagnosisRepository diagnosisRepository, PainRepository painRepository,
      TrainingRepository trainingRepository, Clock clock) {
    return new CoachRepository(dao, coach, diagnosisRepository, painRepository, trainingRepository, clock);
  }
}
