package app.base.util;

import app.ui.launch.ResultFuture;

public final class Results {

    /**
     * A future already completed with value.
     */
    public static ResultFuture immediate(Object value) {
        ResultFuture future = new ResultFuture();
        future.complete(value);
        return future;
    }
}
