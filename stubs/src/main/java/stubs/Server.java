// Stand-in for the Minecraft server: loads the plugin and runs each typed line as a player's command.
package stubs;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = Bukkit.getPluginManager().loadPlugin();
        World world = new World();
        Player player = new Player(new Location(world, 0, 64, 0));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null;) {
            if (!Bukkit.dispatchCommand(player, line))
                continue;
            BukkitRunnable.runPending();
            // The layer the player stands in, seen from above: one row per x, one character per z.
            for (int x = 0; world.getBlockAt(x, 63, 0).getType() == Material.GRASS; x++) {
                StringBuilder row = new StringBuilder();
                for (int z = 0; world.getBlockAt(x, 63, z).getType() == Material.GRASS; z++)
                    row.append(world.getBlockAt(x, 64, z).getType() == Material.STONE ? '#' : ' ');
                System.out.println(row);
            }
        }
        plugin.onDisable();
    }
}
