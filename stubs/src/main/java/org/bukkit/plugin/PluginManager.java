// Stand-in for the Bukkit API: loads the plugin as a server loads its jar.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * Reads plugin.yml off the classpath and enables immediately; Bukkit loads from a jar file and
     * enables separately.
     */
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugins.put((String) description.get("name"), plugin);
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        for (Map.Entry<String, Map<String, String>> entry : declared.entrySet())
            commands.put(entry.getKey(), new Command(entry.getValue().get("usage")));
        plugin.onEnable();
        return plugin;
    }
}
