// Stand-in for Facebook link content to share.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
	public Uri contentUrl;

	public static class Builder {
		private final ShareLinkContent content = new ShareLinkContent();

		public Builder setContentUrl(Uri contentUrl) {
			content.contentUrl = contentUrl;
			return this;
		}

		public ShareLinkContent build() {
			// Returns the builder's one shared instance each call, unlike the SDK, which builds a
			// new one.
			return content;
		}
	}
}
