package io.flutter.plugin.common;

import java.util.Map;

/** Stand-in for the Flutter engine: a method call from the Dart side. */
public final class MethodCall {

	public final String method;
	public final Object arguments;

	public MethodCall(String method, Object arguments) {
		this.method = method;
		this.arguments = arguments;
	}

	public Object argument(String key) {
		return arguments == null ? null : ((Map) arguments).get(key);
	}
}
