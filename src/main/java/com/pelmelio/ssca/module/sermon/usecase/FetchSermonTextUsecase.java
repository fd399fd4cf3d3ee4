package com.pelmelio.ssca.module.sermon.usecase;

import com.fenlanix.framework.core.usecase.Usecase;
import com.pelmelio.ssca.module.sermon.api.SermonDownloader;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.text.SermonText;

import in.uncod.android.bypass.Bypass;

import java.io.IOException;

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
   * Reads the body as markdown. If reading throws IOException, the error is only printed and a
   * SermonText with null text is still emitted.
   */
  public Observable parseResponse(Response response) {
    CharSequence text = null;
    try {
      // The body is cast to ResponseBody and read fully into one string before parsing.
      text = markdownParser.markdownToSpannable(((ResponseBody) response.body()).string());
    } catch (IOException e) {
      e.printStackTrace();
    }
    SermonText result = new SermonText(text);
    return Observable.just(result);
  }
}
