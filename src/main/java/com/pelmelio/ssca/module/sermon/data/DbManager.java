/*
 * Wraps the sermon databases. Reactive queries run on the encrypted database, while favorite
 * extras and markers are written through prepared statements on the plain writable database.
 * Statements are compiled once in the constructor and rebound on every save, so all saves share
 * them. DbInitializationSingle opens the encrypted helper with its key and reports the outcome
 * through a listener list on the helper. Volume results can be re-keyed by sermon id for lookup.
 */
package com.pelmelio.ssca.module.sermon.data;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.fenlanix.framework.core.util.SparseValueArray;
import com.fenlanix.framework.sqlcipher.SqlCipherAssetHelper;
import com.fenlanix.framework.sqlcipher.brite.CipherBriteDatabase;
import com.pelmelio.ssca.module.media.data.entity.YtResource;
import com.pelmelio.ssca.module.sermon.SermonConstants;
import com.pelmelio.ssca.module.sermon.data.db.SermonDbHelper;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon_SermonVolume;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.data.entity.MarkerModel;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.SermonExtra;
import com.pelmelio.ssca.module.sermon.data.entity.SermonExtraModel;
import com.pelmelio.ssca.module.webresource.data.entity.WebResource;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;

import solid.collectors.ToArrays;
import solid.functions.Func1;
import solid.stream.Stream;

public class DbManager {
    /**
     * Encrypted database used for every read query here.
     */
    public final CipherBriteDatabase cipherDatabase;
    /**
     * Plain database whose writable handle backs the prepared statements and all writes.
     */
    public final BriteDatabase briteDatabase;
    public final SermonDbHelper sermonDbHelper;
    public final DbInitializationSingle dbInitialization;

    /**
     * Compiled once against the writable database and rebound on each save call.
     */
    public final SermonExtraModel.Insert_extra_row insertExtraRow;
    public final SermonExtraModel.Update_extra_favorite updateExtraFavorite;

    public final MarkerModel.Insert_marker_row insertMarkerRow;
    public final MarkerModel.Update_marker_row updateMarkerRow;
    public final MarkerModel.Delete_marker_row deleteMarkerRow;

    public DbManager(Context context, CipherBriteDatabase cipherDatabase, BriteDatabase briteDatabase,
                                          SermonDbHelper sermonDbHelper) {
        // SQLCipher's native libraries are loaded before any encrypted database is used.
        SQLiteDatabase.loadLibs(context);
        this.cipherDatabase = cipherDatabase;
        this.briteDatabase = briteDatabase;
        this.sermonDbHelper = sermonDbHelper;
        dbInitialization = new DbInitializationSingle();
        android.database.sqlite.SQLiteDatabase db = briteDatabase.getWritableDatabase();
        insertExtraRow = new SermonExtraModel.Insert_extra_row(db);
        updateExtraFavorite = new SermonExtraModel.Update_extra_favorite(db);
        insertMarkerRow = new MarkerModel.Insert_marker_row(db);
        updateMarkerRow = new MarkerModel.Update_marker_row(db);
        deleteMarkerRow = new MarkerModel.Delete_marker_row(db);
    }

    /**
     * Completes with no value once the encrypted database is opened, or errors with the failure.
     * Each subscription adds a new listener to the helper, prepares the helper and opens it with
     * DATABASE_KEY, closing the helper afterwards.
     */
    public class DbInitializationSingle extends Single<Void> {
        public DbInitializationSingle() {
            super(new OnSubscribe<Void>() {
                @Override
                public void call(SingleSubscriber<? super Void> subscriber) {
                    SermonDbHelper helper = DbManager.this.sermonDbHelper;
                    SqlCipherAssetHelper.DbInitializationListener listener = new SqlCipherAssetHelper.DbInitializationListener() {
                        @Override
                        public void onSuccess() {
                            subscriber.onSuccess(null);
                            helper.close();
                        }

                        @Override
                        public void onFailure(Exception exception) {
                            subscriber.onError(exception);
                            helper.close();
                        }
                    };
                    // The listener list is created on first subscription.
                    if (helper.initializationListeners == null) {
                        helper.initializationListeners = new ArrayList<>();
                    }
                    // Registered before prepare and open, which may report through it.
                    helper.initializationListeners.add(listener);
                    try {
                        helper.prepare();
                        helper.getWritableDatabase(SermonConstants.DATABASE_KEY);
                    } catch (Exception e) {
                        // An exception thrown by prepare or open goes to the subscriber directly
                        // rather than through the listener.
                        subscriber.onError(e);
                    } finally {
                        helper.close();
                    }
                }
            });
        }
    }

    public Observable<List<Sermon.SermonVolume>> findSermonVolumes(long[] data) {
        SqlDelightStatement query = Sermon.factory.selectSermonsByIds(data);

        // SQLBrite re-emits a freshly mapped list whenever the queried tables are reported
        // changed.
        return cipherDatabase.createQuery(query.tables, query.statement, query.args).mapToList(Sermon.volumeMapper::map);
    }

