package io.flutter.plugin.common;

/** Stand-in for the Flutter engine: the reply to a method call. */
public interface a_2 {

	void success(Object result);

	void error(String errorCode, String errorMessage, Object errorDetails);

	void notImplemented();
}
