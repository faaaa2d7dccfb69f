package me.soltato.minigamesaddons.Events;

import me.soltato.minigamesaddons.MinigamesAddons;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EnderDragon;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;

public class onDragonSpawn implements Listener {

    @EventHandler
    public void onDragonTarget(EntityTargetEvent e) {
        // The DragonRider dragon flies at its rider's fake target, which the dance keeps ahead of
        // the rider's eyes.
        if (e.getEntity() instanceof EnderDragon && e.getEntity().hasMetadata("CUSTOM_DRAGON")) {
            Entity rider = e.getEntity().getPassenger();
            // With no rider, or a rider without a fake target, the target the game chose stands.
            if (rider != null && MinigamesAddons.fake_target.containsKey(rider)) {
                e.setTarget(MinigamesAddons.fake_target.get(rider));
            }
        }
    }
}
