/*
 * Checks the labyrinth two ways: its printed dump against its cell grid, and the /generate command
 * against the blocks it leaves in a stub world. The second test loads the plugin and dispatches
 * commands. It drains scheduled tasks before reading any blocks, then flood-fills the air cells to
 * prove every opening connects.
 */
package fr.jalretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.Test;

public class LabGeneratorTest {

    @Test
    public void showPrintsOneLinePerRow() {
        Labyrinth labyrinth = new Labyrinth(10, 6);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured only around show(), so the assertions below print normally.
        System.setOut(new PrintStream(printed));
        labyrinth.show();
        System.setOut(out);
        Case[][] cases = labyrinth.getCases();
        String[] lines = printed.toString().split(System.lineSeparator());
        // A 10 by 6 labyrinth should print 7 rows of 11 cells each.
        assertEquals(7, lines.length);
        for (int x = 0; x < 7; x++) {
            assertEquals(11, lines[x].length());
            for (int y = 0; y < 11; y++)
                assertEquals(cases[x][y].isWall() ? '#' : ' ', lines[x].charAt(y));
        }
    }

    @Test
    public void generateBuildsLabyrinthWherePlayerStands() throws Exception {
        Bukkit.getPluginManager().loadPlugin();
        World world = new World();
        Player player = new Player(new Location(world, 100, 70, -20));
        // A non-player sender, an unparsable width, and width 0 (below the minimum of 1) each
        // return false.
        assertFalse(Bukkit.dispatchCommand(message -> { }, "generate 10 6"));
        assertFalse(Bukkit.dispatchCommand(player, "generate ten 6"));
        assertFalse(Bukkit.dispatchCommand(player, "generate 0 6"));
        assertTrue(Bukkit.dispatchCommand(player, "generate 10 6"));
        // Waits until the scheduled building tasks, both main-thread and asynchronous, have all
        // finished.
        BukkitRunnable.runPending();
        Set<List<Integer>> air = new HashSet<>();
        // Row x maps to block x and column z to block z, offset from the player's position; the
        // floor below is grass and each wall is two blocks high.
        for (int x = 0; x < 7; x++) {
            for (int z = 0; z < 11; z++) {
                assertEquals(Material.GRASS, world.getBlockAt(100 + x, 69, z - 20).getType());
                Material type = world.getBlockAt(100 + x, 70, z - 20).getType();
                assertEquals(type, world.getBlockAt(100 + x, 71, z - 20).getType());
                if (type == Material.AIR)
                    air.add(Arrays.asList(x, z));
            }
        }
        // 15 cells and the 14 doors between them, all joined from the first cell.
        assertEquals(29, air.size());
        // Breadth-first search from (1, 1); any air left in the set afterwards cannot be reached.
        List<List<Integer>> reached = new ArrayList<>(Arrays.asList(Arrays.asList(1, 1)));
        assertTrue(air.remove(reached.get(0)));
        for (int k = 0; k < reached.size(); k++) {
            int x = reached.get(k).get(0), z = reached.get(k).get(1);
            for (List<Integer> next : Arrays.asList(Arrays.asList(x + 1, z), Arrays.asList(x - 1, z),
                    Arrays.asList(x, z + 1), Arrays.asList(x, z - 1)))
                if (air.remove(next))
                    reached.add(next);
        }
        assertTrue(air.isEmpty());
    }
}
