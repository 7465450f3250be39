/*
 * Plugin entry point. On enable it stores itself in a static field, creates the "image" folder
 * under the data folder when absent, starts bStats metrics, registers the graffiti listener and
 * binds the "gra" command, whose only action is rebuilding the image maps.
 */
package me.dalrilin.graffiti;

import java.io.File;

import org.bstats.bukkit.Metrics;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Graffiti extends JavaPlugin {
    private static Graffiti instance;

    @Override
    public void onEnable() {
        // Must run first: the GraffitiListener constructor calls loadImages, which reads the data
        // folder through getInstance().
        instance = this;
        File file = new File(getDataFolder() + "/image");
        if (!file.exists()) {
            if (file.mkdirs()) {
                System.out.println("No \"image\" folder found, created: " + file.getAbsolutePath());
            }
        }
        new Metrics(this, 9292);
        getServer().getPluginManager().registerEvents(new GraffitiListener(), this);
        // No arguments shows the usage line to holders of graffiti.help; "reload" needs
        // graffiti.reload. Other input is ignored, and returning true keeps Bukkit from printing
        // its own usage text.
        getCommand("gra").setExecutor(new CommandExecutor() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
                if (args.length == 0) {
                    if (commandSender.hasPermission("graffiti.help")) {
                        commandSender.sendMessage("§e/" + label + " reload");
                    }
                } else if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("reload")) {
                        if (!commandSender.hasPermission("graffiti.reload")) {
                            // Senders without permission get no reply at all.
                            return true;
                        }
                        GraffitiListener.loadImages();
                        commandSender.sendMessage("§aReloaded");
                    }
                }
                return true;
            }
        });
    }

    public static Graffiti getInstance() {
        return instance;
    }
}
