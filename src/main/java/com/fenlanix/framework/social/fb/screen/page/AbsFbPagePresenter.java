/*
 * Presenter for a Facebook page list. fetchList builds a FetchFbPageUsecase from the page id and
 * the previous list. process clears the list's pending GraphRequest. loadData tells the view a
 * load is starting before delegating. A tapped item opens its link, or else the post in the
 * Facebook app, or else a web permalink or the page.
 */
package com.fenlanix.framework.social.fb.screen.page;

import android.content.Intent;
import android.net.Uri;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListPresenter;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessList;
import com.fenlanix.framework.social.fb.api.FbApiFacade;
import com.fenlanix.framework.social.fb.data.AutoValue_FbPage;
import com.fenlanix.framework.social.fb.data.AutoValue_FbPageViewModel;
import com.fenlanix.framework.social.fb.data.FbPage;
import com.fenlanix.framework.social.fb.data.FbPageList;
import com.fenlanix.framework.social.fb.usecase.FetchFbPageUsecase;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;

import rx.Observable;

public class AbsFbPagePresenter<V extends FbPageMvp$View>
		extends AbsEndlessListPresenter
		implements FbPageMvp$Presenter {

	/**
	 * Must be set before fetchList runs, because it is passed straight to the use case.
	 */
	public FbApiFacade apiFacade;

	@Override
	public void onItemClick(int position, Object item) {
		FbPage source = ((AutoValue_FbPageViewModel) item).fbPage;
		String linkUrl = ((AutoValue_FbPage) source).linkUrl;

		FbPageMvp$View v = (FbPageMvp$View) getView();
		FragmentActivity activity = v.getFragment().getActivity();

		if (!TextUtils.isEmpty(linkUrl)) {
			AnimationUtilsCompat.openUrl(activity, linkUrl);
		}
		else {
			String id = source.getId();
			String pageId = ((FbPageMvp$View) getView()).getPageId();

			// post ids have the form <pageId>_<postId>
			String uri = "fb://post/" + id;
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

			if (!AnimationUtilsCompat.startIfHandled(activity, intent)) {
				// For example, id "123_456" gives parts ["123","456"], so the URL uses
				// story_fbid=456 and id set to the page id. Any other shape opens the page itself.
				String[] parts = TextUtils.split(id, "_");
				if (parts.length == 2) {
					String postId = parts[1];
					String url = String.format("https://%s/permalink.php?story_fbid=%s&id=%s",
							FacebookSdk.getFacebookDomain(), postId, pageId);
					AnimationUtilsCompat.openUrl(activity, url);
				}
				else {
					AnimationUtilsCompat.openFacebookPage(activity, pageId);
				}
			}
		}
	}

	@Override
	public Observable fetchList(EndlessList oldList) {
		FbPageList pageList = (FbPageList) oldList;
		FetchFbPageUsecase u = new FetchFbPageUsecase(apiFacade, ((FbPageMvp$View) getView()).getPageId(), pageList);

		// Deferred so fetchPages runs when the stream is subscribed, not when fetchList is called.
		return Observable.defer(u::execute);
	}

	@Override
	public EndlessList process(EndlessList oldList) {
		FbPageList.Builder builder = ((FbPageList) oldList).toBuilder();
		// The list returned from process carries no GraphRequest.
		builder.setRequest((GraphRequest) null);
		return builder.build();
	}

	@Override
	public void loadData() {
		// A detached view is skipped because onLoadStarted needs it.
		if (!isViewAttached()) {
			return;
		}

		((FbPageMvp$View) getView()).onLoadStarted();
		super.loadData();
	}

}
