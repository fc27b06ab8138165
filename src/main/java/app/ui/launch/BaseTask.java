/*
 * Declares an empty abstract base type with no members.
 */
package app.ui.launch;

public abstract class BaseTask {
}
