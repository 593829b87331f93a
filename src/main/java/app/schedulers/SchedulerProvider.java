package app.schedulers;

import core.TaskScheduler;

import hooks.SchedulerHooks;

import impl.ComputationTaskScheduler;
import impl.ExecutorTaskScheduler;
import impl.IoTaskScheduler;
import impl.MainThreadTaskScheduler;
import impl.NewThreadTaskScheduler;
import impl.TrampolineTaskScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Holds the shared schedulers. The static fields initialize top to bottom when this class is first
 * used. Each hook gets a supplier rather than a built instance.
 */
public final class SchedulerProvider {
    static final TaskScheduler mainThread = SchedulerHooks.initMainThread(new MainThreadSupplier());
    static final TaskScheduler io = SchedulerHooks.initIo(new IoSchedulerSupplier());
    static final TaskScheduler computation = SchedulerHooks.initComputation(new ComputationSupplier());
    /**
     * Trampoline is the only scheduler here not routed through a SchedulerHooks init call.
     */
    static final TaskScheduler trampoline = TrampolineTaskScheduler.instance();
    static final TaskScheduler newThread = SchedulerHooks.initNewThread(new NewThreadSupplier());

    public static TaskScheduler fromExecutor(Executor executor) {
        return new ExecutorTaskScheduler(executor, false);
    }

    /**
     * The cached main-thread scheduler goes through SchedulerHooks on every call, so the hook's
     * result is read at call time, not fixed at class load.
     */
    public static TaskScheduler asMainThread() {
        return SchedulerHooks.onMainThread(mainThread);
    }

    static final class IoSchedulerSupplier implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() throws Exception {
            return IoHolder.instance;
        }
    }

    static final class MainThreadSupplier implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() throws Exception {
            return MainThreadHolder.instance;
        }
    }

    static final class NewThreadSupplier implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    /**
     * The computation scheduler lives in SingleHolder.
     */
    static final class ComputationSupplier implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() throws Exception {
            return SingleHolder.instance;
        }
    }

    /**
     * A holder class is initialized only when a supplier's call() first reads it. Each scheduler
     * is therefore built lazily and at most once, and JVM class initialization makes that
     * thread-safe.
     */
    static final class NewThreadHolder {
        static final TaskScheduler instance = new NewThreadTaskScheduler();
    }

    static final class SingleHolder {
        static final TaskScheduler instance = new ComputationTaskScheduler();
    }

    static final class IoHolder {
        static final TaskScheduler instance = new IoTaskScheduler();
    }

    static final class MainThreadHolder {
        static final TaskScheduler instance = new MainThreadTaskScheduler();
    }
}
