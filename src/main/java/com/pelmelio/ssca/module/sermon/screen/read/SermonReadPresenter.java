/*
 * Drives the sermon reading screen. It works out which sermon to show, loads the sermon's text
 * together with its saved highlight markers, and acts on selected text by saving a marker, sharing
 * it, copying it or reading it aloud. Sermon ids come from the screen, or from the fragment's
 * sotwManager on the sermon-of-the-week screen, and each id is switched into a view model stream
 * from the data manager. Read-aloud progress travels as events: the nested listener posts them on
 * the default EventBus, and the presenter receives them only between attach, where it registers,
 * and detach, where it unregisters. It turns those events into a snackbar or a toast.
 */
package com.pelmelio.ssca.module.sermon.screen.read;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import shared.util.text.builder.StringUtils;

import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.shell.BaseShellView;
import com.fenlanix.framework.core.shell.ShellController;
import com.fenlanix.framework.core.tts.TtsManager;
import com.fenlanix.framework.screenbase.screen.reader.AbsReaderPresenter;
import com.fenlanix.framework.screenbase.widget.ReaderTextView;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.api.SermonDownloader;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.base.SermonIdProvider;
import com.pelmelio.ssca.module.sermon.data.DbManager;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Marker;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon_SermonVolume;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_SermonViewModel;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;
import com.pelmelio.ssca.module.sermon.screen.sotw.SermonSotwScreen;
import com.pelmelio.ssca.module.sermon.text.SermonText;
import com.pelmelio.ssca.module.sermon.usecase.FetchSermonTextUsecase;
import com.pelmelio.ssca.module.setting.screen.font.FontSettingScreen;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

