package io.ralsavio.job.ui.deeplink.view;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.DeepLinkUri;
import com.airbnb.deeplinkdispatch.handler.TypeConverters;

import io.ralsavio.job.module.deeplink.AppDeepLinkModuleRegistry;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {
	public DeepLinkDelegate(AppDeepLinkModuleRegistry registryModule) {
		super(Arrays.asList(registryModule));
	}
	public DeepLinkDelegate(AppDeepLinkModuleRegistry registryModule, Map<String, String> configurablePathSegmentReplacements) {
		super(Arrays.asList(registryModule), configurablePathSegmentReplacements);
	}
	public DeepLinkDelegate(AppDeepLinkModuleRegistry registryModule, Map<String, String> configurablePathSegmentReplacements, Function0<TypeConverters> typeConverters) {
		super(Arrays.asList(registryModule), configurablePathSegmentReplacements, typeConverters);
	}
	/**
	 * @param registryModule Registry of the deep links handled by the app.
	 * @param configurablePathSegmentReplacements Replacements for configurable path segments.
	 * @param typeConverters Builder for the type converters.
	 * @param typeConversionErrorNullable Type conversion error handler for nullable parameters.
	 * @param typeConversionErrorNonNullable Type conversion error handler for non-nullable parameters.
	 */
	public DeepLinkDelegate(AppDeepLinkModuleRegistry registryModule, Map<String, String> configurablePathSegmentReplacements, Function0<TypeConverters> typeConverters, Function3<DeepLinkUri, Type, ? super String, Integer> typeConversionErrorNullable, Function3<DeepLinkUri, Type, ? super String, Integer> typeConversionErrorNonNullable) {
		super(Arrays.asList(registryModule), configurablePathSegmentReplacements, typeConverters, null, typeConversionErrorNullable, typeConversionErrorNonNullable);
	}
}
