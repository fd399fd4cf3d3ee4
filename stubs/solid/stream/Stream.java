// Stand-in for Solid's solid.stream.Stream (konmik/solid): local replacement, because no registry here serves Solid.
// Only the members the project calls; map and filter produce their results at once. It is not an Iterable here, so
// forEach(lambda) cannot be confused with Iterable.forEach(Consumer).
package solid.stream;

import java.util.ArrayList;
import java.util.List;

import solid.functions.Action1;
import solid.functions.Func1;

public class Stream<T> {

    private final Iterable<T> source;

    protected Stream(Iterable<T> source) {
        this.source = source;
    }

    public static <T> Stream<T> stream(Iterable<T> source) {
        return new Stream<>(source);
    }

    public <R> Stream<R> map(Func1<? super T, ? extends R> func) {
        List<R> result = new ArrayList<>();
        for (T value : source) {
            result.add(func.call(value));
        }
        return new Stream<>(result);
    }

    public Stream<T> filter(Func1<? super T, Boolean> func) {
        List<T> result = new ArrayList<>();
        for (T value : source) {
            if (func.call(value)) {
                result.add(value);
            }
        }
        return new Stream<>(result);
    }

    public void forEach(Action1<? super T> action) {
        for (T value : source) {
            action.call(value);
        }
    }

    public <R> R collect(Func1<Iterable<T>, R> collector) {
        return collector.call(source);
    }
}
