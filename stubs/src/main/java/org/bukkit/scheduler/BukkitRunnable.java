// Stand-in for the Bukkit API: the server's main thread is whoever calls runPending().
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    private static final Queue<Runnable> mainThreadTasks = new ConcurrentLinkedQueue<>();
    private static final List<Thread> asyncTasks = new ArrayList<>();

    public void runTask(JavaPlugin plugin) {
        Objects.requireNonNull(plugin, "Plugin cannot be null");
        mainThreadTasks.add(this);
    }

    public void runTaskAsynchronously(JavaPlugin plugin) {
        Objects.requireNonNull(plugin, "Plugin cannot be null");
        Thread thread = new Thread(this);
        asyncTasks.add(thread);
        thread.start();
    }

    /**
     * Does nothing here; Bukkit's cancel stops the scheduled task.
     */
    public void cancel() {
    }

    // Runs the queued main-thread tasks every tick (50 ms) until none is queued and no asynchronous task is alive.
    public static void runPending() throws InterruptedException {
        do {
            Thread.sleep(50);
            asyncTasks.removeIf(thread -> !thread.isAlive());
            for (Runnable task; (task = mainThreadTasks.poll()) != null;)
                task.run();
        } while (!asyncTasks.isEmpty() || !mainThreadTasks.isEmpty());
    }
}
