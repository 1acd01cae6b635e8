package me.BriviTo.RideAPig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

/**
 * Each run counts down by one; starting at 3 broadcasts 3, 2, 1, then the end message.
 */
public class PigRunnable implements Runnable {

    private String endMessage;
    private int seconds;

    public PigRunnable(String endMessage, int seconds) {
        this.endMessage = endMessage;
        this.seconds = seconds;
    }

    @Override
    public void run() {

        // Returns before the decrement, so seconds stays at -1 and every later run does nothing.
        if(seconds == -1) {
            return;
        } else if (seconds == 0) {
            Bukkit.broadcastMessage(ChatColor.DARK_AQUA + "[RideAPig] " + ChatColor.GREEN + endMessage);
        } else {
            Bukkit.broadcastMessage(ChatColor.DARK_AQUA + "[RideAPig] " + ChatColor.GREEN + seconds);
        }

        seconds--;
    }
}
