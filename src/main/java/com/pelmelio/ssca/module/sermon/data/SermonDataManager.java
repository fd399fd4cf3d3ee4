/*
 * Turns reactive sermon and marker queries into view models, and wraps resource lists in view
 * models. Sermon rows are read through dbManager.cipherDatabase and their extras through
 * dbManager.briteDatabase, matched on sermon id. Each to* method uses switchMap, so when its input
 * emits again, the inner query for the previous value is dropped and the view models are rebuilt
 * from the new value. Marker view models pair each marker with the sermon volume that its sermonId
 * points to, looked up through dbManager. The static mappers turn web, Fb and Yt resource lists
 * into view model lists one for one, in order.
 */
package com.pelmelio.ssca.module.sermon.data;

import android.content.Context;

import com.fenlanix.framework.sqlcipher.brite.CipherBriteDatabase;
import com.fenlanix.framework.sqlcipher.brite.CipherQueryToOneOperator;
import com.pelmelio.ssca.module.media.data.entity.YtResource;
import com.pelmelio.ssca.module.media.data.viewmodel.AutoValue_YtResourceViewModel;
import com.pelmelio.ssca.module.media.data.viewmodel.YtResourceViewModel;
import com.pelmelio.ssca.module.sermon.data.db.SermonDbHelper;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Marker;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon_SermonVolume;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.SermonExtra;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_MarkerSermonViewModel;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_SermonViewModel;
import com.pelmelio.ssca.module.sermon.data.viewmodel.MarkerSermonViewModel;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;
import com.pelmelio.ssca.module.social.data.entity.FbResource;
import com.pelmelio.ssca.module.social.data.viewmodel.$AutoValue_FbResourceViewModel;
import com.pelmelio.ssca.module.social.data.viewmodel.AutoValue_FbResourceViewModel;
import com.pelmelio.ssca.module.social.data.viewmodel.FbResourceViewModel;
import com.pelmelio.ssca.module.webresource.data.entity.WebResource;
import com.pelmelio.ssca.module.webresource.data.viewmodel.AutoValue_WebResourceViewModel;
import com.pelmelio.ssca.module.webresource.data.viewmodel.WebResourceViewModel;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.List;

import rx.Observable;
import rx.internal.operators.OnSubscribeLift;
import rx.internal.util.ScalarSynchronousObservable;

import solid.collectors.ToArrayList;
import solid.collectors.ToArrays;
import solid.functions.Func1;
import solid.stream.Stream;

/**
 * Holds no state besides dbManager, so every result comes from queries built on each call.
 */
public class SermonDataManager {
    //region [ Fields ]
    public final DbManager dbManager;
    //endregion

    //region [ Constructors ]
    public SermonDataManager(Context context, CipherBriteDatabase cipherDatabase, BriteDatabase briteDatabase, SermonDbHelper sermonDbHelper) {
        // All four collaborators go to one DbManager, and the methods below reach both databases
        // only through its fields.
        dbManager = new DbManager(context, cipherDatabase, briteDatabase, sermonDbHelper);
    }
    //endregion

    //region [ Methods ]
    public void release() {

    }

    public void reset() {

    }

    /**
     * Looks up one sermon by id on the cipher database and maps its row to a SermonVolume, then
     * adds its extra through toSermonViewModel.
     */
    public Observable<SermonViewModel> getSermonViewModel(long sermonId) {
        CipherBriteDatabase cipherDatabase = dbManager.cipherDatabase;
        SqlDelightStatement sqlDelightStatement = Sermon.factory.selectSermonById(sermonId);
        Observable queryObservable = cipherDatabase.createQuery(sqlDelightStatement.tables, sqlDelightStatement.statement, sqlDelightStatement.args);
        CipherQueryToOneOperator<Sermon.SermonVolume> operator = new CipherQueryToOneOperator<>(Sermon.volumeMapper::map, false, null);
        Observable<Sermon.SermonVolume> sermonVolumeObservable = queryObservable.lift(operator);
        return toSermonViewModel(sermonVolumeObservable);
    }

    /**
     * The query, the title to continue after and the row limit are passed through unchanged to
     * Sermon.querySermons. The result is then joined with its extras.
     */
    public Observable<List<SermonViewModel>> searchSermons(String query, String lastTitle, int limit) {
        Observable<List<Sermon.SermonVolume>> sermonsObservable = Sermon.querySermons(dbManager.cipherDatabase, query, lastTitle, limit);
        return toSermonViewModels(sermonsObservable);
    }

