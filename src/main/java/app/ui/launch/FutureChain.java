package app.ui.launch;

import java.util.concurrent.Executor;

public final class FutureChain {

    /**
     * When future completes, runs step on executor with its value and completes as the step's
     * future does; a failure of future passes through without running the step.
     */
    public static ResultFuture then(ResultFuture future, LoadStep step, Executor executor) {
        return (ResultFuture) future.thenComposeAsync(step::load, executor);
    }
}
