/*
 * Builds RxJava schedulers once, when the class loads, and hands them out. The main-thread, io,
 * computation and new-thread fields each pass a supplier through a plugins init hook, so an
 * installed init handler can substitute its own scheduler. Otherwise the supplier's call() loads a
 * nested holder class whose static field creates the scheduler. Because of this holder step, a
 * scheduler is only constructed when its supplier is actually invoked.
 */
package app.schedulers;

import io.reactivex.Scheduler;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SchedulerProvider {
    /**
     * Field initializers run in textual order when the class is first used; a supplier that throws
     * or returns null makes the init call fail, which aborts initialization of this class.
     */
    static final Scheduler mainThread = RxAndroidPlugins.initMainThreadScheduler(new MainThreadSupplier());
    static final Scheduler io = RxJavaPlugins.initIoScheduler(new IoSchedulerSupplier());
    static final Scheduler computation = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
    /**
     * Trampoline is the only scheduler here not routed through a plugins init call.
     */
    static final Scheduler trampoline = TrampolineScheduler.instance();
    static final Scheduler newThread = RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());

    /**
     * Wraps the given Executor in a new scheduler on each call; the false argument turns off
     * interruption of running tasks on dispose.
     */
    public static Scheduler fromExecutor(Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    /**
     * The cached main-thread scheduler goes through RxAndroidPlugins on every call, so the hook's
     * result is read at call time, not fixed at class load.
     */
    public static Scheduler asMainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(mainThread);
    }

    /**
     * Each supplier and holder pair follows the same pattern: call() touches the holder, and JVM
     * class-init locking makes sure the holder field is created once even under concurrent first
     * access.
     */
    static final class IoSchedulerSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.instance;
        }
    }

    static final class MainThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return MainThreadHolder.instance;
        }
    }

    static final class NewThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    static final class NewThreadHolder {
        static final Scheduler instance = new NewThreadScheduler();
    }

    static final class ComputationHolder {
        static final Scheduler instance = new ComputationScheduler();
    }

    static final class IoHolder {
        static final Scheduler instance = new IoScheduler();
    }

    static final class MainThreadHolder {
        /**
         * Delegates to RxAndroid's own main-thread scheduler rather than building one.
         */
        static final Scheduler instance = AndroidSchedulers.mainThread();
    }
}
