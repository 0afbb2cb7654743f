/*
 * Builds the ExerciseIntelligenceEngine from a ContentBundle: get resolves the bundle through
 * contentProvider, then provideEngine passes it to DataModule and rejects a null engine. The
 * engine can only be built once some binding can supply a ContentBundle.
 */
package de.talvono.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.content.ContentBundle;
import de.talvono.engine.ExerciseIntelligenceEngine;

import javax.inject.Provider;

public final class DataModule_ProvideEngineFactory implements Factory<ExerciseIntelligenceEngine> {
  /**
   * The bundle is resolved only inside get, so no content is requested while the factory itself is
   * being built.
   */
  private final Provider<ContentBundle> contentProvider;

  public DataModule_ProvideEngineFactory(Provider<ContentBundle> contentProvider) {
    this.contentProvider = contentProvider;
  }

  @Override
  public ExerciseIntelligenceEngine get() {
    return provideEngine(contentProvider.get());
  }

  public static DataModule_ProvideEngineFactory create(Provider<ContentBundle> contentProvider) {
    return new DataModule_ProvideEngineFactory(contentProvider);
  }

  public static ExerciseIntelligenceEngine provideEngine(ContentBundle content) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideEngine(content));
  }
}
