/*
 * Endless list base that also implements MutableList; its builder's self-typed B keeps chained
 * calls returning the subclass builder.
 */
package com.fenlanix.framework.screenbase.screen.endlesslist;

abstract public class AbsMutableEndlessList<T>
        extends AbsEndlessList<T>
        implements MutableList<T> {

    public static abstract class AbsMutableEndlessListBuilder<T, B extends AbsMutableEndlessListBuilder<T, B>>
            extends AbsEndlessListBuilder<T, B> {
    }
}
