/*
 * Produces the rendered text of one sermon together with its saved markers. execute downloads the
 * markdown, and parseResponse turns the body into styled text. The result is combined with a live
 * marker query for the sermon, so the emitted SermonText picks up marker changes without a new
 * download.
 */
package com.pelmelio.ssca.module.sermon.usecase;

import com.fenlanix.framework.core.usecase.Usecase;
import com.pelmelio.ssca.module.sermon.api.SermonDownloader;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.text.SermonText;
import com.squareup.sqldelight.SqlDelightStatement;

import in.uncod.android.bypass.Bypass;

import java.io.IOException;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

public class FetchSermonTextUsecase implements Usecase<SermonText> {

  public final SermonDataManager dataManager;
  public final SermonDownloader downloader;
  public final Sermon sermon;
  public final boolean enabled;
  public final Bypass markdownParser;

  public FetchSermonTextUsecase(SermonDataManager dataManager, SermonDownloader downloader, Sermon sermon, Bypass markdownParser,
      boolean enabled) {
    this.dataManager = dataManager;
    this.downloader = downloader;
    this.sermon = sermon;
    this.markdownParser = markdownParser;
    this.enabled = enabled;
  }

  /**
   * Downloads the sermon's markdown from {base URL}sermons/zvVV/{mdname} (volume 3, "a.md" gives
   * "sermons/zv03/a.md"), with "no-cache" when enabled, and combines the text with the sermon's
   * saved markers.
   */
  @Override
  public Observable<SermonText> execute() {
    AutoValue_Sermon sermon = (AutoValue_Sermon) this.sermon;
    String path = String.format(Locale.US, "sermons/zv%1$02d/%2$s", sermon.volume, sermon.mdName);
    // flatMap lets parseResponse return either the parsed text or an error observable, and an
    // error ends the stream.
    Observable<SermonText> text = downloader.downloadSermon(path, enabled ? "no-cache" : null).flatMap(this::parseResponse);
    SqlDelightStatement statement = Marker.factory.selectBySermonId(sermon.id);
    // combineLatest emits nothing until both the download and the marker query have emitted once;
    // after that, each new marker list is paired with the last downloaded text.
    return Observable.combineLatest(text,
        dataManager.dbManager.briteDatabase.createQuery(statement.tables, statement.statement, statement.args)
            .mapToList(Marker.mapper::map),
        (sermonText, markers) -> {
          // The same SermonText object is updated and emitted each time, so anyone holding an
          // earlier emission sees the new markers too.
          sermonText.markers = markers;
          return sermonText;
        });
  }

  /**
   * Reads the body as markdown. If reading throws IOException, the error is passed on to the
   * subscriber.
   */
  public Observable parseResponse(Response response) {
    CharSequence text = null;
    try {
      // string() reads the whole body into memory before the markdown is parsed.
      text = markdownParser.markdownToSpannable(((ResponseBody) response.body()).string());
    } catch (IOException e) {
      e.printStackTrace();
      return Observable.error(e);
    }
    SermonText result = new SermonText(text);
    return Observable.just(result);
  }
}
