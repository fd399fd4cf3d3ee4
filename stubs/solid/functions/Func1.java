// Stand-in for Solid's solid.functions.Func1 (konmik/solid): local replacement, because no registry here serves Solid.
package solid.functions;

public interface Func1<T, R> {
    R call(T value);
}
