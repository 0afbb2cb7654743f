package de.talvono;

/**
 * Implemented by SingletonC, so the root component injects TalvonoApplication.
 */
public interface TalvonoApplication_GeneratedInjector {
  void injectTalvonoApplication(TalvonoApplication talvonoApplication);
}
