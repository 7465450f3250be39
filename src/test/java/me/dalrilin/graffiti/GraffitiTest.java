/*
 * Each test runs the stub server with a game mode and permission names, captures what it prints,
 * and checks the command replies, the cancelled and map line printed per event, image_maps and
 * frame.png.
 */
package me.dalrilin.graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import org.bukkit.Server;
import org.junit.Test;

public class GraffitiTest {
    private static String play(String... args) throws Exception {
        // bStats skips its check that its package was relocated when this property is false.
        System.setProperty("bstats.relocatecheck", "false");
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            Server.play(args);
        } finally {
            System.setOut(out);
        }
        return bytes.toString("UTF-8");
    }

    @Test
    public void playerDrawsTheImageOnEveryAct() throws Exception {
        // Deleted first because play writes this file only when the frame ends up holding an item
        // with a map, so a stale file cannot pass.
        new File("frame.png").delete();
        String out = play("SURVIVAL", "graffiti.use", "graffiti.help", "graffiti.reload");
        assertTrue(out.contains("small.png Does not fit the size"));
        assertTrue(out.contains("§e/gra reload\n") && out.contains("§aReloaded\n"));
        // Pieces minus one counts the matches, so all four event lines must read cancelled with
        // the map still in the frame.
        assertEquals(4, out.split("cancelled: true, map: true").length - 1);
        assertEquals(1, GraffitiListener.image_maps.size());
        // Masking drops alpha, so the centre pixel of the 128-pixel canvas must be pure red.
        assertEquals(0xff0000, ImageIO.read(new File("frame.png")).getRGB(64, 64) & 0xffffff);
    }

    @Test
    public void creativePlayerHitsAndBreaksAsUsual() throws Exception {
        String out = play("CREATIVE", "graffiti.use");
        assertTrue(out.contains("EntityDamageByEntityEvent cancelled: false"));
        assertTrue(out.contains("HangingBreakByEntityEvent cancelled: false"));
    }

    @Test
    public void noPermissionOrSpectatorDrawsNothing() throws Exception {
        String out = play("SURVIVAL");
        assertFalse(out.contains("/gra reload") || out.contains("Reloaded") || out.contains("map: true"));
        out = play("SPECTATOR", "graffiti.use");
        assertTrue(out.contains("PlayerInteractEntityEvent cancelled: true, map: false"));
    }
}
