// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = pluginManager.commands.get(words[0]);
        // Returns the executor's result, while Bukkit returns true for any known command.
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
