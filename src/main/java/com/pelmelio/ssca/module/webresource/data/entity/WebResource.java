/*
 * Abstract web resource type that reuses the shared Resource FACTORY.
 */
package com.pelmelio.ssca.module.webresource.data.entity;

import com.pelmelio.ssca.module.common.data.entity.Resource;
import com.pelmelio.ssca.module.common.data.entity.ResourceModel;
import com.squareup.sqldelight.RowMapper;

public abstract class WebResource implements ResourceModel.WebresourceModel {

    public static final ResourceModel.Factory<Resource> FACTORY = Resource.FACTORY;

    /**
     * Maps each query row to an AutoValue_WebResource by passing its constructor to
     * webresourceMapper.
     */
    public static final RowMapper<WebResource> ROW_MAPPER =
            WebResource.FACTORY.webresourceMapper(AutoValue_WebResource::new);
}
