/*
 * Presenter for MainActivity that turns deep links and ids into sermon read screens, starts
 * searches, and manages recent search history. openFromUri resolves a URI either by a
 * markdown-name database lookup or by a leading numeric id. Both paths end in openSermon, which
 * shows a SermonReadScreen through the injected navigator. search and clearSearchHistory both work
 * on the suggestions store served by SimpleSuggestionProvider.
 */
package com.pelmelio.ctlgapp.ssca.shell;

import android.net.Uri;
import android.provider.SearchRecentSuggestions;
import android.text.TextUtils;

import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.navigation.Navigator;
import com.fenlanix.framework.core.shell.BaseShellPresenter;
import com.fenlanix.framework.sqlcipher.brite.CipherBriteDatabase;
import com.pelmelio.ctlgapp.ssca.provider.SimpleSuggestionProvider;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon_SermonVolume;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_SermonViewModel;
import com.pelmelio.ssca.module.sermon.screen.read.SermonReadScreen;
import com.pelmelio.ssca.module.sermon.screen.search.$AutoValue_SermonSearchScreen;
import com.pelmelio.ssca.module.sermon.screen.search.AutoValue_SermonSearchScreen;
import com.pelmelio.ssca.module.sermon.screen.search.SermonSearchScreen;
import com.squareup.sqldelight.SqlDelightStatement;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BaseShellPresenter<MainActivity> implements ShellMvp.Presenter<MainActivity> 
{
	public SermonDataManager dataManager;

	public void openFromUri(Uri intentData)
	{
		String idString;
		String[] parts;

		idString = intentData.getLastPathSegment();
		if (TextUtils.isEmpty(idString)) return;
		// Segments split on hyphens. "12-grace" gives ["12","grace"] and opens 12, while a bare
		// "12" has one part and opens nothing.
		parts = idString.split("-");

		// The markdown check runs before the numeric path, so a segment such as
		// "12-intro-markdown" is looked up by name.
		if (idString.endsWith("markdown"))
		{
			SermonDataManager dataManager = this.dataManager;
			CipherBriteDatabase briteDatabase = dataManager.dbManager.cipherDatabase;
			SqlDelightStatement statement = Sermon.factory.selectSermonByMdname(idString);

			// The query maps to one sermon volume or null, and nulls are filtered out, so only
			// found sermons reach toSermonViewModel. The work runs on the io scheduler and the
			// result arrives on the main thread.
			dataManager.toSermonViewModel(briteDatabase.createQuery(statement.tables, statement.statement, statement.args)
							.mapToOneOrDefault(Sermon.volumeMapper::map, null)
							.filter(sermonVolume -> sermonVolume != null))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(sermonViewModel -> {
						if (sermonViewModel != null)
						{
							// The view model is cast through its generated implementations to
							// reach the sermon id.
							openSermon(((AutoValue_Sermon) ((AutoValue_Sermon_SermonVolume) ((AutoValue_SermonViewModel) sermonViewModel).sermonVolume).sermon).id);
						}
					});
		}
		else if (parts.length > 1)
		{
			try
			{
				// Only the first part is parsed; a non-numeric prefix is ignored.
				Long idm = Long.valueOf(parts[0]);
				if (idm != null) openSermon(idm);
			}
			catch (NumberFormatException ignored)
			{

			}
		}
	}

	public void openSermon(long sermonId)
	{
		SermonReadScreen.Builder builder = SermonReadScreen.builder();
		builder.sermonId(sermonId);
		SermonReadScreen screen = builder.build();
		navigator.showScreen(screen);
	}

	public void search(String query)
	{
		SearchRecentSuggestions suggestions =
				new SearchRecentSuggestions(getView().getActivity(),
						SimpleSuggestionProvider.class.getName(),
						SimpleSuggestionProvider.DATABASE_MODE_QUERIES);
		// The query is stored in the recent-suggestions store before the search screen is shown.
		suggestions.saveRecentQuery(query, null);

		String encodedQuery = query;
		// For example, the query "faith" gives the title "q: { faith }".
		String title =  String.format("q: { %s }", encodedQuery);

		Navigator navigator = this.navigator;
		$AutoValue_SermonSearchScreen.Builder builder = ($AutoValue_SermonSearchScreen.Builder) SermonSearchScreen.builder();
		// A null query is rejected here, after it was already passed to saveRecentQuery.
		if (encodedQuery == null)
		{
			throw new NullPointerException("Null query");
		}
		builder.query = encodedQuery;
		builder.title = title;

		String missing = "";
		if (builder.query == null)
		{
			missing += " query";
		}
		if (!missing.isEmpty())
		{
			throw new IllegalStateException("Missing required properties:" + missing);
		}

		// This method never sets the feature lock.
		navigator.showScreen(new AutoValue_SermonSearchScreen(builder.title, builder.featureLock, builder.query));
	}

	public void clearSearchHistory()
	{
		// Uses the same authority and mode as search, so it clears exactly the queries that search
		// saved.
		SearchRecentSuggestions suggestions =
				new SearchRecentSuggestions(getView().getActivity(),
						SimpleSuggestionProvider.class.getName(),
						SimpleSuggestionProvider.DATABASE_MODE_QUERIES);
		suggestions.clearHistory();
	}
}
