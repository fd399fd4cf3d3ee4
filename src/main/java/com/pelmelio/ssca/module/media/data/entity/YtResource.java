/*
 * Abstract base for the resource row type: FACTORY reuses Resource.FACTORY, and ROW_MAPPER turns
 * query rows into AutoValue_YtResource instances through that factory's ytresourceMapper.
 */
package com.pelmelio.ssca.module.media.data.entity;

import com.pelmelio.ssca.module.common.data.entity.Resource;
import com.pelmelio.ssca.module.common.data.entity.ResourceModel;
import com.squareup.sqldelight.RowMapper;

public abstract class YtResource implements ResourceModel.YtresourceModel {
	public static final ResourceModel.Factory<Resource> FACTORY = Resource.FACTORY;

	public static final RowMapper<YtResource> ROW_MAPPER =
			FACTORY.ytresourceMapper(AutoValue_YtResource::new);
}
