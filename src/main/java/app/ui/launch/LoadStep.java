package app.ui.launch;

/**
 * A step of a load chain: given the previous step's value, it gives the future of its own.
 */
public interface LoadStep {

    ResultFuture load(Object previous);
}
