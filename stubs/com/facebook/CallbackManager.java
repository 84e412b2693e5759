// Stand-in for the Facebook callback manager: hands a screen's answer to its callback.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.function.BiConsumer;

public class CallbackManager {
	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	public final HashMap<Integer, BiConsumer<Integer, Intent>> callbacks = new HashMap<>();

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Unknown codes do nothing here; the SDK's version returns a boolean.
		callbacks.getOrDefault(requestCode, (code, answer) -> {}).accept(resultCode, data);
	}
}
