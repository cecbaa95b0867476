// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin {

    /**
     * Returns any registered command, not only this plugin's.
     */
    public Command getCommand(String name) {
        return Bukkit.getPluginManager().commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
