/*
 * Reads sermons joined with their volume. volumeMapper pairs each sermons row with its vols row to
 * build a SermonVolume. querySermons builds the joined SELECT from a WHERE condition supplied by
 * the caller and can continue after a given title. Results are ordered by title without case, with
 * double quotes ignored. The query is registered on both tables.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import android.text.TextUtils;

import com.fenlanix.framework.sqlcipher.brite.CipherBriteDatabase;
import com.squareup.sqldelight.RowMapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * Sermon
 */
public abstract class Sermon implements SermonModel {
  public static final Factory<Sermon> factory = new Factory<>(AutoValue_Sermon::new);
  public static final RowMapper<SermonVolume> volumeMapper = factory.selectAll(
      AutoValue_Sermon_SermonVolume::new, Volume.factory);

  public static Observable<List<SermonVolume>> querySermons(CipherBriteDatabase briteDatabase, String whereClause, String lastTitle, int limit) {
    String sql;
    // quotes in the title are doubled so that it stays inside the SQL literal
    String where = !TextUtils.isEmpty(lastTitle)
        ? whereClause + String.format(" AND replace(sermons.title, '\"','') COLLATE NOCASE > '%s'", lastTitle.replace("\"", "").replace("'", "''"))
        : whereClause;

    // WHERE is always written, so whereClause must be a non-empty condition even when no lastTitle
    // is given.
    sql = String.format(
        "SELECT * FROM sermons JOIN vols ON sermons.volume=vols._id WHERE %s ORDER BY replace(sermons.title, '\"','') COLLATE NOCASE",
        where
    );

    // A limit of 0 or less adds no LIMIT; Locale.US keeps the digits in ASCII.
    if (limit > 0)
      sql += String.format(Locale.US, " LIMIT %d", limit);

    // Both tables are listed so that a change to either one re-runs the query; the null argument
    // means nothing is bound.
    return briteDatabase.createQuery(Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("sermons", "vols"))), sql, null)
        .mapToList(volumeMapper::map);
  }

  public abstract String title();

  public abstract String number();

  public abstract String reference();

  public abstract static class SermonVolume implements Select_allModel<Sermon, Volume> {
    public abstract Sermon sermon();
  }
}
