/*
 * Adapts an Action to a BaseTask: run calls the wrapped action's run, so a null action fails only
 * when run.
 */
package app.adapters;

public final class RunnableTask extends BaseTask {
    public final Action task;

    public RunnableTask(Action task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }
}
