package app.ui.launch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * The events of a page ("click", ...), each delivered to every subscriber on its executor.
 */
public class PageEvents {
    private final List<Consumer<String>> subscribers = new ArrayList<>();

    public synchronized void subscribe(Consumer<String> handler, Executor executor) {
        subscribers.add(event -> executor.execute(() -> handler.accept(event)));
    }

    public synchronized void post(String event) {
        for (Consumer<String> subscriber : subscribers) {
            subscriber.accept(event);
        }
    }
}
