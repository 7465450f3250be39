/*
 * Turns each 128x128 .jpg or .png in the plugin's image folder into a map view and makes item
 * frames into graffiti spots. Hitting, breaking or right-clicking a frame is cancelled and the
 * frame instead receives a map showing one of those images, picked at random. loadImages fills the
 * shared static list image_maps, which draw reads. Creative players can still break frames, and
 * spectators are blocked without drawing.
 */
package me.dalrilin.graffiti;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

public class GraffitiListener implements Listener {
    static File folder = null;
    /**
     * Static so the reload command and the listener instance share one list.
     */
    public static List<MapView> image_maps;

    @SuppressWarnings({"deprecation", "Convert2Diamond"})
    public GraffitiListener() {
        loadImages();
    }

    @SuppressWarnings({"deprecation", "Convert2Diamond"})
    protected static void loadImages() {
        // Reload clears the same list object instead of replacing it, so the listener sees the new
        // maps.
        if (image_maps == null) {
            image_maps = new ArrayList<>();
        } else {
            image_maps.clear();
        }
        folder = new File(Graffiti.getInstance().getDataFolder(), "/image");
        if (!folder.exists()) folder.mkdirs();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only the lowercase extensions match, so "A.PNG" is skipped.
                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                    BufferedImage bufferedImage;
                    try {
                        bufferedImage = ImageIO.read(file);
                    } catch (IOException e) {
                        continue;
                    }
                    // ImageIO returns null for files it cannot decode
                    if (bufferedImage == null) {
                        continue;
                    }
                    // Any other size is skipped. Since only exact 128x128 images pass, x and y
                    // below are always (128-128)/2 = 0.
                    if (bufferedImage.getHeight() != 128 || bufferedImage.getWidth() != 128) {
                        System.out.println(file.getName() + " Does not fit the size, must be 128x128, continue it.");
                        continue;
                    }
                    // Each load creates a fresh map in the first loaded world. A reload therefore
                    // adds new map views rather than reusing earlier ones.
                    @SuppressWarnings("deprecation") MapView map = Bukkit.createMap(Bukkit.getWorlds().get(0));
                    // Center the map far away from any real terrain
                    map.setCenterX(Integer.MAX_VALUE);
                    map.setCenterZ(Integer.MAX_VALUE);
                    int x = (128 - bufferedImage.getWidth()) / 2;
                    int y = (128 - bufferedImage.getHeight()) / 2;
                    // The renderer redraws the same image for each player on each render call.
                    map.addRenderer(new MapRenderer() {
                        @Override
                        public void render(MapView mapView, MapCanvas mapCanvas, Player player) {
                            mapCanvas.drawImage(x, y, bufferedImage);
                        }
                    });
                    map.setScale(MapView.Scale.CLOSEST);
                    image_maps.add(map);
                }
            }
        }
    }

    public MapView getRandomMap() {
        // nextInt throws when the list is empty; draw checks for that before calling here.
        return image_maps.get(new Random().nextInt(image_maps.size()));
    }

    @SuppressWarnings("deprecation")
    public void draw(ItemFrame itemFrame, Player player) {
        // Without graffiti.use the event is still cancelled by the caller, so the frame is left
        // unchanged.
        if (!player.hasPermission("graffiti.use")) return;
        if (image_maps.isEmpty()) return;
        try {
            MapView map = getRandomMap();
            map.setScale(MapView.Scale.CLOSEST);
            // Replaces whatever the frame held with the chosen map.
            itemFrame.setItem(new ItemBuilder(Material.MAP).setMapView(map).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LOWEST runs this before other handlers. Every frame break is cancelled, including ones with
     * no entity cause. Spectators leave it cancelled with nothing drawn, creative players have it
     * uncancelled so the frame breaks, and other players trigger draw.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onHangingBreak(HangingBreakEvent event) {
        if (event.getEntity() instanceof ItemFrame) {
            event.setCancelled(true);
            if (event instanceof HangingBreakByEntityEvent) {
                HangingBreakByEntityEvent e = (HangingBreakByEntityEvent) event;
                e.setCancelled(true);
                if (e.getRemover() instanceof Player) {
                    if (((Player) e.getRemover()).getGameMode() == GameMode.SPECTATOR) return;
                    if (((Player) e.getRemover()).getGameMode() == GameMode.CREATIVE) {
                        e.setCancelled(false);
                        return;
                    }
                    draw((ItemFrame) e.getEntity(), (Player) e.getRemover());
                }
            }
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent e) {
        // The type check on the damager makes the Player casts below valid.
        if (e.getEntity().getType() == EntityType.ITEM_FRAME && e.getDamager().getType() == EntityType.PLAYER) {
            // Creative hits go through so the frame can be damaged normally. Other players' hits
            // are cancelled and draw a map instead.
            if (((Player) e.getDamager()).getGameMode() == GameMode.CREATIVE) {
                e.setCancelled(false);
                return;
            }
            e.setCancelled(true);
            ItemFrame itemFrame = (ItemFrame) e.getEntity();
            draw(itemFrame, (Player) e.getDamager());
        }
    }

    @EventHandler
    public void onInteractEntity(PlayerInteractEntityEvent e) {
        if (e.getRightClicked() instanceof ItemFrame) {
            e.setCancelled(true);
            if (e.getPlayer().getGameMode() == GameMode.SPECTATOR) return;
            draw((ItemFrame) e.getRightClicked(), e.getPlayer());
        }
    }
}
