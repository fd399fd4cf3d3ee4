/*
 * Loads the book list for the scripture pager each time a view attaches. The list reaches
 * SermonScriptureFragment.showBooks on the main thread.
 */
package com.pelmelio.ssca.module.sermon.screen.scripture;

import com.pelmelio.ssca.module.sermon.base.BaseSermonPagerPresenter;
import com.pelmelio.ssca.module.sermon.base.SermonPagerMvp$Presenter;
import com.pelmelio.ssca.module.sermon.data.entity.Book;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Presenter for the book pager. It loads the Bible books once a view is attached; the view shows
 * one page per book.
 */
public class SermonScripturePresenter extends BaseSermonPagerPresenter<SermonScriptureFragment>
        implements SermonPagerMvp$Presenter<SermonScriptureFragment> {

    @Override
    public void onViewAttached(SermonScriptureFragment view) {
        super.onViewAttached(view);
        final SqlDelightStatement statement = Book.factory.selectAll();
        // The select-all query runs on the io scheduler, and its rows map through Book.mapper into
        // a list. The subscription is handed to addSubscription rather than left unreferenced.
        addSubscription(dataManager.dbManager.cipherDatabase.createQuery(statement.tables, statement.statement, statement.args)
                .mapToList(Book.mapper::map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(books -> {
                    // The view may have detached while the query ran, and the result is dropped in
                    // that case. Errors are only logged, so the pager stays at 0 pages.
                    if (isViewAttached()) {
                        getView().showBooks((List<Book>) books);
                    }
                }, error -> Timber.e((Throwable) error, "Fatal error while loading BOOKs")));
    }
}
