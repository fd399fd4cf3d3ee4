/*
 * Adapter for a list of web resources: createItemViewHolder inflates a row from
 * web_resource_list_item, and bindItem fills that row from one view-model item. Binding builds a
 * title line, a short host name taken from the resource URL, and an optional screenshot that Glide
 * loads. Each data item must be an AutoValue_WebResourceViewModel holding an
 * AutoValue_WebResource, or the casts throw.
 */
package com.pelmelio.ssca.module.webresource.data.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.R2;
import com.pelmelio.ssca.module.common.data.adapter.AbsResourceAdapter;
import com.pelmelio.ssca.module.sermon.SermonConstants;
import com.pelmelio.ssca.module.webresource.data.entity.AutoValue_WebResource;
import com.pelmelio.ssca.module.webresource.data.list.WebResourceList;
import com.pelmelio.ssca.module.webresource.data.viewmodel.AutoValue_WebResourceViewModel;
import com.pelmelio.ssca.module.webresource.data.viewmodel.WebResourceViewModel;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.Locale;

public class WebResourceAdapter extends AbsResourceAdapter {

    //region ResourceViewHolder
    public class WebResourceViewHolder extends AbsResourceAdapter<WebResourceViewModel, WebResourceList>.ResourceViewHolder {
        //region Fields
        @BindView(R2.id.text_handle)
        public TextView handleText;
        //endregion

        //region Constructors
        public WebResourceViewHolder(View itemView) {
            super(itemView);
        }
        //endregion
    }
    //endregion

    //region Implementation (AbsResourceAdapter)
    @Override
    public EndlessListAdapter.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row to the parent itself.
        View view = inflater.inflate(R.layout.web_resource_list_item, parent, false);
        return new WebResourceViewHolder(view);
    }

    @Override
    public void bindItem(AbsResourceAdapter.ResourceViewHolder holder, Object dataItem) {
        WebResourceViewHolder webHolder = (WebResourceViewHolder) holder;
        AutoValue_WebResource resource = (AutoValue_WebResource) ((AutoValue_WebResourceViewModel) dataItem).webResource;

        String title = resource.title();
        String description = resource.description;
        // An empty description leaves the title alone; title "Docs" with description "Guide" shows
        // "Docs - Guide". Locale.US keeps the format independent of the device locale.
        String displayTitle = TextUtils.isEmpty(description) ? title : String.format(Locale.US, "%s - %s", title, description);
        webHolder.titleText.setText(displayTitle);

        String url = resource.url;
        Uri uri = Uri.parse(url);
        // getHost returns null for a URL with no authority part, such as a bare path.
        String nickname = uri.getHost();

        boolean isNicknameEmpty = TextUtils.isEmpty(nickname);
        webHolder.handleText.setText(isNicknameEmpty ? null : (nickname.startsWith("www.") ? nickname.substring(4) : nickname));

        // Relative screenshot paths are resolved against the web shots location
        String bannerSrc = resource.screenshot;
        String profileImageSrc = null;
        // A full web URL is used as is; anything else, for example "shot.png", becomes the base
        // URL followed by "appres/webshots/shot.png".
        if (!TextUtils.isEmpty(bannerSrc))
            profileImageSrc = Patterns.WEB_URL.matcher(bannerSrc).matches() ? bannerSrc : String.format("%s%s/%s", SermonConstants.getBaseUrl(),"appres/webshots" , bannerSrc);
        if (!TextUtils.isEmpty(profileImageSrc)) {
            webHolder.profileImage.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously into the image view, center-cropped.
            DrawableRequestBuilder builder = Glide.with(webHolder.profileImage.getContext())
                    .load(profileImageSrc);
            builder.centerCrop();
            builder.into(webHolder.profileImage);

        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not a
            // screenshot exists.
            webHolder.profileImage.setVisibility(View.INVISIBLE);
        }
    }
    //endregion
}