    public Observable<List<YtResource>> searchYtResources(String search) {
        SqlDelightStatement query;
        // Null or empty search text selects the unfiltered query; otherwise the ByCat query is run
        // with the text.
        if (TextUtils.isEmpty(search)) {
            query = YtResource.FACTORY.selectYtresource();
        } else {
            query = YtResource.FACTORY.selectYtresourceByCat(search);
        }
        return cipherDatabase.createQuery(query.tables, query.statement, query.args).mapToList(YtResource.ROW_MAPPER::map);
    }

    public Observable<List<WebResource>> searchWebResources(String search) {
        SqlDelightStatement query;
        // As in searchYtResources, null or empty text selects the unfiltered query.
        if (TextUtils.isEmpty(search)) {
            query = WebResource.FACTORY.selectWebresource();
        } else {
            query = WebResource.FACTORY.selectWebresourceByCat(search);
        }
        return cipherDatabase.createQuery(query.tables, query.statement, query.args).mapToList(WebResource.ROW_MAPPER::map);
    }

    /**
     * Re-keys a volume list by each volume's sermon id, narrowed to int, for sparse lookup; for
     * example, volumes for sermons 3 and 8 give keys 3 and 8. An empty list gives an empty array.
     */
    public static Observable<SparseValueArray<Sermon.SermonVolume>> toVolumeObservable(List<Sermon.SermonVolume> volumes) {
        SparseValueArray<Sermon.SermonVolume> array = new SparseValueArray<>(volumes.size());
        for (Sermon.SermonVolume volume : volumes) {
            // keyed by sermon id
            array.put((int) ((AutoValue_Sermon) ((AutoValue_Sermon_SermonVolume) volume).sermon).id, volume);
        }

        // Emits the array once and completes.
        return Observable.just(array);
    }

    public void saveExtra(SermonExtra extra) {
        // An id of -1 marks an extra with no stored row yet, so it is inserted; any other id leads
        // to an update.
        if (extra.id() == -1) {
            long sermonId = extra.sermonId();
            Boolean favorite = extra.favorite();
            SQLiteStatement program = insertExtraRow.program;
            // Insert binds parameter 1 to the sermon id, 2 to favorite as 1, 0 or NULL when
            // unknown, and 3 always to NULL.
            program.bindLong(1, sermonId);
            if (favorite == null) {
                program.bindNull(2);
            } else {
                program.bindLong(2, favorite ? 1L : 0L);
            }
            program.bindNull(3);
            // executeInsert notifies SQLBrite observers of the table, so queries on it re-run.
            briteDatabase.executeInsert(insertExtraRow.table, insertExtraRow.program);
        } else {
            Boolean favorite = extra.favorite();
            long sermonId = extra.sermonId();
            SQLiteStatement program = updateExtraFavorite.program;
            if (favorite == null) {
                program.bindNull(1);
            } else {
                program.bindLong(1, favorite ? 1L : 0L);
            }
            // The update locates the row by sermon id, not by the extra's own id, and sets only
            // favorite.
            program.bindLong(2, sermonId);
            briteDatabase.executeUpdateDelete(updateExtraFavorite.table, updateExtraFavorite.program);
        }
    }

    public void saveMarker(Marker marker) {
        // An id of -1 inserts a new marker; otherwise the row with this id is updated.
        if (marker.id() == -1) {
            Long colorIndex = marker.colorIndex();
            String selText = marker.selText();
            String notes = marker.notes();
            SQLiteStatement program = insertMarkerRow.program;
            // Parameters 1 to 6 are sermon id, selection start and end, then color index, selected
            // text and notes, each of the last three bound to NULL when absent.
            program.bindLong(1, marker.sermonId());
            program.bindLong(2, marker.selStart());
            program.bindLong(3, marker.selEnd());
            if (colorIndex == null) {
                program.bindNull(4);
            } else {
                program.bindLong(4, colorIndex);
            }
            if (selText == null) {
                program.bindNull(5);
            } else {
                program.bindString(5, selText);
            }
            if (notes == null) {
                program.bindNull(6);
            } else {
                program.bindString(6, notes);
            }

            briteDatabase.executeInsert(insertMarkerRow.table, insertMarkerRow.program);
        } else {
            Long colorIndex = marker.colorIndex();
            String selText = marker.selText();
            String notes = marker.notes();
            SQLiteStatement program = updateMarkerRow.program;
            program.bindLong(1, marker.sermonId());
            program.bindLong(2, marker.selStart());
            program.bindLong(3, marker.selEnd());
            if (colorIndex == null) {
                program.bindNull(4);
            } else {
                program.bindLong(4, colorIndex);
            }
            if (selText == null) {
                program.bindNull(5);
            } else {
                program.bindString(5, selText);
            }
            if (notes == null) {
                program.bindNull(6);
            } else {
                program.bindString(6, notes);
            }
            // The update binds the same six values plus the marker id as parameter 7.
            program.bindLong(7, marker.id());
            briteDatabase.executeUpdateDelete(updateMarkerRow.table, updateMarkerRow.program);
        }
    }

    /**
     * Accepts any Number items and widens each to long, so Integer 7 becomes 7L, before querying
     * volumes by those ids.
     */
    public Observable<List<Sermon.SermonVolume>> findVolumes(List items) {
        Stream ids = Stream.stream(items).map((Func1<Object, Long>) item -> ((Number) item).longValue());
        return findSermonVolumes((long[]) ids.collect(ToArrays.toLongs()));
    }
}
