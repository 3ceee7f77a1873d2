package results;

import io.flutter.plugin.common.PluginRegistry;

/** Flutter's activity result listener under this project's name. */
public interface ActivityResultObserver extends PluginRegistry.ActivityResultListener {
}
