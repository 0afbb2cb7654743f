/*
 * Builds TrainingRepository from six providers: a TrainingDao, the diagnosis and pain
 * repositories, an ExerciseIntelligenceEngine, a ContentBundle and a Clock. get() resolves each
 * provider once per call, in constructor-parameter order, and passes the results to newInstance,
 * so every call returns a new repository. create() wraps the providers without resolving any of
 * them, so no dependency is built until get() runs.
 */
package de.talvono.data;

import dagger.internal.Factory;

import de.talvono.content.ContentBundle;
import de.talvono.data.db.TrainingDao;
import de.talvono.engine.ExerciseIntelligenceEngine;

import javax.inject.Provider;

public final class TrainingRepository_Factory implements Factory<TrainingRepository> {
  private final Provider<TrainingDao> trainingDaoProvider;

  private final Provider<DiagnosisRepository> diagnosisRepositoryProvider;

  private final Provider<PainRepository> painRepositoryProvider;

  private final Provider<ExerciseIntelligenceEngine> engineProvider;

  private final Provider<ContentBundle> contentProvider;

  private final Provider<Clock> clockProvider;

  public TrainingRepository_Factory(Provider<TrainingDao> trainingDaoProvider,
      Provider<DiagnosisRepository> diagnosisRepositoryProvider,
      Provider<PainRepository> painRepositoryProvider,
      Provider<ExerciseIntelligenceEngine> engineProvider,
      Provider<ContentBundle> contentProvider, Provider<Clock> clockProvider) {
    this.trainingDaoProvider = trainingDaoProvider;
    this.diagnosisRepositoryProvider = diagnosisRepositoryProvider;
    this.painRepositoryProvider = painRepositoryProvider;
    this.engineProvider = engineProvider;
    this.contentProvider = contentProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public TrainingRepository get() {
    // Resolution order is DAO, diagnosis, pain, engine, content, clock. If a provider throws, the
    // ones after it are never asked and no repository is built.
    return newInstance(trainingDaoProvider.get(), diagnosisRepositoryProvider.get(), painRepositoryProvider.get(), engineProvider.get(), contentProvider.get(), clockProvider.get());
  }

  public static TrainingRepository_Factory create(Provider<TrainingDao> trainingDaoProvider,
      Provider<DiagnosisRepository> diagnosisRepositoryProvider,
      Provider<PainRepository> painRepositoryProvider,
      Provider<ExerciseIntelligenceEngine> engineProvider,
      Provider<ContentBundle> contentProvider, Provider<Clock> clockProvider) {
    return new TrainingRepository_Factory(trainingDaoProvider, diagnosisRepositoryProvider, painRepositoryProvider, engineProvider, contentProvider, clockProvider);
  }

  /**
   * Bypasses providers for callers that already hold all six dependencies.
   */
  public static TrainingRepository newInstance(TrainingDao trainingDao,
      DiagnosisRepository diagnosisRepository, PainRepository painRepository,
      ExerciseIntelligenceEngine engine, ContentBundle content, Clock clock) {
    return new TrainingRepository(trainingDao, diagnosisRepository, painRepository, engine, content, clock);
  }
}
