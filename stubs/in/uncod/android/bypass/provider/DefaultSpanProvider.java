// Stand-in for the Bypass markdown library's span provider (in.uncod.android.bypass, not served):
// the hook that lets the app choose the spans of a blockquote.
package in.uncod.android.bypass.provider;

import android.text.style.QuoteSpan;

public class DefaultSpanProvider {

    /**
     * The spans set over a blockquote; blockquoteIndent is its nesting level (1 for "> text").
     */
    public Object[] onCreateBlockquoteSpans(int blockquoteIndent) {
        return new Object[]{new QuoteSpan()};
    }
}
