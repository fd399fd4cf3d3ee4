// Stand-in for Solid's solid.collectors.ToArrayList (konmik/solid): local replacement, because no registry here serves Solid.
package solid.collectors;

import java.util.ArrayList;

import solid.functions.Func1;

public class ToArrayList {

    public static <T> Func1<Iterable<T>, ArrayList<T>> toArrayList() {
        return iterable -> {
            ArrayList<T> list = new ArrayList<>();
            for (T value : iterable) {
                list.add(value);
            }
            return list;
        };
    }
}
