package com.cymevio.claw.utils.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按任务链在 Handler 上重复执行定时任务
 */
public final class RepeatRunner {

    private static final String tag = RepeatRunner.class.getSimpleName();
    private static final AtomicInteger threadCounter = new AtomicInteger(0);

    /**
     * All ticks after the first run on this handler's thread. The first tick runs on whichever
     * thread calls start().
     */
    private final Handler handler;
    private final TaskChain rootChain;

    /**
     * Each tick runs the current stage's action, then counts it. Once the count is exceeded it
     * moves to the next link and schedules the following tick with the interval of whichever stage
     * is now current.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the sequence of ticks once running has been cleared by rewind() or restart().
            if (!running.get()) {
                return;
            }

            chain.current.action.run();

            // For a stage with count 2 the counter reaches 3 on the third run, so the action runs
            // three times before the chain moves on.
            if (chain.current.isTerminal()) {
                // a stage with count <= 0 repeats endlessly, it does not need to advance
            } else if (++repeatCount > chain.current.count) {
                // At the end of a chain without a loop no further tick is posted, but running
                // stays true, so start() does nothing until rewind() or restart().
                if (!advance()) {
                    return;
                }
            }

            // After advance() this is the new stage's interval, so the first run of each stage
            // waits for its own interval.
            handler.postDelayed(this, chain.current.interval);
        }
    };

    /**
     * the chain must contain at last one Stage instance
     * it means, the input chain must be valid
     */
    private TaskChain chain = null;
    private int repeatCount = 0;
    private AtomicBoolean running = new AtomicBoolean(false);

    /**
     * 如果不想在主线程里执行，用这个构造
     *
     * @param rootChain 任务链
     * @param handler   代码执行环境
     */
    public RepeatRunner(@NonNull final TaskChain rootChain,
                        @NonNull final Handler handler) {
        this.handler = handler;
        this.rootChain = rootChain;

        // reset() leaves the runner stopped at the root link; nothing runs until start().
        reset();
    }

    /**
     * mainThread 为 true 时在主线程中执行，否则在新建的 HandlerThread 中执行
     *
     * @param rootChain  任务链
     * @param mainThread 是否在主线程中执行
     */
    public RepeatRunner(@NonNull final TaskChain rootChain,
                        final boolean mainThread) {

        if (mainThread) {
            this.handler = new Handler(Looper.getMainLooper());
        } else {
            // Each runner built this way starts its own HandlerThread, numbered by a shared
            // counter so thread names differ.
            final HandlerThread t = new HandlerThread(tag + "-thread-" + threadCounter.getAndIncrement());
            t.start();

            this.handler = new Handler(t.getLooper());
        }

        this.rootChain = rootChain;

        reset();
    }

    public RepeatRunner(@NonNull final TaskChain rootChain) {
        this(rootChain, true);
    }

    /**
     * to start the behaviour chain
     * only to call this can begin the work
     * <p>
     * if it has been started, will not work again
     */
    public void start() {
        if (!running.get()) {
            running.set(true);
            // Runs the first tick synchronously on the calling thread; only later ticks go through
            // the handler.
            tickRunnable.run();
        }
    }

    /**
     * stop the flow and reset it back to the root chain
     */
    public void rewind() {
        reset();
    }

    /**
     * to restart the flow
     * <p>
     * even it has been started already
     */
    public void restart() {
        // rewind() removes any posted tick and clears running, so start() is not skipped and only
        // one tick sequence is scheduled.
        rewind();
        start();
    }

    private boolean advance() {
        if (chain.next == null) {
            return false;
        }

        setChain(chain.next);
        return true;
    }

    private void reset() {
        running.set(false);
        // Drops a tick already posted, so after restart() it cannot fire and run alongside the new
        // sequence.
        handler.removeCallbacks(tickRunnable);
        setChain(rootChain);
    }

    private void setChain(final TaskChain chain) {
        this.chain = chain;
        // Every link change restarts the repeat count from zero.
        repeatCount = 0;
    }

    /**
     * 任务链
     * <p>
     * 实现一个持续性单元：
     * 某个任务在某个间隔重复运行N次运行后，继续运行下一个任务
     */
    public static final class TaskChain {
        /**
         * The root object is also the first link. tail is kept only on the root and points at the
         * last link.
         */
        private Stage current = null;
        private TaskChain next = null;

        private TaskChain tail = null;

        private TaskChain() {
            // empty place, avoid to create immediately...
        }

