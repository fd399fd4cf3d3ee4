/*
 * Abstract post value exposing its id and a build contract.
 */
package com.fenlanix.framework.social.fb.data;

public abstract class FbPage {

    public abstract String getId();

    public abstract static class Builder {

        public abstract FbPage build();
    }

}
