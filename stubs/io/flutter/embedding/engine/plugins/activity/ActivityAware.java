package io.flutter.embedding.engine.plugins.activity;

/** Stand-in for the Flutter engine: a plug-in told of the host activity. */
public interface ActivityAware {

	void onAttachedToActivity(ActivityPluginBinding binding);

	void onDetachedFromActivity();
}
