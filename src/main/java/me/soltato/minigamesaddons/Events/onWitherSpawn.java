package me.soltato.minigamesaddons.Events;

import org.bukkit.entity.Wither;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class onWitherSpawn implements Listener {

    @EventHandler
    public void onWitherExplode(ExplosionPrimeEvent e) {
        // A wither's explosion (the WitherRider mount's) would wreck the arena.
        if (e.getEntity() instanceof Wither) {
            e.setCancelled(true);
        }
    }
}