    /**
     * For each emitted list, reads the extras of all its sermons in one query on briteDatabase.
     * Each SermonVolume is paired with the extra keyed by its id, or with null when there is none.
     * Example: sermons with ids 5 and 9 and an extra row only for 9 give view models (5, null) and
     * (9, extra of 9), in input order. An empty or null list emits null rather than an empty list.
     */
    public final Observable<List<SermonViewModel>> toSermonViewModels(Observable<List<Sermon.SermonVolume>> sermonsObservable) {
        return sermonsObservable.switchMap(sermonVolumes -> {
            // Collect the ids of the sermons in the list
            Stream volumeStream = Stream.stream(sermonVolumes);
            // Each element must be an AutoValue_Sermon_SermonVolume wrapping an AutoValue_Sermon;
            // any other implementation fails here with a ClassCastException.
            Func1 sermonIdMapper = (Func1<Sermon.SermonVolume, Long>) s -> ((AutoValue_Sermon) ((AutoValue_Sermon_SermonVolume) s).sermon).id;
            Stream sermonIdStream = volumeStream.map(sermonIdMapper);
            // The ids keep list order and may repeat; they only feed the selectBySermonIds
            // statement.
            long sermonIds[] = (long[]) sermonIdStream.collect(ToArrays.toLongs());
            SqlDelightStatement sqlDelightStatement = SermonExtra.factory.selectBySermonIds(sermonIds);
            // Observable.just emits the list once and combineLatest reuses it, so each new
            // emission of the extras query pairs the same list with fresh extras. A new list from
            // upstream replaces this whole combination through switchMap.
            return Observable.combineLatest(Observable.just(sermonVolumes), dbManager.briteDatabase.createQuery(sqlDelightStatement.tables, sqlDelightStatement.statement, sqlDelightStatement.args).map(SermonExtra.sparseMapper), (sermons, sparseSermonExtras) -> {
                // Returns null when there are no sermons
                if (sermons != null && sermons.size() != 0) {
                    // When there are no extras, the lookup is skipped and every view model gets a
                    // null extra.
                    final boolean hasSermonExtras = (sparseSermonExtras != null && sparseSermonExtras.size() > 0);

                    Stream sermonStream = Stream.stream(sermons);
                    Func1 viewModelMapper = (Func1<Sermon.SermonVolume, SermonViewModel>) sermonVolume -> {
                        if (sermonVolume == null) {
                            throw new NullPointerException("Null sermonvolume");
                        }
                        // The sparse map is keyed by int, so the long id is narrowed: 2147483648L
                        // becomes -2147483648, and ids past Integer.MAX_VALUE look up a different
                        // key.
                        SermonExtra sermonExtra = hasSermonExtras
                                ? sparseSermonExtras.get((int) ((AutoValue_Sermon) ((AutoValue_Sermon_SermonVolume) sermonVolume).sermon).id)
                                : null;
                        String missing = "";
                        if (sermonVolume == null) {
                            missing = "" + " sermonvolume";
                        }
                        if (!missing.isEmpty()) {
                            throw new IllegalStateException("Missing required properties:" + missing);
                        }
                        return new AutoValue_SermonViewModel(sermonVolume, sermonExtra);
                    };
                    Stream viewModelStream = sermonStream.map(viewModelMapper);
                    return (List<SermonViewModel>) viewModelStream.collect(ToArrayList.toArrayList());
                }
                // Subscribers get null here, not an empty list, when the sermon list is null or
                // empty.
                return null;
            });
        });
    }

    /**
     * For each emitted marker list, loads the sermon volumes for all the markers' sermonIds
     * through dbManager and pairs each marker with its volume, keeping marker order. Several
     * markers on the same sermon share one volume. A marker whose sermon has no loaded volume
     * throws NullPointerException, which ends the stream with an error, so every marker must point
     * at an existing sermon.
     */
    public final Observable<List<MarkerSermonViewModel>> toMarkerSermonViewModels(Observable<List<Marker>> markersObservable) {
        return markersObservable.switchMap(markers -> {
            Stream markerStream = Stream.stream(markers);
            Func1 sermonIdMapper = (Func1<Marker, Long>) m -> ((AutoValue_Marker) m).sermonId;
            Stream sermonIdStream = markerStream.map(sermonIdMapper);
            long sermonIds[] = (long[]) sermonIdStream.collect(ToArrays.toLongs());

            return dbManager.findSermonVolumes(sermonIds)
                            .switchMap(DbManager::toVolumeObservable)
                            .switchMap(sermonsVolumeCollection -> {
                                Stream viewModelSource = Stream.stream(markers);
                                Func1 viewModelMapper = (Func1<Marker, MarkerSermonViewModel>) m -> {
                                    if (m == null) {
                                        throw new NullPointerException("Null marker");
                                    }
                                    // Volumes are keyed by the marker's sermonId narrowed to int,
                                    // the same narrowing that the sermon list path uses.
                                    Sermon.SermonVolume sermonVolume = sermonsVolumeCollection.get((int) ((AutoValue_Marker) m).sermonId);
                                    if (sermonVolume == null) {
                                        throw new NullPointerException("Null sermonvolume");
                                    }
                                    String missing = "";
                                    if (m == null) {
                                        missing = "" + " marker";
                                    }
                                    if (sermonVolume == null) {
                                        missing = missing + " sermonvolume";
                                    }
                                    if (!missing.isEmpty()) {
                                        throw new IllegalStateException("Missing required properties:" + missing);
                                    }
                                    return new AutoValue_MarkerSermonViewModel(m, sermonVolume);
                                };
                                Stream viewModelStream = viewModelSource.map(viewModelMapper);
                                List<MarkerSermonViewModel> viewModels = (List<MarkerSermonViewModel>) viewModelStream.collect(ToArrayList.toArrayList());
                                // switchMap needs an Observable, so the finished list is wrapped
                                // in one that emits it once.
                                return ScalarSynchronousObservable.create(viewModels);
                            });
        });
    }

