package fr.jalretia;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command implements CommandExecutor {

    // /generate <width> <length>: builds a labyrinth where the player stands.
    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        // Only a player has a location to build at; returning false makes Bukkit send the
        // command's usage message.
        if (!(sender instanceof Player) || args.length != 2)
            return false;
        try {
            // A non-numeric argument throws here and ends in the usage message below.
            int width = Integer.parseInt(args[0]);
            int length = Integer.parseInt(args[1]);
            // Below 1 the labyrinth could never open all its doors.
            if (width < 1 || length < 1)
                return false;
            new Labyrinth(width, length).exportToMc(((Player) sender).getLocation());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