import in.uncod.android.bypass.Bypass;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class SermonReadPresenter
		extends AbsReaderPresenter<SermonReadFragment, SermonViewModel>
		implements SermonReadMvp$Presenter<SermonReadFragment> {
	/**
	 * These public fields are set one by one in SermonReadPresenter_Factory.get, not through a
	 * constructor, and the methods below use them without null checks.
	 */
	public SermonDataManager dataManager;
	public SermonDownloader downloader;
	public SermonAnalyticsHelper analyticsHelper;
	public Bypass bypass;
	public AppFeatures appFeatures;

	public void saveMarker(final Marker marker) {
		this.dataManager.dbManager.saveMarker(marker);
	}

	public void deleteMarker(final Marker marker) {
		DbManager dbManager = this.dataManager.dbManager;
		long markerId = ((AutoValue_Marker) marker).id;
		// Binds the marker id to the first parameter of the shared compiled delete statement. The
		// binding must come before the execute below, and because the same statement object is
		// reused, each call overwrites the previous binding.
		dbManager.deleteMarkerRow.program.bindLong(1, markerId);
		BriteDatabase database = dbManager.briteDatabase;
		SqlDelightCompiledStatement statement = dbManager.deleteMarkerRow;
		database.executeUpdateDelete(statement.table, statement.program);
	}

	@Override
	public Observable<SermonViewModel> createObservable() {
		final SermonDataManager dm = this.dataManager;
		final SermonReadFragment fragment = this.getView();
		final Screen screen = fragment.screen;
		// The sermon-of-the-week screen takes its ids from the fragment's sotwManager. Any other
		// screen must itself implement SermonIdProvider, or this cast throws ClassCastException.
		final SermonIdProvider idProvider = (screen instanceof SermonSotwScreen) ? fragment.sotwManager : (SermonIdProvider)screen;
		// switchMap drops the previous id's view model stream as soon as a new id arrives, so only
		// the latest sermon is observed.
		return idProvider.getSermonIds().switchMap(dm::getSermonViewModel);
	}

	@Subscribe
	public void handleSermonTtsUtteranceEvent(SermonTtsUtteranceEvent event) {
		// The type codes come from SermonTtsUtteranceProgressListener: 0 is start, 1 is done, 2 is
		// stopped and 3 is error.
		switch (event.type) {
			case 0:
				if (this.isViewAttached()) {
					SermonReadFragment fragment = getView();
					// The indefinite snackbar stays until a done or stop event, or its own stop
					// action, removes it. It is kept on the fragment so that those later events
					// can find it.
					fragment.snackbar = Snackbar.make(fragment.readerScrollView, R.string.tts_reading_out_loud, Snackbar.LENGTH_INDEFINITE)
							.setAction(R.string.tts_stop, v -> fragment.stopTts(v));
					// The snackbar's own text view gets a tinted speaker icon on its left, spaced
					// by the dialog content padding.
					TextView snackbarTv = (TextView)fragment.snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
					snackbarTv.setCompoundDrawablesWithIntrinsicBounds(AnimationUtilsCompat.tintedDrawable(fragment.getContext(), R.drawable.ic_action_tts, R.color.material_icon_color_light_theme_active), null, null, null);
					snackbarTv.setCompoundDrawablePadding(snackbarTv.getContext().getResources().getDimensionPixelSize(R.dimen.material_dialog_content_area_padding_horizontal));
					fragment.snackbar.show();
				}
				break;

			case 1:
			case 2:
				if (this.isViewAttached()) {
					SermonReadFragment fragment = getView();
					BaseTransientBottomBar snackbar = fragment.snackbar;
					// Done and stop both end up here. Clearing the field after dismissing makes
					// any repeated event do nothing, for example one from a later part of a split
					// text.
					if (snackbar != null) {
						snackbar.dismiss();
						fragment.snackbar = null;
					}
				}
				break;

			case 3:
				if (this.isViewAttached()) {
					ShellController shellController = getView().getShellView().getShellController();
					// The error text is formatted with the utterance id, which is a fresh random
					// UUID on each speak call.
					String text = getView().getString(R.string.tts_error_format, event.utteranceId);
					Toast.makeText(getView().getActivity(), text, 300).show();
				}
				break;
		}
	}

	public void openFontSettings() {
		FontSettingScreen fontSettingsScreen = FontSettingScreen.builder()
				.setTitleRes(this.getView().getResources(), R.string.pref_fontsetting_title)
				.build();
		this.getNavigator().showScreen(fontSettingsScreen);
	}

	/**
	 * A new marker is built only when no marker is given and text is selected; it takes the
	 * selection range, the sermon id and colorIndex. A marker that is passed in is saved
	 * unchanged, so colorIndex is ignored for it. With neither a marker nor a selection, nothing
	 * is saved.
	 */
	public void saveSelectionMarker(SermonViewModel sermonViewModel, ReaderTextView textView, Marker marker, int colorIndex) {
		if (marker == null && textView.hasSelection()) {
			CharSequence text = textView.getText();
			int selStart = textView.getSelectionStart();
			int selEnd = textView.getSelectionEnd();
			String selText = text.subSequence(selStart, selEnd).toString();

			Marker.Builder builder = Marker.newBuilder();
			builder.setSermonId(((AutoValue_Sermon) ((AutoValue_Sermon_SermonVolume) ((AutoValue_SermonViewModel) sermonViewModel).sermonVolume).sermon).id);
			builder.setSelStart(selStart);
			builder.setSelEnd(selEnd);
			AutoValue_Marker.Builder markerBuilder = (AutoValue_Marker.Builder) builder;
			markerBuilder.selText = selText;
			markerBuilder.colorIndex = (long) colorIndex;
			marker = markerBuilder.build();
		}

		if (marker != null) {
			this.saveMarker(marker);
		}
	}

	public void shareText(SermonViewModel sermonViewModel, ReaderTextView textView, Marker marker) {
		String selectedText = this.getSelectedText(textView, marker);
		// getSelectedText returns null when there is neither a marker nor a selection, and this
		// empty check catches that case too.
		if (TextUtils.isEmpty(selectedText)) {
			return;
		}
		final Sermon sermon = ((AutoValue_Sermon_SermonVolume) ((AutoValue_SermonViewModel) sermonViewModel).sermonVolume).sermon;
		final String sermonNumber = ((AutoValue_Sermon) sermon).number;
		String title;
		// Example: an empty number and volume 3 give "Vol. 3: " followed by the title, while
		// number 12 gives "Sermon #12: " followed by the title.
		if (TextUtils.isEmpty(sermonNumber)) {
			title = StringUtils.newBuilder(String.format("Vol. %s: ", ((AutoValue_Sermon) sermon).volume)).append(((AutoValue_Sermon) sermon).title).toString();
		} else {
			title = "Sermon #"+sermonNumber+": " + ((AutoValue_Sermon) sermon).title;
		}

		AnimationUtilsCompat.shareText(this.getView().getContext(), title, selectedText);
	}

	public void copyToClipboard(SermonViewModel sermonViewModel, ReaderTextView textView, Marker marker) {
		String selectedText = this.getSelectedText(textView, marker);
		if (TextUtils.isEmpty(selectedText)) {
			return;
		}

		final Sermon sermon = ((AutoValue_Sermon_SermonVolume) ((AutoValue_SermonViewModel) sermonViewModel).sermonVolume).sermon;
		final String sermonNumber = ((AutoValue_Sermon) sermon).number;
		String title;
		// This uses the same title rule as shareText. Here the title becomes the clip's label and
		// the selected text becomes its content.
		if (TextUtils.isEmpty(sermonNumber)) {
			title = StringUtils.newBuilder(String.format("Vol. %s: ", ((AutoValue_Sermon) sermon).volume)).append(((AutoValue_Sermon) sermon).title).toString();
		} else {
			title = "Sermon #"+sermonNumber+": " + ((AutoValue_Sermon) sermon).title;
		}


		ClipboardManager clipboardManager = (ClipboardManager) this.getView().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText(title, selectedText);
		clipboardManager.setPrimaryClip(clip);
	}

	@Override
	public Observable<SermonText> fetchText(SermonViewModel sermonViewModel, boolean ttsTagEnabled) {
		FetchSermonTextUsecase usecase = new FetchSermonTextUsecase(this.dataManager, this.downloader,
				((AutoValue_Sermon_SermonVolume) ((AutoValue_SermonViewModel) sermonViewModel).sermonVolume).sermon, this.bypass, ttsTagEnabled);
		AutoValue_Sermon sermon = (AutoValue_Sermon) usecase.sermon;
		int volume = sermon.volume;
		String fileName = sermon.mdName;
		// Example: volume 5 and file name a.md give sermons/zv05/a.md. The volume is zero padded
		// to two digits, and Locale.US keeps the digits ASCII.
		String path = String.format(Locale.US, "sermons/zv%1$02d/%2$s", Integer.valueOf(volume), fileName);
		// "no-cache" is sent only when the use case's enabled flag is set. Each response is
		// switched into parseResponse, so a newer response replaces an earlier parse.
		Observable textObservable = usecase.downloader.downloadSermon(path, usecase.enabled ? "no-cache" : null).switchMap(usecase::parseResponse);
		SermonDataManager usecaseDataManager = usecase.dataManager;
		long sermonId = ((AutoValue_Sermon) usecase.sermon).id;
		BriteDatabase database = usecaseDataManager.dbManager.briteDatabase;
		// The BriteDatabase query built from this statement re-emits whenever marker rows change.
		SqlDelightStatement statement = Marker.factory.selectBySermonId(sermonId);
		// combine the downloaded text with the sermon's saved markers
		return Observable.combineLatest(textObservable, database.createQuery(statement.tables, statement.statement, statement.args).mapToList(Marker.mapper::map), (text, markers) -> {
			((SermonText) text).markers = (List<Marker>) markers;
			// combineLatest waits until both one text and one marker list have arrived, then runs
			// again for every new marker list, replacing the markers on the same SermonText
			// object.
			return (SermonText) text;
		});
	}

	public void shareSermon(Activity activity, SermonViewModel sermon) {
		AnimationUtilsCompat.openUrl(activity, AnimationUtilsCompat.pdfUrl(((AutoValue_Sermon_SermonVolume) ((AutoValue_SermonViewModel) sermon).sermonVolume).sermon));
	}

	/**
	 * Speaking is skipped if the view is detached, if the feature check returns true, or if the
	 * text is empty. Otherwise a new TextToSpeech engine is created on every call, after the previous
	 * one is stopped and shut down.
	 */
	public void speak(TtsManager ttsManager, CharSequence text) {
		if (!this.isViewAttached()) {
			return;
		}
		if (AnimationUtilsCompat.a(this.appFeatures, this.getNavigator(), getView().screen)) {
			return;
		}
		ShellController shellController = this.getView().getShellView().getShellController();
		if (TextUtils.isEmpty(text)) {
			((BaseShellView.ShellControllerImpl)shellController).showSnackbarResource(R.string.tts_no_text_to_read);
			return;
		}
		// The toast only informs the user. The engine is still replaced below, and speech waits
		// for the new engine's init callback.
		if (!ttsManager.initialized) {
			String txt = this.getView().getString(R.string.tts_initializing);
			Toast.makeText(getView().getActivity(), txt, 300).show();
		}
		// Runs after ttsManager.initialize receives the new engine's status. An ERROR status skips
		// speaking without notice, and the lambda throws if the initialized flag is still false at
		// that point.
		TextToSpeech.OnInitListener onInit = (status)-> {
			if (status != TextToSpeech.ERROR) {
				String textString = text.toString();
				// One random utterance id is shared by every part of this call, so the progress
				// events for all parts carry the same id.
				String utteranceId = UUID.randomUUID().toString();
				SermonTtsUtteranceProgressListener uttProgressListener = new SermonTtsUtteranceProgressListener();
				if (!ttsManager.initialized) {
					throw new IllegalStateException("Text-to-speech engine must be initialized first.");
				}
				// Anything still speaking is stopped before the new listener is attached.
				if (ttsManager.tts != null && ttsManager.tts.isSpeaking()) {
					ttsManager.tts.stop();
				}
				ttsManager.tts.setOnUtteranceProgressListener(uttProgressListener);
				// long text is split into parts of at most 3950 characters, broken at spaces
				if (textString.length() >= 3950) {
					int part;

					List<String> parts = new ArrayList<>();
					final int textLen = textString.length();
					final int LONG_PARTS = (int) Math.ceil(textLen / (float) 3950);
					// The first cut is the last space at or before index 3950. If there is none,
					// the whole text is queued as one part.
					int nextBreakIndex = textString.lastIndexOf(" ", 3950);
					if (nextBreakIndex < 0) {
						nextBreakIndex = textLen;
					}
					int startIndex = 0;
					// Example: 8000 characters with spaces at 3940 and 7880 give parts 0–3940 and
					// 3940–7880. Then 7880 + 3950 passes the end, so the last part is 7880–8000.
					for (part = 0; startIndex < textLen; part++) {
						String tempPart = textString.substring(startIndex, nextBreakIndex);
						parts.add(tempPart);

						// Each later part starts at the previous break, so it begins with that
						// space. If no space lies beyond the start, the text is cut exactly 3950
						// characters further on.
						startIndex = nextBreakIndex;
						nextBreakIndex += 3950;
						if (nextBreakIndex < textLen) {
							int x = textString.lastIndexOf(" ", nextBreakIndex);
							if (x > startIndex) {
								nextBreakIndex = x;
							}
						} else {
							nextBreakIndex = textLen;
						}
					}

					for (String p : parts) {
						// QUEUE_ADD appends the parts in order behind whatever is still queued.
						ttsManager.speak(p, TextToSpeech.QUEUE_ADD, utteranceId);
					}
				} else {
					// QUEUE_FLUSH drops anything queued before this text.
					ttsManager.speak(textString, TextToSpeech.QUEUE_FLUSH, utteranceId);
				}
			}
		};
		Locale locale = Locale.US;
		if (ttsManager.tts != null) {
			ttsManager.tts.stop();
			ttsManager.tts.shutdown();
		}
		// The flag is cleared before the new engine exists. The engine's init status is then
		// passed, with the locale and onInit, to ttsManager.initialize.
		ttsManager.initialized = false;
		ttsManager.tts = new TextToSpeech(ttsManager.context, status -> ttsManager.initialize(locale, onInit, status));
	}

	public void speakSelection(TtsManager ttsManager, ReaderTextView textView, Marker marker) {
		this.speak(ttsManager, this.getSelectedText(textView, marker));
	}

	/**
	 * A marker's stored text wins over the live selection. A null result means there is nothing to
	 * act on.
	 */
	public final String getSelectedText(ReaderTextView textView, Marker marker) {
		String selectedText = null;
		if (marker == null) {
			if (textView.hasSelection()) {
				CharSequence text = textView.getText();
				int selStart = textView.getSelectionStart();
				int selEnd = textView.getSelectionEnd();
				selectedText = text.subSequence(selStart, selEnd).toString();
			}
		} else {
			selectedText = ((AutoValue_Marker) marker).selText;
		}
		return selectedText;
	}

	@Override
	public void onViewAttached(SermonReadFragment view) {
		// Registering here and unregistering on detach ties event delivery to the attached view.
		// EventBus throws if the same subscriber registers twice without unregistering in between.
		EventBus.getDefault().register(this);
		super.onViewAttached(view);
	}

	@Override
	public void onViewDetached(SermonReadFragment view) {
		EventBus.getDefault().unregister(this);
	}

	public void loadSermon(SermonViewModel sermonViewModel, boolean ttsTagEnabled) {
		AnimationUtilsCompat.saveFavorite(this.dataManager, sermonViewModel, ttsTagEnabled, this.analyticsHelper);
	}

	/**
	 * Turns each engine callback into an event code and posts it. It holds no reference to the
	 * presenter, so delivery depends only on the EventBus registration.
	 */
	public static class SermonTtsUtteranceProgressListener extends UtteranceProgressListener {
		@Override
		public void onStart(String utteranceId) {
			EventBus.getDefault().post(new SermonTtsUtteranceEvent(utteranceId, 0));
		}

		@Override
		public void onDone(String utteranceId) {
                EventBus.getDefault().post(new SermonTtsUtteranceEvent(utteranceId, 1));
            }

		@Override
		public void onStop(String utteranceId, boolean interrupted) {
			EventBus.getDefault().post(new SermonTtsUtteranceEvent(utteranceId, 2));
		}

		@Override
		public void onError(String utteranceId) {
			EventBus.getDefault().post(new SermonTtsUtteranceEvent(utteranceId, 3));
		}
	}

	/**
	 * A value holding the utterance id and one of the codes 0 to 3 handled in
	 * handleSermonTtsUtteranceEvent.
	 */
	public static class SermonTtsUtteranceEvent {
		public final String utteranceId;
		public final int type;

		SermonTtsUtteranceEvent(String utteranceId, int type) {
			this.utteranceId = utteranceId;
			this.type = type;
		}
	}
}
