package app.ui.launch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AppExecutors {
    /**
     * Runs listeners on the main thread.
     */
    public static final Executor listenerExecutor = command -> new Handler(Looper.getMainLooper()).post(command);
}
