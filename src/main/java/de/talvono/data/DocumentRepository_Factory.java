/*
 * Builds DocumentRepository from a DocumentDao, a DocumentAnalyzer, the DiagnosisRepository and a
 * Clock, each supplied through a provider. get() resolves the four providers in that order and
 * calls newInstance, which runs the constructor, so every call yields a new repository. create()
 * stores the providers without resolving them.
 */
package de.talvono.data;

import dagger.internal.Factory;

import de.talvono.ai.DocumentAnalyzer;
import de.talvono.data.db.DocumentDao;

import javax.inject.Provider;

public final class DocumentRepository_Factory implements Factory<DocumentRepository> {
  private final Provider<DocumentDao> daoProvider;

  private final Provider<DocumentAnalyzer> analyzerProvider;

  private final Provider<DiagnosisRepository> diagnosisRepositoryProvider;

  private final Provider<Clock> clockProvider;

  public DocumentRepository_Factory(Provider<DocumentDao> daoProvider,
      Provider<DocumentAnalyzer> analyzerProvider,
      Provider<DiagnosisRepository> diagnosisRepositoryProvider, Provider<Clock> clockProvider) {
    this.daoProvider = daoProvider;
    this.analyzerProvider = analyzerProvider;
    this.diagnosisRepositoryProvider = diagnosisRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DocumentRepository get() {
    // If any provider throws, the repository is not built and the providers after it are not
    // asked.
    return newInstance(daoProvider.get(), analyzerProvider.get(), diagnosisRepositoryProvider.get(), clockProvider.get());
  }

  public static DocumentRepository_Factory create(Provider<DocumentDao> daoProvider,
      Provider<DocumentAnalyzer> analyzerProvider,
      Provider<DiagnosisRepository> diagnosisRepositoryProvider, Provider<Clock> clockProvider) {
    return new DocumentRepository_Factory(daoProvider, analyzerProvider, diagnosisRepositoryProvider, clockProvider);
  }

  /**
   * Direct construction path with no providers. Its argument order matches the constructor and the
   * order used in get().
   */
  public static DocumentRepository newInstance(DocumentDao dao, DocumentAnalyzer analyzer,
      DiagnosisRepository diagnosisRepository, Clock clock) {
    return new DocumentRepository(dao, analyzer, diagnosisRepository, clock);
  }
}
