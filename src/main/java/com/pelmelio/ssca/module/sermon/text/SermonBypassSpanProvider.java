/*
 * Gives Bypass markdown rendering one SermonQuoteSpan for each blockquote, at any nesting level,
 * built from the Context kept at construction.
 */
package com.pelmelio.ssca.module.sermon.text;

import android.content.Context;

import in.uncod.android.bypass.provider.DefaultSpanProvider;

public class SermonBypassSpanProvider extends DefaultSpanProvider {
	public final Context context;

	public SermonBypassSpanProvider(Context context) {
		this.context = context;
	}

	@Override
	public Object[] onCreateBlockquoteSpans(int nestingLevel) {
		return new Object[]{new SermonQuoteSpan(context)};
	}
}