        private TaskChain(@NonNull final Stage current, final TaskChain next) {
            this.current = current;
            this.next = next;
        }

        public static TaskChain create() {
            return new TaskChain();
        }

        public void add(final int loopInterval,
                        final int loopCount,
                        @NonNull final Runnable action,
                        final boolean shouldLoop) {

            add(new Stage(loopInterval, loopCount, action), shouldLoop);
        }

        /**
         * add Stage to the chain
         *
         * @param providedStage the Stage to add
         * @param shouldLoop    true if the chain(all of stages) can loop itself
         */
        public void add(@NonNull final Stage providedStage, final boolean shouldLoop) {
            // The first call fills this root link and ignores shouldLoop, so a chain of one stage
            // never loops. Later calls append after tail, and shouldLoop makes the new link point
            // back to this root. A further add replaces that back link, so only the flag of the
            // last added stage counts.
            if (current == null) {
                current = providedStage;

                tail = this;
            } else {
                // will add a new link to the tail of chain
                tail.next = new TaskChain(providedStage, shouldLoop ? this : null);
                tail = tail.next;
            }
        }

        public void addAll(@NonNull final Stage[] stages, final boolean shouldLoop) {
            addAll(Arrays.asList(stages), shouldLoop);
        }

        /**
         * Only the last stage of the collection receives shouldLoop; earlier ones are added
         * without a back link.
         */
        public void addAll(@NonNull final Collection<Stage> stagesCollection, final boolean shouldLoop) {
            boolean atLast = false;
            int count = stagesCollection.size();
            int currentCounter = 0;

            for (final Stage stage : stagesCollection) {
                atLast = count == ++currentCounter;
                add(stage, atLast && shouldLoop);
            }
        }

        /**
         * trigger this can tell the chain to be garbage chained.
         * it is used for releasing GC Root when the root chain owner is release-ing
         */
        public void clear() {
            // In a looping chain the walk stops on returning to the root, whose next was already
            // cleared. The last link of a chain without a loop keeps its stage.
            TaskChain p = this;

            while (p.next != null) {
                TaskChain next = p.next;
                p.current = null;
                p.tail = null;
                p.next = null;
                p = next;
            }
        }
    }

    /**
     * 任务链的单元
     */
    public static final class Stage {
        /**
         * The constructor rejects interval <= 0 and a null action with IllegalArgumentException;
         * count is not checked. interval is the delay in milliseconds passed to
         * Handler.postDelayed.
         */
        public final int interval;
        public final int count;     // count <= 0 means it repeats endlessly
        public final Runnable action;

        public Stage(final int interval,
                     final int count,
                     @NonNull final Runnable action) {

            if (!isValidArgs(interval, count, action)) {
                throw new IllegalArgumentException(tag + ", [Stage], !available("
                        + interval + ", " + count + ", " + action + ")");
            }

            this.interval = interval;
            this.count = count;
            this.action = action;
        }

        /**
         * 判断数据是否有效
         */
        private boolean isValid() {
            return isValidArgs(interval, count, action);
        }

        /**
         * 判断任务是否无限重复（次数 <= 0）
         */
        private boolean isTerminal() {
            // Because the constructor already validated the arguments, this is the same as count
            // <= 0.
            return isTerminalArgs(interval, count, action);
        }

        private boolean isNextValid(final Stage next) {
            return next != null && next.isValid();
        }

        private static boolean isNextTerminal(final Stage next) {
            return next != null && next.isTerminal();
        }

        /**
         * 条件：
         * 时间间隔大于0，且任务不为空（数据有效化）
         * <p>
         * if both true, will return true
         * otherwise, return false
         *
         * @param interval period of time
         * @param count    maximum can running
         * @param action   task
         * @return 任意任务无效 → false，有效 → true
         */
        private static boolean isValidArgs(final int interval,
                                           final int count,
                                           final Runnable action) {

            return interval > 0 && action != null;
        }

        /**
         * 条件：
         * 1. 数据有效
         * 2. 次数 <= 0
         * <p>
         * if all true, will return true
         * otherwise, return false
         *
         * @param interval 时间间隔
         * @param count    重复次数
         * @param action   任务
         * @return 数据有效且次数 <= 0 → true，否则 → false
         */
        private static boolean isTerminalArgs(final int interval,
                                              final int count,
                                              final Runnable action) {

            return isValidArgs(interval, count, action) && count <= 0;
        }
    }
}
