// Stand-in for Solid's solid.collections.SolidList (konmik/solid): local replacement, because no registry here serves
// Solid. An immutable, Parcelable List holding a copy of the given items.
package solid.collections;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SolidList<T> extends AbstractList<T> implements Parcelable {

    private final List<T> list;

    public SolidList(Collection<? extends T> collection) {
        list = new ArrayList<>(collection);
    }

    @Override
    public T get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
    }

    public static final Parcelable.Creator<SolidList> CREATOR = new Parcelable.Creator<SolidList>() {
        @Override
        public SolidList createFromParcel(Parcel source) {
            return new SolidList<>(source.readArrayList(SolidList.class.getClassLoader()));
        }

        @Override
        public SolidList[] newArray(int size) {
            return new SolidList[size];
        }
    };
}
