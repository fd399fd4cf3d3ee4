/*
 * Shows one sermon in a reader screen. The shell decor's hero header shows the sermon number,
 * volume, title and delivery date, and the favorite FAB asks the presenter to flip the favorite
 * flag. Options-menu items and the floating selection menu (FloatingMenuHandler) call the
 * presenter, cast to SermonReadPresenter, for text loading, sharing, text-to-speech and highlight
 * or note markers. onCreate reads the screen argument and builds the preferences and the menu
 * handler. onDecorCreated binds the header views that showViewModel writes into, and onDestroyView
 * releases them. The last used highlight color is a shared preference that the menu, the notes
 * popup and span selection all read and write.
 */
package com.pelmelio.ssca.module.sermon.screen.read;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.support.v4.provider.FontsContractCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.container.ShellDecorWidgetsProvider;
import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.core.tts.TtsManager;
import com.fenlanix.framework.screenbase.screen.reader.AbsReaderFragment;
import com.fenlanix.framework.screenbase.widget.CheckableImageView;
import com.fenlanix.framework.screenbase.widget.ReaderTextView;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.common.pref.FontPref;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.pelmelio.ssca.module.sermon.backend.SotwManager;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Marker;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_SermonExtra;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon_SermonVolume;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Volume;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.data.entity.SermonExtra;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_SermonViewModel;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;
import com.pelmelio.ssca.module.sermon.text.SermonMarkerHighlightSpan;
import com.pelmelio.ssca.module.sermon.text.SermonMarkerNoteSpan;
import com.pelmelio.ssca.module.sermon.ui.NotesPopupWindow;
import com.f2prateek.rx.preferences.Preference;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.Calendar;

