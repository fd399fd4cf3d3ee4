/*
 * Tests SermonReadPresenter's selected-text and clipboard rules without opening the app screen.
 * setUp gives the presenter a weak reference to a SermonReadFragment whose getContext returns the
 * Robolectric app. It also creates a ReaderTextView holding "Amazing grace how sweet". The tests
 * check that a marker's own selText wins over the view's selection, and that copyToClipboard
 * labels the clip with the sermon number when there is one and with the volume otherwise. The
 * sermon and marker helpers build AutoValue entities directly.
 */
package com.pelmelio.ssca.module.sermon.screen;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import com.fenlanix.framework.screenbase.widget.ReaderTextView;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Marker;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon_SermonVolume;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Volume;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_SermonViewModel;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;
import com.pelmelio.ssca.module.sermon.screen.read.SermonReadFragment;
import com.pelmelio.ssca.module.sermon.screen.read.SermonReadPresenter;

import java.lang.ref.WeakReference;

import org.junit.Before;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ReaderSelectionTest {

    /** Each test starts its own SscaApp, which installs the default EventBus again. */
    @After
    public void dropDefaultEventBus() throws Exception {
        // EventBus.getDefault builds a new bus when this static field is null.
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    Context context;
    SermonReadPresenter presenter;
    SermonReadFragment view;
    ReaderTextView textView;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.application;
        presenter = new SermonReadPresenter();
        // The fragment is never attached, so getContext is overridden to return the app context.
        view = new SermonReadFragment() {
            @Override
            public Context getContext() {
                return context;
            }
        };
        // The presenter reaches its view only through this weak reference.
        presenter.viewRef = new WeakReference<>(view);
        textView = new ReaderTextView(context);
        // The SPANNABLE buffer type lets the tests cast getText to Spannable and set a selection
        // on it.
        textView.setText("Amazing grace how sweet", TextView.BufferType.SPANNABLE);
    }

    /**
     * number may be null, which sends copyToClipboard to the volume label; the volume is 3 and the
     * title is "Grace".
     */
    static SermonViewModel sermon(String number) {
        return new AutoValue_SermonViewModel(new AutoValue_Sermon_SermonVolume(
                new AutoValue_Sermon(1L, 3, number, "Grace", null, null, "grace.md", 1965L, 1L, 2L),
                new AutoValue_Volume(3L, 1965, null, null)), null);
    }

    /**
     * The builder's selText and colorIndex fields are set directly; the range 0 to 7 matches
     * "Amazing".
     */
    static Marker marker(String selText) {
        AutoValue_Marker.Builder builder = (AutoValue_Marker.Builder) Marker.newBuilder()
                .setSermonId(1L).setSelStart(0L).setSelEnd(7L);
        builder.selText = selText;
        builder.colorIndex = 1L;
        return builder.build();
    }

    String clip() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Joins the primary clip's label and its first item's text with "|", so one assert checks
        // both.
        return clipboard.getPrimaryClip().getDescription().getLabel() + "|" + clipboard.getPrimaryClip().getItemAt(0).getText();
    }

    @Test
    public void selectedTextComesFromTheMarkerFirstThenTheSelection() {
        // With no selection and no marker, there is no selected text.
        assertNull(presenter.getSelectedText(textView, null));
        // Characters 8 to 13 are "grace".
        Selection.setSelection((Spannable) textView.getText(), 8, 13);
        assertEquals("grace", presenter.getSelectedText(textView, null));
        // The marker's selText is returned even though a selection exists.
        assertEquals("Amazing", presenter.getSelectedText(textView, marker("Amazing")));
    }

    @Test
    public void copyTitlesTheClipWithTheSermonNumberOrElseTheVolume() {
        Selection.setSelection((Spannable) textView.getText(), 8, 13);
        // A sermon number gives the label "Sermon #12: Grace", and the clip text is the selection.
        presenter.copyToClipboard(sermon("12"), textView, null);
        assertEquals("Sermon #12: Grace|grace", clip());

        // With no number, the label falls back to the volume, "Vol. 3: Grace", and the text comes
        // from the marker.
        presenter.copyToClipboard(sermon(null), textView, marker("Amazing"));
        assertEquals("Vol. 3: Grace|Amazing", clip());
    }
}
