package shared.generated.common.data.entity.resource.creator;

import com.pelmelio.ssca.module.common.data.entity.Resource;
import com.pelmelio.ssca.module.common.data.entity.ResourceModel;

/**
 * Holds the creator that Resource hands to its statement factory.
 */
public final class ResourceCreatorHolder {
    public static final ResourceModel.Creator<Resource> creator = new ResourceModel.Creator<Resource>() {
    };
}
