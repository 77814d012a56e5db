/*
 * Supplies two fixed, one-element iterators of coroutine service implementations: an Android
 * exception pre-handler and an Android main dispatcher factory. Each call builds a new instance,
 * and any Throwable from construction is rethrown as ServiceConfigurationError, the error type
 * java.util.ServiceLoader uses for provider failures.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class CoroutineServiceLoader {

    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(
                    new CoroutineExceptionHandler[]{
                            new AndroidExceptionPreHandler()
                    }
            ).iterator();
        } catch (Throwable e) {
            // The cause's message is reused as-is, so a null message stays null.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator loadMainDispatcherFactories() {
        try {
            return Arrays.asList(
                    new MainDispatcherFactory[]{
                            new kotlinx.coroutines.android.AndroidDispatcherFactory()
                    }
            ).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
