/*
 * Loads sermon search results page by page and opens a sermon on click. fetchList takes the query
 * from the attached SermonSearchFragment and turns its tokens into an SQL selection on sermon
 * titles. It then either asks the data manager for a page by token or queries the local database,
 * mapping the rows into a SermonList. process then clears the next-page token on a list.
 */
package com.pelmelio.ssca.module.sermon.screen.search;

import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.text.TextUtils;

import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListPresenter;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessList;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.data.list.AutoValue_SermonList;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;
import com.pelmelio.ssca.module.sermon.usecase.FetchSermonByQueryUsecase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;

public class SermonSearchPresenter
        extends AbsEndlessListPresenter
        implements SermonSearchMvp$Presenter {

    /**
     * Both are set by SermonSearchFragment.injectComponent, not by a constructor, and stay null
     * until then.
     */
    public SermonDataManager dataManager;
    public SermonAnalyticsHelper analyticsHelper;

    @Override
    public void onItemClick(int position, Object itemData) {
        SermonViewModel sermonViewModel = (SermonViewModel) itemData;
        // Navigation only happens while a view is attached, so a click delivered after detach is
        // dropped.
        if (isViewAttached()) {
            AnimationUtilsCompat.openSermon(navigator, sermonViewModel, analyticsHelper);
        }
    }

    @Override
    public Observable fetchList(EndlessList currentList) {
        SermonList sermonList = (SermonList) currentList;
        // getView must be a SermonSearchFragment here, since the query is read from it through
        // getQuery.
        FetchSermonByQueryUsecase usecase = new FetchSermonByQueryUsecase(dataManager, sermonList,
                ((SermonSearchFragment) getView()).getQuery());

        // Every term of the query becomes a LIKE pattern on the sermon title
        List<String> terms = new ArrayList<>();
        Matcher matcher = FetchSermonByQueryUsecase.TOKEN_PATTERN.matcher(usecase.query);
        while (matcher.find()) {
            String term = FetchSermonByQueryUsecase.unquote(matcher.group().trim());
            // Quotes are doubled so a term cannot end the SQL string literal
            terms.add("%" + term.replace("'", "''") + "%");
        }
        int size = terms.size();
        StringBuilder where = new StringBuilder();
        Iterator<String> iterator = terms.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            where.append(String.format("(%s.%s LIKE '%s')", "sermons", "title", iterator.next()));
            // The pre-increment counts the term just appended, so " OR " goes only between terms:
            // %grace% and %faith% give (sermons.title LIKE '%grace%') OR (sermons.title LIKE
            // '%faith%').
            if (++i < size) {
                where.append(" OR ");
            }
        }
        String selection = where.toString();

        Observable observable;
        if (usecase.hasCursor) {
            SermonList list = usecase.previousList;
            // With no previous list, the first page is requested with a null page token.
            if (list == null) {
                observable = usecase.dataManager.searchSermons(selection, null, usecase.pageSize);
            } else {
                String pageToken = (String) ((AutoValue_SermonList) list).nextPageToken;
                // A null or empty nextPageToken leaves observable null, which ends paging below.
                observable = !TextUtils.isEmpty(pageToken)
                        ? usecase.dataManager.searchSermons(selection, pageToken, usecase.pageSize)
                        : null;
            }
        } else {
            SermonDataManager manager = usecase.dataManager;
            // Without a cursor, the selection goes straight to Sermon.querySermons on the data
            // manager's cipherDatabase, and the result is converted to view models.
            observable = manager.toSermonViewModels(Sermon.querySermons(manager.dbManager.cipherDatabase, selection, null, 0));
        }

        // No further page to load: the current list is emitted unchanged
        if (observable == null) {
            return ScalarSynchronousObservable.create(usecase.previousList);
        }
        return observable.map((Func1<List, SermonList>) usecase::buildSermonList);
    }

    @Override
    public EndlessList process(EndlessList sermonList) {
        // The list is rebuilt with nextPageToken set to null; if it is later passed to fetchList
        // on the cursor path, TextUtils.isEmpty treats that as no further page.
        AutoValue_SermonList.Builder result = (AutoValue_SermonList.Builder) ((SermonList) sermonList).toBuilder();
        result.nextPageToken = null;
        return result.build();
    }
}
