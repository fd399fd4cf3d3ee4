/*
 * Base resource type that is both a database row model and Parcelable; its rowMapper turns query
 * rows into AutoValue_FbResource values through the shared Resource factory.
 */
package com.pelmelio.ssca.module.social.data.entity;

import android.os.Parcelable;

import com.pelmelio.ssca.module.common.data.entity.Resource;
import com.pelmelio.ssca.module.common.data.entity.ResourceModel;
import com.squareup.sqldelight.RowMapper;

public abstract class FbResource implements ResourceModel.FbresourceModel, Parcelable {

    public static final ResourceModel.Factory<Resource> resourceFactory = Resource.FACTORY;

    public static final RowMapper<FbResource> rowMapper = resourceFactory.fbresourceMapper(AutoValue_FbResource::new);
}
