/*
 * Builds DocumentViewModel instances for Dagger from two providers, one for DocumentRepository and
 * one for TextRecognizer. get() resolves both providers on each call and forwards the results to
 * newInstance. create() wraps a pair of providers in a new factory, while newInstance lets callers
 * that already hold both dependencies build the view model directly.
 */
package de.talvono.feature.documentupload;

import dagger.internal.Factory;

import de.talvono.data.DocumentRepository;
import de.talvono.ocr.TextRecognizer;

import javax.inject.Provider;

public final class DocumentViewModel_Factory implements Factory<DocumentViewModel> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<TextRecognizer> recognizerProvider;

  public DocumentViewModel_Factory(Provider<DocumentRepository> documentRepositoryProvider,
      Provider<TextRecognizer> recognizerProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.recognizerProvider = recognizerProvider;
  }

  @Override
  public DocumentViewModel get() {
    // Java evaluates the arguments left to right, so the repository is resolved before the
    // recognizer on every call.
    return newInstance(documentRepositoryProvider.get(), recognizerProvider.get());
  }

  public static DocumentViewModel_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<TextRecognizer> recognizerProvider) {
    return new DocumentViewModel_Factory(documentRepositoryProvider, recognizerProvider);
  }

  /**
   * This is static and needs no factory instance, so it works without any providers.
   */
  public static DocumentViewModel newInstance(DocumentRepository documentRepository,
      TextRecognizer recognizer) {
    return new DocumentViewModel(documentRepository, recognizer);
  }
}
