/*
 * Stand-in for the SpanBuilder library (com.zrq.spanbuilder), not served: only the members the
 * app calls.
 */
package com.zrq.spanbuilder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/** Styled text built piece by piece; it is itself the CharSequence to show. */
public class Spans extends SpannableStringBuilder {
    private Spans(CharSequence text) {
        super(text);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Each style call applies to the text added last. */
    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int start;

        public Builder text(CharSequence piece) {
            start = text.length();
            text.append(piece == null ? "" : piece);
            return this;
        }

        public Builder color(int color) {
            return span(new ForegroundColorSpan(color));
        }

        /** The size in dp. */
        public Builder size(int dp) {
            return span(new AbsoluteSizeSpan(dp, true));
        }

        private Builder span(Object span) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Spans build() {
            return new Spans(text);
        }
    }
}
