// Stand-in for Solid's solid.collectors.ToArrays (konmik/solid): local replacement, because no registry here serves Solid.
package solid.collectors;

import java.util.ArrayList;

import solid.functions.Func1;

public class ToArrays {

    public static Func1<Iterable<Long>, long[]> toLongs() {
        return iterable -> {
            ArrayList<Long> list = ToArrayList.<Long>toArrayList().call(iterable);
            long[] array = new long[list.size()];
            for (int i = 0; i < array.length; i++) {
                array[i] = list.get(i);
            }
            return array;
        };
    }
}