    /**
     * For each emitted volume, queries briteDatabase for that sermon's extra and emits a view
     * model pairing the two. mapToOneOrDefault emits null when no extra row exists, which gives a
     * view model with a null extra. Each new emission of the extra query emits a fresh view model,
     * and a new volume replaces the previous extra query.
     */
    public final Observable<SermonViewModel> toSermonViewModel(Observable<Sermon.SermonVolume> sermonsObservable) {
        return sermonsObservable.switchMap(sermonVolume -> {
            // Get the extra data for this sermon
            long sermonId = ((AutoValue_Sermon) ((AutoValue_Sermon_SermonVolume) sermonVolume).sermon).id;
            SqlDelightStatement sqlDelightStatement = SermonExtra.factory.selectBySermonId(sermonId);

            Observable<SermonExtra> readingObservable = dbManager.briteDatabase.createQuery(sqlDelightStatement.tables, sqlDelightStatement.statement, sqlDelightStatement.args)
                    .mapToOneOrDefault(SermonExtra.mapper::map, null);

            return readingObservable.switchMap(sermonExtra -> {
                boolean hasNotemoReading = (sermonExtra != null);
                if (sermonVolume == null) {
                    throw new NullPointerException("Null sermonvolume");
                }
                SermonExtra extra = hasNotemoReading ? sermonExtra : null;
                String missing = "";
                if (sermonVolume == null) {
                    missing = "" + " sermonvolume";
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                AutoValue_SermonViewModel viewModel = new AutoValue_SermonViewModel(sermonVolume, extra);
                // Wrapped as a one-item Observable for the inner switchMap.
                return ScalarSynchronousObservable.create(viewModel);
            });
        });
    }
    //endregion

    //region [ Mappers ]
    public static List<WebResourceViewModel> webResourcesToViewModels(List<WebResource> webResources) {
        // Maps each resource to one view model in list order; a null element throws
        // NullPointerException, and then no list is returned.
        Stream stream = Stream.stream(webResources);
        Func1 mapper = (Func1<WebResource, WebResourceViewModel>) webResource -> {
            if (webResource == null) {
                throw new NullPointerException("Null webResource");
            }
            String missing = "";
            if (webResource == null) {
                missing = "" + " webResource";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_WebResourceViewModel(webResource);
        };
        Stream viewModelStream = stream.map(mapper);
        return (List<WebResourceViewModel>) viewModelStream.collect(ToArrayList.toArrayList());
    }

    public static List<FbResourceViewModel> fbResourcesToViewModels(List<FbResource> fbResources) {
        Stream stream = Stream.stream(fbResources);
        Func1 mapper = (Func1<FbResource, FbResourceViewModel>) fbResource -> {
            // Goes through the builder from FbResourceViewModel.newBuilder, which must be a
            // $AutoValue_FbResourceViewModel.Builder for this cast to succeed. The resource is set
            // on the builder and read back from it to build the view model.
            $AutoValue_FbResourceViewModel.Builder builder = ($AutoValue_FbResourceViewModel.Builder) FbResourceViewModel.newBuilder();
            if (fbResource == null) {
                throw new NullPointerException("Null fbResource");
            }
            builder.fbResource = fbResource;
            FbResource builtResource = builder.fbResource;
            String missing = "";
            if (builtResource == null) {
                missing = "" + " fbResource";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_FbResourceViewModel(builder.fbResource);
        };
        Stream viewModelStream = stream.map(mapper);
        return (List<FbResourceViewModel>) viewModelStream.collect(ToArrayList.toArrayList());
    }

    public static List<YtResourceViewModel> ytResourcesToViewModels(List<YtResource> ytResources) {
        Stream stream = Stream.stream(ytResources);
        // Same one-for-one mapping as webResourcesToViewModels: order is kept, and a null element
        // aborts with NullPointerException.
        Func1 mapper = (Func1<YtResource, YtResourceViewModel>) ytResource -> {
            if (ytResource == null) {
                throw new NullPointerException("Null ytResource");
            }
            String missing = "";
            if (ytResource == null) {
                missing = "" + " ytResource";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_YtResourceViewModel(ytResource);
        };
        Stream viewModelStream = stream.map(mapper);
        return (List<YtResourceViewModel>) viewModelStream.collect(ToArrayList.toArrayList());
    }
    //endregion

}
