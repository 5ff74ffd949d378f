package app;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import timber.log.Timber;

/**
 * Robolectric builds a new Application for each test in the same class loader, and the app plants
 * its file-logging tree only once per process: the trees of the last test's Application go first.
 */
public final class FreshTimberForest implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Timber.uprootAll();
    }
}
