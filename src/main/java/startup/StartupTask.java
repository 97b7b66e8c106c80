/*
 * Implemented by TaskDispatcher, the only task AppModule.provideListeners returns.
 */
package startup;

// Work the application starts once, right after it is injected
public interface StartupTask {
    void initialize();
}
