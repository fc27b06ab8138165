package app.ui.launch;

import java.util.concurrent.CompletableFuture;

/**
 * The future that a load step completes; the futures chained on it are ResultFutures too.
 */
public class ResultFuture extends CompletableFuture<Object> {

    @Override
    @SuppressWarnings("unchecked")
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return (CompletableFuture<U>) (CompletableFuture<?>) new ResultFuture();
    }
}
