// Stand-in for Solid's solid.functions.Action1 (konmik/solid): local replacement, because no registry here serves Solid.
package solid.functions;

public interface Action1<T> {
    void call(T value);
}
