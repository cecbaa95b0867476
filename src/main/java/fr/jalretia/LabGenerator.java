/*
 * Bukkit plugin entry point that, on enable, routes the generate command to a new Command
 * executor.
 */
package fr.jalretia;

import org.bukkit.plugin.java.JavaPlugin;

public class LabGenerator extends JavaPlugin {

    public void onEnable() {
        getCommand("generate").setExecutor(new Command());
    }


    @Override
    public void onDisable() {
        super.onDisable();
    }
}
