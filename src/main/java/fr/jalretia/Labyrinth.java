/*
 * Builds a random maze in memory and can copy it into a Minecraft world. The constructor sizes the
 * grid and generates it at once, opening random walls between differently numbered regions and
 * merging them until one region remains. show prints the grid; exportToMc walks it on a background
 * thread and queues each block change for the main thread.
 */
package fr.jalretia;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.scheduler.BukkitRunnable;

public class Labyrinth {

    private Case[][] cases;
    int nbX;
    int nbY;
    int doors = 0;
    private Case starter;
    private Case ender;

    public Labyrinth(int nbX, int nbY) {
        // Even sizes drop by one; Labyrinth(10, 6) gives a 7 by 11 array.
        if (nbX % 2 == 0)
            nbX--;
        if (nbY % 2 == 0)
            nbY--;

        cases = new Case[nbY + 2][nbX + 2];

        // this.nbX holds the length of the first array index and this.nbY the second, matching how
        // generate and generateInWorld index cases.
        this.nbX = nbY + 2;
        this.nbY = nbX + 2;

        generate();
    }

    public Case[][] getCases() {
        return cases;
    }

    // All cells are connected once the number of opened doors is the cell count minus one
    private boolean doorsAreOpen() {
        // For a 7 by 11 grid this gives 3 times 5 cells, so 14 doors.
        return doors == (nbX - (nbX / 2 - 1) - 2) * (nbY - (nbY / 2 - 1) - 2) - 1;
    }

    private void generate() {
        int n = 1;
        System.out.println("Generation...");
        for (int x = 0; x < nbX; x++) {
            for (int y = 0; y < nbY; y++) {

                // Borders ring the grid; squares with both indices odd become open cells numbered
                // from 1; the rest start as walls.
                if (x == 0 || y == 0 || x == nbX - 1 || y == nbY - 1) {
                    cases[x][y] = new Case(false, false, true);
                    cases[x][y].setBorder(true);

                } else if (x % 2 != 0 && y % 2 != 0) {

                    cases[x][y] = new Case(false, false, false);
                    cases[x][y].setNumber(n);
                    n++;

                } else {

                    cases[x][y] = new Case(false, false, true);
                }
            }
        }

        while (!doorsAreOpen()) {

            Random ran = new Random();
            int x = ran.nextInt(nbX);
            int y = ran.nextInt(nbY);

            // Opened doors are Cases with number 0, so only numbered cells can start a step.
            if (cases[x][y].isWall() || cases[x][y].getNumber() == 0)
                continue;

            // Each direction targets the cell two squares away and the wall between them.
            int p = ran.nextInt(4);
            int x2 = x, y2 = y, x3 = x, y3 = y;

            if (p == 0) {
                y2 += 2;
                y3++;
            } else if (p == 1) {
                y2 -= 2;
                y3--;
            } else if (p == 2) {
                x2 += 2;
                x3++;
            } else {
                x2 -= 2;
                x3--;
            }

            // Out-of-range targets fail here, and targets on the outer ring fail the border check.
            if (x2 < nbX && y2 < nbY && x2 > 0 && y2 > 0) {
                // Equal numbers mean the cells already connect, so opening this wall would make a
                // loop.
                if (!cases[x2][y2].isBorder() && cases[x2][y2].getNumber() != cases[x][y].getNumber()) {
                    int num = cases[x2][y2].getNumber();
                    // Merge the neighbour's region into the current one
                    for (Case[] row : cases) {
                        for (Case c : row) {
                            if (c.getNumber() == num)
                                c.setNumber(cases[x][y].getNumber());
                        }
                    }
                    // Each door joins two separate regions, so the loop ends with one region and
                    // no cycles.
                    cases[x3][y3] = new Case(false, false, false);
                    doors++;
                }
            }
        }
        System.out.println("Generation ended");
    }

    public void show() {
        for (Case[] casesT : cases) {
            for (Case c : casesT) {
                if (c.isStarter()) {
                    System.out.print("S");
                } else if (c.isEnder()) {
                    System.out.print("E");
                } else if (c.isBorder() || c.isWall()) {
                    System.out.print("#");
                } else {
                    System.out.print(" ");
                }
            }
            System.out.println("");
        }
    }

    /**
     * Runs generateInWorld once off the main thread, owned by the plugin registered as
     * LabGenerator.
     */
    public void exportToMc(final Location loc) {
        new BukkitRunnable() {

            @Override
            public void run() {
                generateInWorld(loc);
                cancel();
            }
        }.runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("LabGenerator"));


    }

    public void generateInWorld(Location loc) {
        int x = loc.getBlockX();
        int z = loc.getBlockZ();

        // The first index advances x and the second z; walls get two stone blocks, open squares
        // two air blocks, each with grass beneath.
        for (int i = 0; i < nbX; i++) {
            for (int j = 0; j < nbY; j++) {

                if (cases[i][j].isWall()) {

                    setTypeSync(new Location(loc.getWorld(), x, loc.getBlockY(), z), Material.STONE);
                    setTypeSync(new Location(loc.getWorld(), x, loc.getBlockY() + 1, z), Material.STONE);
                } else {

                    setTypeSync(new Location(loc.getWorld(), x, loc.getBlockY(), z), Material.AIR);
                    setTypeSync(new Location(loc.getWorld(), x, loc.getBlockY() + 1, z), Material.AIR);
                }

                setTypeSync(new Location(loc.getWorld(), x, loc.getBlockY() - 1, z), Material.GRASS);
                // The pause spaces out queued block changes; on interrupt the flag is restored and
                // the export stops partway.
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    return;
                }
                z++;
            }
            z = loc.getBlockZ();
            x++;
        }
        System.out.println("Lab Generation ended");
    }

    // Block changes are scheduled on the main server thread
    private static void setTypeSync(final Location location, final Material material) {
        // Each call queues its own task, so an export schedules three tasks per grid square.
        new BukkitRunnable() {
            @Override
            public void run() {
                location.getBlock().setType(material);
            }
        }.runTask(Bukkit.getPluginManager().getPlugin("LabGenerator"));
    }
}
