package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Flutter engine: hands each channel the Dart side's calls, with no codec. */
public class BinaryMessenger {

	private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

	public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
		handlers.put(channel, handler);
	}

	public void send(String channel, MethodCall call, MethodChannel.Result reply) {
		handlers.get(channel).onMethodCall(call, reply);
	}
}
