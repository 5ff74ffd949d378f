/*
 * Finds an implementation of a given type by trying several class loaders in order. load builds
 * the list with classLoaders, starting with the type's own loader, then the thread context loader,
 * then this class's loader, and passes it to loadFrom. For each loader, loadFrom first looks for a
 * class named after the type plus "Impl" and creates it through its no-argument constructor. If
 * that class is absent, it takes the first non-null provider that ServiceLoader finds. The first
 * loader that yields an instance wins.
 */
package u.services;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public class ServiceLocator {

    public static List<ClassLoader> classLoaders(ClassLoader preferredClassLoader) {
        List<ClassLoader> loaders = new ArrayList<>(3);
        // Duplicates are not removed, so the same loader can appear twice and is then searched
        // twice.
        loaders.add(preferredClassLoader);
        // The context loader is skipped when the thread has none set.
        if (Thread.currentThread().getContextClassLoader() != null)
            loaders.add(Thread.currentThread().getContextClassLoader());
        loaders.add(ServiceLocator.class.getClassLoader());
        return loaders;
    }

    public static <T> T load(Class<T> singletonClass) {
        try {
            return loadFrom(singletonClass, classLoaders(singletonClass.getClassLoader()));
        }
        catch (ClassNotFoundException | NoSuchMethodException e) {
            // Wraps the checked exceptions so that callers of load need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public static <T> T loadFrom(Class<T> singletonClass, Iterable<ClassLoader> classLoaders) throws ClassNotFoundException, NoSuchMethodException {
        for (ClassLoader classLoader : classLoaders) {

            try {
                // For an interface a.B this looks up the class a.BImpl.
                Class<?> singletonImplClass = classLoader.loadClass(singletonClass.getName() + "Impl");

                // An Impl class without a no-argument constructor ends the whole search with
                // NoSuchMethodException, and later loaders are not tried.
                Constructor<?> defaultConstructor = singletonImplClass.getDeclaredConstructor();
                // This lets a private constructor be used as well.
                defaultConstructor.setAccessible(true);
                return (T) defaultConstructor.newInstance();
            }
            catch (ClassNotFoundException ignored) {
                // no "Impl" class in this loader, fall back to ServiceLoader
            }
            catch (InstantiationException | InvocationTargetException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }

            // This is reached only when this loader has no Impl class; null providers are skipped.
            for (T singleton : ServiceLoader.load(singletonClass, classLoader)) {
                if (singleton != null)
                {
                    return singleton;
                }
            }
        }
        // Thrown only after every loader has failed to give either an Impl class or a provider.
        throw new ClassNotFoundException("Cannot find implementation for " + singletonClass.getName());
    }
}