@FragmentWithArgs
public class SermonReadFragment
        extends AbsReaderFragment
        implements SermonReadMvp$View
{
    /**
     * These header views come from the decor's hero view in onDecorCreated and are nulled in
     * onDestroyView, so showViewModel must run between those two calls.
     */
    public TextView sermonNumberView;
    public TextView sermonTitleView;
    public TextView sermonDateView;
    public ViewGroup headerView;
    /**
     * May be null when the decor supplies no FAB. Its selected state mirrors the favorite flag of
     * the shown model.
     */
    public FloatingActionButton favoriteFab;
    /**
     * Holds the last model given to showViewModel and stays null until then. The FAB click and the
     * floating menu check it before acting.
     */
    public SermonViewModel viewModel;

    /**
     * Created in onCreate and attached to the reader text view in onViewCreated.
     */
    public FloatingMenuHandler floatingMenuHandler;
    /**
     * Non-null only while a popup is open: showNotesPopup refuses to open a second one, and the
     * dismiss listener resets this field.
     */
    public NotesPopupWindow notesPopup;
    /**
     * Last used highlight color index, 1 to 4 as the floating menu uses it. The menu reads it on
     * open and writes it on dismiss, and the notes popup callback also writes it.
     */
    public Preference<Integer> highlightColorPref;
    public FontPref fontPref;

    public SotwManager sotwManager;
    public TtsManager ttsManager;

    public Snackbar snackbar;

    @Override
    public ScreenComponent createComponent(HasScreenSubcomponentBuilders builders) {
        // The builder is looked up by component class. injectComponent later casts the built
        // component to its generated implementation type.
        return ((SermonScreenComponent.Builder) builders.getScreenComponentBuilder(SermonScreenComponent.class)).build();
    }

    /**
     * Does nothing when either the manager or its engine is null. Otherwise it stops speech,
     * detaches the progress listener, shuts the engine down and nulls the manager's field, so the
     * manager keeps no engine that has been shut down.
     */
    public void stopTts(View active_button)
    {
        TtsManager ttsManager = this.ttsManager;
        if (ttsManager != null)
        {
            TextToSpeech textToSpeech = ttsManager.tts;
            if (textToSpeech != null)
            {
                textToSpeech.stop();
                ttsManager.tts.setOnUtteranceProgressListener(null);
                ttsManager.tts.shutdown();
                ttsManager.tts = null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // read the screen argument set through the FragmentArgs builder
        Bundle arguments = getArguments();
        // A missing bundle or a missing "screen" key fails fast here instead of leaving screen
        // null for later code.
        if (arguments == null)
        {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!arguments.containsKey("screen"))
        {
            throw new IllegalStateException("required argument screen is not set");
        }
        screen = (Screen) arguments.getParcelable("screen");

        // Defaults to 1, which matches the case 1/default branch in onMenuShown.
        highlightColorPref = getShellView().getBaseApplication().getPreferences()
                .getInteger("pref.last_used_highlight_color", 1);

        floatingMenuHandler = new FloatingMenuHandler();

        fontPref = new FontPref(getShellView());

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the PDF and refresh items mark the event as handled. The TTS and font-settings
        // items still fall through to super after calling the presenter.
        boolean processed = false;

        int id = item.getItemId();

        if (id == R.id.menu_item_tts)
        {
            ((SermonReadPresenter) presenter).speak(ttsManager, readerTextView.getText());
        }
        else if (id == R.id.menu_item_open_pdf)
        {
            ((SermonReadPresenter) presenter).shareSermon(getActivity(), viewModel);

            processed = true;
        }
        else if (id == R.id.menu_item_refresh)
        {
            // The loading indicator is shown before the reload starts; the true argument
            // distinguishes this reload from the plain loadText call in showViewModel.
            getShellController().showLoading();

            ((SermonReadPresenter) presenter).loadText(viewModel, true);

            processed = true;
        }
        else if (id == R.id.menu_item_fontsetting)
        {
            ((SermonReadPresenter) presenter).openFontSettings();
        }

        return processed || super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_reader, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);

        MenuItem tts_action = menu.findItem(R.id.menu_item_tts);

        // The TTS action stays hidden when no TtsManager was injected.
        tts_action.setVisible(null != ttsManager);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Speech is stopped on pause so it does not go on after the screen leaves the foreground.
        stopTts(readerTextView);

        if (snackbar != null)
        {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // This works because onViewCreated made the scroll view focusable in touch mode.
        readerScrollView.requestFocus();

        int fontIndex = fontPref.fontFamilyPref.get();
        // An out-of-range stored index falls back to the first family; for example, index 5 with
        // three families becomes 0.
        if (fontIndex < 0 || fontIndex >= fontPref.fontFamilies.length)
        {
            fontIndex = 0;
        }
        String fontFamily = fontPref.fontFamilies[fontIndex];

        // Serif and sans names map to built-in typefaces. Any other family name is fetched
        // asynchronously and applied only when the callback delivers it.
        if (fontFamily.equalsIgnoreCase(getString(R.string.font_family_serif)))
        {
            readerTextView.setTypeface(Typeface.SERIF);
        }
        else if (!fontFamily.equalsIgnoreCase(getString(R.string.font_family_sans)))
        {
            AnimationUtilsCompat.requestFont(getContext(),
                                   fontFamily,
                                   new FontsContractCompat.FontRequestCallback()
                                   {
                                       @Override
                                       public void onTypefaceRetrieved(Typeface typeface)
                                       {
                                           readerTextView.setTypeface(typeface);
                                       }
                                   });
        }
        else
        {
            readerTextView.setTypeface(Typeface.SANS_SERIF);
        }

        // Text size is in sp from the preference, and line spacing is applied as a multiplier with
        // no extra spacing added.
        readerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                      fontPref.textSizePref.get());
        readerTextView.setLineSpacing(0, fontPref.lineSpacingPref.get());
    }

    @Override
    public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder config) {
        ShellDecorConfig.Builder.TitleConfigBuilder titleConfig = config.titleBuilder;
        titleConfig.titleText = "";
        ShellDecorConfig.Builder.AppBarConfigBuilder appBarConfig = config.appBarBuilder;
        appBarConfig.visible = true;
        ShellDecorConfig.Builder.HeroConfigBuilder heroConfig = config.heroBuilder;
        heroConfig.setCustomLayout(R.layout.hero_detail_view);
        ShellDecorConfig.Builder.FabConfigBuilder fabConfig = config.fabBuilder;
        fabConfig.useStandardLayout();
        fabConfig.anchor = ShellDecorConfig.FabAnchorMode.APPBAR;
        return config;
    }

    @Override
    public void injectComponent(ScreenComponent component)
    {
        // This cast means the component passed in must be this generated implementation; any other
        // type throws ClassCastException.
        DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl screenComponent =
                (DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl) component;

        presenter = screenComponent.sermonReadPresenterProvider.get();

        sotwManager = screenComponent.mainComponent.sscaComponent.sotwManagerProvider.get();
        ttsManager = (TtsManager) screenComponent.mainComponent.sscaComponent.ttsManagerProvider.get();
    }

    @Override
    public void showViewModel(Object data)
    {
        // The model and its nested sermon, volume and extra objects must be the AutoValue
        // implementations, because their fields are read directly.
        SermonViewModel model = (SermonViewModel) data;
        viewModel = model;

        AutoValue_SermonViewModel sermonViewModel = (AutoValue_SermonViewModel) model;
        AutoValue_Sermon_SermonVolume sermonVolume = (AutoValue_Sermon_SermonVolume) sermonViewModel.sermonVolume;
        AutoValue_Sermon sermon = (AutoValue_Sermon) sermonVolume.sermon;
        AutoValue_Volume volume = (AutoValue_Volume) sermonVolume.volume;

        String number = sermon.number;
        // For number "12", the text is the formatted sermon number, then " : ", then the
        // volume/year string. An empty or null number leaves only the volume/year text.
        StringBuilder numberBuilder = new StringBuilder(!TextUtils.isEmpty(number)
                ? getString(R.string.format_sermon_number, number) + " : "
                : "");
        numberBuilder.append(getString(R.string.format_volume_year, volume.id, volume.year));

        sermonNumberView.setText(numberBuilder.toString());

        sermonTitleView.setText(sermon.title);
        // The date shows only when year, month and day are all nonzero. The stored month is
        // 1-based and Calendar's is 0-based, so year 1965, month 3, day 7 formats as "March 07,
        // 1965".
        if ((sermon.year.longValue() != 0L)
            && (sermon.month.longValue() != 0L)
            && (sermon.day.longValue() != 0L))
        {
            Calendar cal = Calendar.getInstance();
            cal.set(sermon.year.intValue(),
                    sermon.month.intValue() - 1,
                    sermon.day.intValue());

            CharSequence formattedDate = DateFormat.format("MMMM dd, yyyy", cal.getTime());
            sermonDateView.setText(getString(R.string.format_read_sermon_delivery, formattedDate));
            sermonDateView.setVisibility(View.VISIBLE);
        }
        else
        {
            sermonDateView.setVisibility(View.GONE);
        }

        SermonExtra sermonExtra = sermonViewModel.extra;
        // A null extra or a null or false favorite flag counts as not favorite.
        boolean is_favorite = (sermonExtra != null)
                              && Boolean.TRUE.equals(((AutoValue_SermonExtra) sermonExtra).favorite);

        favoriteFab.setSelected(is_favorite);

        ((SermonReadPresenter) presenter).loadText(model);
    }

    @Override
    public void onDecorCreated(ShellDecorWidgetsProvider decorProvider, Bundle savedInstanceState) {
        super.onDecorCreated(decorProvider, savedInstanceState);

        AppBarLayout appBarLayout;

        appBarLayout = decorProvider.getAppBarLayout();
        // When restoring from saved state, the app bar starts collapsed.
        if ((null != appBarLayout) && (null != savedInstanceState))
        {
            appBarLayout.setExpanded(false);
        }

        // The header views belong to the shell decor, not to this fragment's layout. They are
        // bound here and released in onDestroyView. The hero view must exist, while the FAB may
        // be absent.
        headerView = (ViewGroup) decorProvider.getHeroView();
        sermonNumberView = (TextView) headerView.findViewById(R.id.text_sermon_number);
        sermonTitleView = (TextView) headerView.findViewById(R.id.text_sermon_title);
        sermonDateView = (TextView) headerView.findViewById(R.id.text_sermon_date);
        favoriteFab = (FloatingActionButton) decorProvider.getFabView();

        if (favoriteFab != null)
        {
            // The tint is a state list, so the heart's color follows the FAB's drawable state,
            // which showViewModel sets through setSelected.
            ColorStateList tint = getResources().getColorStateList(R.color.color_fab_favorite);

            Drawable drawable = AnimationUtilsCompat.tintedDrawable(
                    getContext(),
                    R.drawable.ic_favorite_black_24dp,
                    tint);

            favoriteFab.setImageDrawable(drawable);
            favoriteFab.setOnClickListener(l -> {
                // The model is read at click time, and the presenter receives the opposite of the
                // current flag, so a favorite sermon is asked to become non-favorite.
                SermonViewModel currentModel = viewModel;
                if (currentModel != null)
                {
                    SermonExtra sermonExtra = ((AutoValue_SermonViewModel) currentModel).extra;
                    boolean was_favorite = (sermonExtra != null)
                                           && Boolean.TRUE.equals(((AutoValue_SermonExtra) sermonExtra).favorite);

                    ((SermonReadPresenter) presenter).loadSermon(viewModel, !was_favorite);
                }
            });
        }
    }

    @Override
    public void showError(Throwable error)
    {
        getShellController().showMessage(error.getMessage());
    }

    @Override
    public void onDestroyView()
    {
        // The header belongs to the shell decor and outlives this fragment's view, so it is hidden
        // before the references are dropped.
        headerView.setVisibility(View.INVISIBLE);

        headerView = null;
        sermonNumberView = null;
        sermonTitleView = null;
        sermonDateView = null;
        favoriteFab = null;

        // Dismissing the popup fires its dismiss listener, which clears the selected highlight and
        // resets notesPopup.
        if (notesPopup != null)
        {
            notesPopup.dismiss();
        }

        super.onDestroyView();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.sermon_reader_screen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Taking focus before descendants lets the requestFocus call in onResume land on the
        // scroll view instead of the text view.
        readerScrollView.setFocusableInTouchMode(true);
        readerScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        readerTextView.setCustomFloatingActionMenuCallback(floatingMenuHandler);
        // Only note spans are consumed and open the popup. Other spans return false, so the text
        // view handles them itself.
        readerTextView.setMarkerSpanClickListener((tv, span) -> {
            boolean processed = false;
            if (span instanceof SermonMarkerNoteSpan) {
                processed = true;
                showNotesPopup(((SermonMarkerNoteSpan)span).highlight);
            }
            return processed;
        });

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // set keep screen on
        if(prefs.getBoolean(getString(R.string.pref_screenonenable_key), getResources().getBoolean(R.bool.pref_screenonenable_default_value))){
            readerTextView.setKeepScreenOn(true);
        }
    }

    public final void showNotesPopup(SermonMarkerHighlightSpan highlightSpan) {

        // Prevents a second popup while one is open.
        if (notesPopup != null) return;

        notesPopup = new NotesPopupWindow(getContext(), highlightSpan,
                (marker, changed) -> {
                    if (changed) {
                        ((SermonReadPresenter) presenter).saveMarker(marker);
                    }
                    highlightColorPref.set(((AutoValue_Marker) marker).colorIndex.intValue());

                });

        // Clearing the field here lets the next showNotesPopup call open a new popup.
        notesPopup.setOnDismissListener(() -> {
            readerTextView.clearSelectedHighlightSpan();
            notesPopup = null;
        });

        notesPopup.showAt(readerTextView, null);
    }

    /**
     * Supplies the reader's custom selection menu. selectedColor holds the working color index
     * from onMenuShown until onMenuDismissed stores it.
     */
    public class FloatingMenuHandler
            implements ReaderTextView.FloatingActionMenuCallback
    {
        public int selectedColor;

        @Override
        public boolean shouldAttachListener(View item)
        {
            // Click listeners are attached only to ImageView items in the menu layout.
            return item instanceof ImageView;
        }

        @Override
        public View createView(LayoutInflater layoutInflater)
        {
            return layoutInflater.inflate(R.layout.sermon_reader_floating_menu, null);
        }

        @Override
        public void onMenuShown(View menu)
        {
            SermonMarkerHighlightSpan hightlightSpan = (SermonMarkerHighlightSpan) readerTextView
                    .getSelectedMarkerHighlightSpan();

            // The delete item appears only for an existing highlight, and that highlight's color
            // becomes the last used color before the check mark is placed.
            boolean isMarkSelected = hightlightSpan != null;

            View menuItem = menu.findViewById(R.id.menu_item_delete);

            menuItem.setVisibility(isMarkSelected ? View.VISIBLE : View.GONE);

            if (isMarkSelected) {
                highlightColorPref.set(hightlightSpan.getColor());
            }

            selectedColor = highlightColorPref.get();

            int resId;
            // Any value outside 2 to 4, such as 0 or 7, checks the first color item.
            switch (selectedColor) {
                case 1:
                default:
                    resId = R.id.menu_item_color_1;
                    break;

                case 2:
                    resId = R.id.menu_item_color_2;
                    break;

                case 3:
                    resId = R.id.menu_item_color_3;
                    break;

                case 4:
                    resId = R.id.menu_item_color_4;
                    break;
            }

            CheckableImageView checkableImageView = (CheckableImageView) menu.findViewById(resId);

            if (checkableImageView != null)
            {
                checkableImageView.setChecked(true);
            }
        }

        @Override
        public void onItemClicked(View menuItem)
        {
            int id = menuItem.getId();

            // Color items update selectedColor; every other item keeps the current color.
            if (id == R.id.menu_item_color_1)
            {
                selectedColor = 1;
            }
            else if (id == R.id.menu_item_color_2)
            {
                selectedColor = 2;
            }
            else if (id == R.id.menu_item_color_3)
            {
                selectedColor = 3;
            }
            else if (id == R.id.menu_item_color_4)
            {
                selectedColor = 4;
            }

            final CharSequence text = readerTextView.getText();

            // Nothing happens without a loaded model and non-empty text.
            if ((viewModel != null) && !TextUtils.isEmpty(text))
            {
                SermonMarkerHighlightSpan highlightSpan = (SermonMarkerHighlightSpan) readerTextView.getSelectedMarkerHighlightSpan();

                boolean isMarkSelected = highlightSpan != null;

                Marker markerEntity = null;

                // Any item click recolors a selected highlight with selectedColor, including copy
                // and share, and that highlight's marker is passed to the presenter.
                if (isMarkSelected)
                {
                    highlightSpan.updateColor(getContext(), selectedColor);
                    markerEntity = highlightSpan.marker;
                }

                if (id == R.id.menu_item_add_note)
                {
                    // Without a selected highlight, a new marker is built from the text selection.
                    // For example, selection 10 to 25 stores characters 10 through 24, tagged with
                    // the sermon id and the current color.
                    if (!isMarkSelected) {
                        // create a new highlight from the current text selection
                        if (readerTextView.hasSelection()) {
                            int startSelection = readerTextView.getSelectionStart();
                            int endSelection = readerTextView.getSelectionEnd();
                            String selectedText = readerTextView
                                    .getText()
                                    .subSequence(startSelection, endSelection)
                                    .toString();

                            Marker.Builder builder = Marker.newBuilder();
                            builder.setSermonId(((AutoValue_Sermon) ((AutoValue_Sermon_SermonVolume) ((AutoValue_SermonViewModel) viewModel).sermonVolume).sermon).id);
                            builder.setSelStart(startSelection);
                            builder.setSelEnd(endSelection);
                            AutoValue_Marker.Builder markerBuilder = (AutoValue_Marker.Builder) builder;
                            markerBuilder.selText = selectedText;
                            markerBuilder.colorIndex = (long) selectedColor;
                            Marker marker = markerBuilder.build();

                            highlightSpan = new SermonMarkerHighlightSpan(getContext(), marker);
                        } else {
                            // With no highlight and no selection, no popup opens.
                            highlightSpan = null;
                        }
                    }

                    if (highlightSpan != null)
                    {
                        showNotesPopup(highlightSpan);
                    }
                }
                else if (id == R.id.menu_item_copy)
                {
                    ((SermonReadPresenter) presenter).copyToClipboard(viewModel, readerTextView, markerEntity);
                }
                else if (id == R.id.menu_item_share)
                {
                    ((SermonReadPresenter) presenter).shareText(viewModel, readerTextView, markerEntity);
                }
                else if (id == R.id.menu_item_tts_floating)
                {
                    ((SermonReadPresenter) presenter).speakSelection(ttsManager, readerTextView, markerEntity);
                }
                else if (id == R.id.menu_item_delete)
                {
                    // Deletion needs a selected marker. A marker with notes asks for confirmation
                    // first, and one without notes is deleted at once.
                    if (null != markerEntity)
                    {
                        if (TextUtils.isEmpty(((AutoValue_Marker) markerEntity).notes) == false)
                        {
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                            builder.title(R.string.dialog_title_delete_note);
                            builder.content(R.string.dialog_content_delete_note);
                            builder.positiveText(R.string.remove);
                            builder.negativeText(android.R.string.cancel);
                            // A final copy is needed so the dialog lambda can capture the marker.
                            final Marker marker = markerEntity;
                            builder.onPositive((dialog, which) -> {
                                ((SermonReadPresenter) presenter).deleteMarker(marker);
                            });

                            builder.show();
                        }
                        else
                        {
                            ((SermonReadPresenter) presenter).deleteMarker(markerEntity);
                        }
                    }
                }
                else if ((id == R.id.menu_item_color_1)
                         || (id == R.id.menu_item_color_2)
                         || (id == R.id.menu_item_color_3)
                         || (id == R.id.menu_item_color_4))
                {
                    ((SermonReadPresenter) presenter).saveSelectionMarker(viewModel, readerTextView, markerEntity, selectedColor);
                }
            }
        }

        @Override
        public void onMenuDismissed(View menu)
        {
            // The color in effect when the menu closes becomes the default for the next selection.
            highlightColorPref.set(selectedColor);
        }
    }

}
