/*
 * Declares the single method a component uses to inject MainActivity.
 */
package de.talvono;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
