/*
 * Builds a ReaderTextView over one sentence holding two MarkerHighlightSpans, first over 0 to 16
 * ("In the beginning") and second over 21 to 29 ("the Word"). The tests then select highlights
 * through the view and check both each span's selected flag and what the view reports as selected.
 */
package com.fenlanix.framework.screenbase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;

import com.fenlanix.framework.screenbase.text.MarkerHighlightSpan;
import com.fenlanix.framework.screenbase.widget.ReaderTextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reader keeps at most one highlight selected; while text is selected, only a highlight that
 * starts where the selection starts can be selected.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderSpanSelectionTest {

    @Test
    public void selectingAHighlightDeselectsThePreviousOne() {
        Context context = RuntimeEnvironment.getApplication();
        // The colors only tell the spans apart; each span carries its own selected flag.
        MarkerHighlightSpan first = new MarkerHighlightSpan(context, Color.YELLOW);
        MarkerHighlightSpan second = new MarkerHighlightSpan(context, Color.GREEN);
        ReaderTextView reader = reader(context, first, second);

        reader.setSelectedHighlightSpan(first);
        assertTrue(first.selected);
        // Selecting the second span has to clear the first span's flag.
        reader.setSelectedHighlightSpan(second);
        assertFalse(first.selected);
        assertTrue(second.selected);
        assertSame(second, reader.getSelectedMarkerHighlightSpan());

        // Clearing leaves no span flagged and no span reported.
        reader.clearSelectedHighlightSpan();
        assertFalse(second.selected);
        assertNull(reader.getSelectedMarkerHighlightSpan());
    }

    @Test
    public void withSelectedTextOnlyAHighlightStartingThereIsSelected() {
        Context context = RuntimeEnvironment.getApplication();
        MarkerHighlightSpan first = new MarkerHighlightSpan(context, Color.YELLOW);
        MarkerHighlightSpan second = new MarkerHighlightSpan(context, Color.GREEN);
        ReaderTextView reader = reader(context, first, second);
        // "In the beginning" is selected; the second highlight starts later.
        Selection.setSelection((Spannable) reader.getText(), 0, 16);

        // The second span starts at 21 and the selection at 0, so it is refused and nothing is
        // selected.
        reader.setSelectedHighlightSpan(second);
        assertFalse(second.selected);
        assertNull(reader.getSelectedMarkerHighlightSpan());

        // The first span starts at 0, the same offset as the selection, so it is accepted.
        reader.setSelectedHighlightSpan(first);
        assertTrue(first.selected);
        assertSame(first, reader.getSelectedMarkerHighlightSpan());
    }

    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * The selection test casts reader.getText() to Spannable, so the reader must hold spannable
     * text after setText.
     */
    static ReaderTextView reader(Context context, MarkerHighlightSpan first, MarkerHighlightSpan second) {
        SpannableString text = new SpannableString("In the beginning was the Word.");
        text.setSpan(first, 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(second, 21, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ReaderTextView reader = new ReaderTextView(context);
        reader.setText(text);
        return reader;
    }
}
