package io.ralsavio.job.module.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class AppDeepLinkModuleRegistry extends BaseRegistry {

	public AppDeepLinkModuleRegistry() {
		super(Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[0]);
	}

	// Serialized match index of the registered deep links (empty here)
	private static String matchIndex0() {
		StringBuilder stringBuilder = new StringBuilder();
		return stringBuilder.toString();
	}
}
