/*
 * Counts down once per run, broadcasting each remaining second, then the end message at zero, then
 * cancelling its own scheduled task one run later.
 */
package me.BriviTo.RideAPig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class PigRunnable implements Runnable {

    private String endMessage;
    private int seconds;
    /**
     * Must hold the scheduler's id for this task before the countdown passes zero, since run
     * cancels by this id.
     */
    int taskId;

    public PigRunnable(String endMessage, int seconds) {
        this.endMessage = endMessage;
        this.seconds = seconds;
    }

    @Override
    public void run() {

        // At -1 the end message has gone out, so the task cancels itself.
        if(seconds == -1) {
            Bukkit.getServer().getScheduler().cancelTask(taskId);
            return;
        } else if (seconds == 0) {
            Bukkit.broadcastMessage(ChatColor.DARK_AQUA + "[RideAPig] " + ChatColor.GREEN + endMessage);
        } else {
            Bukkit.broadcastMessage(ChatColor.DARK_AQUA + "[RideAPig] " + ChatColor.GREEN + seconds);
        }

        seconds--;
    }
}
