// Stand-in for the Facebook share dialog: a share screen for result with the link as its data.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
	public enum Mode { AUTOMATIC }

	public static final int REQUEST_CODE = 64207;
	private final Activity activity;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	public static boolean canShow(Class<?> contentType) {
		// Always true here; the SDK checks whether the dialog can be shown.
		return true;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		callbackManager.callbacks.put(REQUEST_CODE, (resultCode, data) -> {
			if (resultCode == Activity.RESULT_OK) {
				callback.onSuccess(new Sharer.Result());
			} else {
				callback.onCancel();
			}
		});
	}

	public void show(ShareLinkContent content, Mode mode) {
		activity.startActivityForResult(new Intent(Intent.ACTION_SEND, content.contentUrl), REQUEST_CODE);
	}
}
