package me.soltato.minigamesaddons.Events;

import me.soltato.minigamesaddons.MinigamesAddons;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class onPlayerQuit implements Listener {

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Runs for every quit; the entries are kept and set to false, not removed, so anything
        // reading them sees false rather than null.
        Player p = e.getPlayer();
        // A running dance sees the flag on its next tick, removes its entities and stops; the
        // countdown stops too.
        MinigamesAddons.can_run_dance.put(p, false);
        MinigamesAddons.is_in_countdown.put(p, false);
    }
}
