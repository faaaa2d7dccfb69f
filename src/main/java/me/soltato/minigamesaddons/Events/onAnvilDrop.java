package me.soltato.minigamesaddons.Events;

import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;

public class onAnvilDrop implements Listener {

    @EventHandler
    public void onAnvilLand(EntityChangeBlockEvent e) {
        // An AnvilRain anvil that lands goes away instead of becoming a block.
        if (e.getEntity() instanceof FallingBlock && e.getTo() == Material.ANVIL) {
            // Cancelling stops the block being placed; removing the entity leaves nothing behind.
            e.setCancelled(true);
            e.getEntity().remove();
        }
    }
}
