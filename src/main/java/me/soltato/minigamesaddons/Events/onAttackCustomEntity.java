package me.soltato.minigamesaddons.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class onAttackCustomEntity implements Listener {

    @EventHandler
    public void onAttack(EntityDamageEvent e){
        try {
            // Damage is cancelled only for entities whose custom name is exactly one space; a null
            // name throws and falls into the catch below.
            if (e.getEntity().getCustomName().equals(" ")) {
                e.setCancelled(true);
            }
        } catch (Exception x){
            // entities without a custom name end up here, just carry on
        }
    }
}
