// Stand-in for Icepick's icepick.Icepick (frankiesardo/icepick): local replacement, because no registry here serves
// Icepick. Finds the generated <Class>$$Icepick helper by reflection (walking up the superclasses) and hands on to it.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class Icepick {

    private static final Injector.Object<java.lang.Object> DEFAULT_OBJECT = new Injector.Object<>();
    private static final Injector.View<java.lang.Object> DEFAULT_VIEW = new Injector.View<>();
    private static final Map<Class<?>, Injector> INJECTORS = new HashMap<>();

    public static <T> void saveInstanceState(T target, Bundle state) {
        Injector.Object<T> injector = getInjector(target.getClass(), DEFAULT_OBJECT);
        injector.save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        Injector.Object<T> injector = getInjector(target.getClass(), DEFAULT_OBJECT);
        injector.restore(target, state);
    }

    public static <T extends View> Parcelable saveInstanceState(T target, Parcelable state) {
        Injector.View<T> injector = getInjector(target.getClass(), DEFAULT_VIEW);
        return injector.save(target, state);
    }

    public static <T extends View> Parcelable restoreInstanceState(T target, Parcelable state) {
        Injector.View<T> injector = getInjector(target.getClass(), DEFAULT_VIEW);
        return injector.restore(target, state);
    }

    @SuppressWarnings("unchecked")
    private static <I extends Injector> I getInjector(Class<?> cls, Injector defaultInjector) {
        Injector injector = INJECTORS.get(cls);
        if (injector != null) {
            return (I) injector;
        }
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("java.")) {
            return (I) defaultInjector;
        }
        try {
            injector = (Injector) Class.forName(name + "$$Icepick").newInstance();
        } catch (ClassNotFoundException e) {
            injector = getInjector(cls.getSuperclass(), defaultInjector);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to create the Icepick helper for " + name, e);
        }
        INJECTORS.put(cls, injector);
        return (I) injector;
    }
}
