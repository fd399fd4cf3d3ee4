// Stand-in for the Bypass markdown library (in.uncod.android.bypass, not served; its native parser
// cannot load here): renders the markdown the sermon texts use (# headers, paragraphs, > quotes,
// *emphasis* and **strong**) into spans, the blockquote spans coming from the span provider.
package in.uncod.android.bypass;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import in.uncod.android.bypass.provider.DefaultSpanProvider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Bypass {
    private static final float[] HEADER_SIZES = {1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1.0f};
    private static final Pattern HEADER = Pattern.compile("(#{1,6})\\s+(.*?)\\s*#*");
    private static final Pattern QUOTE_PREFIX = Pattern.compile("(?m)^\\s*>+ ?");
    private static final Pattern INLINE = Pattern.compile("(\\*\\*|__)(.+?)\\1|(\\*|_)(.+?)\\3");

    /**
     * Options is empty here and never read, while the library's Options set header sizes, bullets,
     * indents and quote colours; this stub's header sizes are fixed.
     */
    public static class Options {
    }

    public final Context context;
    public final Options options;
    public final DefaultSpanProvider spanProvider;

    public Bypass(Context context, Options options, DefaultSpanProvider spanProvider) {
        this.context = context;
        this.options = options;
        this.spanProvider = spanProvider;
    }

    public CharSequence markdownToSpannable(String markdown) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        // Only # headers, paragraphs, > quotes and * or _ emphasis are recognised; lists, links
        // and code stay plain text, which the library's native parser renders.
        for (String block : markdown.trim().split("\\n\\s*\\n")) {
            if (out.length() > 0) {
                out.append("\n\n");
            }
            int start = out.length();
            String trimmed = block.trim();
            Matcher header = HEADER.matcher(trimmed);
            if (trimmed.startsWith(">")) {
                int level = 0;
                while (level < trimmed.length() && trimmed.charAt(level) == '>') {
                    level++;
                }
                appendInline(out, QUOTE_PREFIX.matcher(trimmed).replaceAll("").replace('\n', ' '));
                for (Object span : spanProvider.onCreateBlockquoteSpans(level)) {
                    out.setSpan(span, start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (header.matches()) {
                appendInline(out, header.group(2));
                out.setSpan(new RelativeSizeSpan(HEADER_SIZES[header.group(1).length() - 1]), start, out.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                out.setSpan(new StyleSpan(Typeface.BOLD), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                appendInline(out, trimmed.replaceAll("\\s*\\n\\s*", " "));
            }
        }
        return out;
    }

    private static void appendInline(SpannableStringBuilder out, String text) {
        Matcher m = INLINE.matcher(text);
        int last = 0;
        while (m.find()) {
            out.append(text, last, m.start());
            int start = out.length();
            boolean strong = m.group(1) != null;
            out.append(strong ? m.group(2) : m.group(4));
            out.setSpan(new StyleSpan(strong ? Typeface.BOLD : Typeface.ITALIC), start, out.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = m.end();
        }
        out.append(text, last, text.length());
    }
}
